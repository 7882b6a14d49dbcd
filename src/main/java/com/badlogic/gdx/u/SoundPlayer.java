/*
 * Wraps one sound source and keeps the handle of its latest playback. A new play stops a running
 * one-shot sound before restarting, but is ignored while a looping sound plays.
 */
package com.badlogic.gdx.u;

import com.badlogic.gdx.lifecycle.b_2;
import com.badlogic.gdx.ui.SoundManager;

public class SoundPlayer {

    b_2 source;
    long handle;
    boolean looping;
    boolean playing;
    float volume = 1f;

    /**
     * internal selects which SoundManager lookup supplies the source.
     */
    public SoundPlayer (String src, boolean internal) {
        if (internal) {
            setSource(SoundManager.d(src));
        } else {
            setSource(SoundManager.e(src));
        }
    }

    public void setSource (b_2 source) {
        this.source = source;
    }

    public void play (boolean loop) {
        if (playing) {
            if (looping) {
                return; // ignore play: there is an indefinitely long sound
            }
            stop();
        }
        handle = SoundManager.a(source, loop, volume);
        playing = true;
        looping = loop;
    }

    public void stop () {
        source.a(handle);
        // isPlaying reflects only play and stop calls, not whether a one-shot sound has already
        // finished.
        playing = false;
    }

    public boolean isPlaying () {
        return playing;
    }

}
