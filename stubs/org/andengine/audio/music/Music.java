// Stand-in for AndEngine's org.andengine.audio.music.Music: silent; keeps playing, position, looping and volume as state.
package org.andengine.audio.music;

public class Music {
    private final MusicManager mMusicManager;
    private boolean mPlaying, mLooping, mReleased;
    private int mPosition;
    private float mVolume = 1;

    public Music(MusicManager pMusicManager) { mMusicManager = pMusicManager; }

    public void play() { mPlaying = true; }
    public void resume() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public void stop() { mPlaying = false; mPosition = 0; }
    public void release() { mPlaying = false; mReleased = true; }
    public boolean isPlaying() { return mPlaying; }
    public boolean isReleased() { return mReleased; }
    public void seekTo(int pMilliseconds) { mPosition = pMilliseconds; }
    public int getPosition() { return mPosition; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public boolean isLooping() { return mLooping; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
    public float getActualVolume() { return mVolume * mMusicManager.getMasterVolume(); }
}
