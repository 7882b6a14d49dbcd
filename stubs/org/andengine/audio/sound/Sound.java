// Stand-in for AndEngine's org.andengine.audio.sound.Sound: silent; keeps how often it was played, playing, looping and volume.
package org.andengine.audio.sound;

public class Sound {
    private final SoundManager mSoundManager;
    private boolean mPlaying, mLooping;
    private int mPlayCount;
    private float mVolume = 1;

    public Sound(SoundManager pSoundManager) { mSoundManager = pSoundManager; }

    public void play() { mPlaying = true; mPlayCount++; }
    public void resume() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public void stop() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public int getPlayCount() { return mPlayCount; }
    public void setLooping(boolean pLooping) { mLooping = pLooping; }
    public boolean isLooping() { return mLooping; }
    public void setVolume(float pVolume) { mVolume = pVolume; }
    public float getVolume() { return mVolume; }
    public float getActualVolume() { return mVolume * mSoundManager.getMasterVolume(); }
}
