// Stand-in for libGDX's com.badlogic.gdx.Audio: silent sounds and music that keep their state.
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.files.FileHandle;

public class Audio {
    public com.badlogic.gdx.lifecycle.b_2 newSound(FileHandle file) { return new AndroidSound(file); }

    public com.badlogic.gdx.h.a_2 newMusic(FileHandle file) { return new AndroidMusic(file); }
}
