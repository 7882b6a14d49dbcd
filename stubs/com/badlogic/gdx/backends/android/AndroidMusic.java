// Stand-in for libGDX's AndroidMusic (the tree's Music interface h.a_2): silent; keeps playing, looping and volume.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.files.FileHandle;

public class AndroidMusic implements com.badlogic.gdx.h.a_2 {
    public final FileHandle file;
    private boolean playing, looping;
    private float volume = 1f;

    public AndroidMusic(FileHandle file) { this.file = file; }

    /** setVolume */
    @Override
    public void a(float volume) { this.volume = volume; }

    public float getVolume() { return volume; }

    /** setLooping */
    @Override
    public void a(boolean looping) { this.looping = looping; }

    public boolean isLooping() { return looping; }

    /** play */
    @Override
    public void b() { playing = true; }

    /** stop */
    @Override
    public void c() { playing = false; }

    /** isPlaying */
    @Override
    public boolean d() { return playing; }

    @Override
    public void v_() { playing = false; }
}
