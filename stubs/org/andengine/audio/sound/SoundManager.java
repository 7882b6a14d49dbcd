// Stand-in for AndEngine's org.andengine.audio.sound.SoundManager: the master volume for sounds.
package org.andengine.audio.sound;

public class SoundManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() { return mMasterVolume; }
    public void setMasterVolume(float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
