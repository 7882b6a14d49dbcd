// Stand-in for AndEngine's org.andengine.audio.music.MusicManager: the master volume for music.
package org.andengine.audio.music;

public class MusicManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() { return mMasterVolume; }
    public void setMasterVolume(float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
