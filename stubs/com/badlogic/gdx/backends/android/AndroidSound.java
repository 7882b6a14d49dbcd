// Stand-in for libGDX's AndroidSound: silent; keeps each playing instance's volume, looping and pause state.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.files.FileHandle;
import java.util.LinkedHashMap;
import java.util.Map;

public class AndroidSound implements com.badlogic.gdx.lifecycle.b_2 {
    /** A playing instance of the sound. */
    public static class Instance {
        public float volume;
        public boolean looping, paused;
    }

    public final FileHandle file;
    public final Map<Long, Instance> playing = new LinkedHashMap<>();
    private long nextId;

    public AndroidSound(FileHandle file) { this.file = file; }

    private long start(float volume, boolean looping) {
        Instance instance = new Instance();
        instance.volume = volume;
        instance.looping = looping;
        playing.put(++nextId, instance);
        return nextId;
    }

    /** play(volume) */
    @Override
    public long a(float volume) { return start(volume, false); }

    /** loop(volume) */
    @Override
    public long b(float volume) { return start(volume, true); }

    /** stop(id) */
    @Override
    public void a(long id) { playing.remove(id); }

    /** setLooping(id, looping) */
    @Override
    public void a(long id, boolean looping) {
        if (playing.containsKey(id)) playing.get(id).looping = looping;
    }

    /** pause(id) */
    @Override
    public void b(long id) {
        if (playing.containsKey(id)) playing.get(id).paused = true;
    }

    /** resume(id) */
    @Override
    public void c(long id) {
        if (playing.containsKey(id)) playing.get(id).paused = false;
    }

    @Override
    public void v_() { playing.clear(); }
}
