// Stand-in for the skeletal-animation runtime's AnimationState (w.b_2; Spine-like): one track of animations, each lasting a nominal second, with start/complete/end events.
package com.badlogic.gdx.w;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** How long each animation lasts (no skeleton data is read). */
    public static final float DURATION = 1f;

    /** AnimationStateListener */
    public interface a_2 {
        /** start */
        void a(d_2 entry);

        /** interrupt */
        void b(d_2 entry);

        /** end */
        void c(d_2 entry);

        /** dispose */
        void d(d_2 entry);

        /** complete */
        void e(d_2 entry);

        /** event */
        void a(d_2 entry, h event);
    }

    /** TrackEntry */
    public static class d_2 {
        public final int animation;
        public final boolean loop;
        float time;

        d_2(int animation, boolean loop) {
            this.animation = animation;
            this.loop = loop;
        }
    }

    private final List<a_2> listeners = new ArrayList<>();
    private final ArrayDeque<d_2> queue = new ArrayDeque<>();
    private d_2 current;

    /** addListener */
    public void a(a_2 listener) { listeners.add(listener); }

    public d_2 setAnimation(int animation, boolean loop) {
        queue.clear();
        if (current != null) for (a_2 l : new ArrayList<>(listeners)) { l.b(current); l.c(current); }
        current = new d_2(animation, loop);
        for (a_2 l : new ArrayList<>(listeners)) l.a(current);
        return current;
    }

    public d_2 addAnimation(int animation, boolean loop) {
        if (current == null) return setAnimation(animation, loop);
        d_2 entry = new d_2(animation, loop);
        queue.add(entry);
        return entry;
    }

    public void update(float delta) {
        if (current == null) return;
        current.time += delta;
        if (current.time < DURATION) return;
        d_2 done = current;
        for (a_2 l : new ArrayList<>(listeners)) l.e(done);
        if (done != current) return;
        if (!queue.isEmpty()) {
            for (a_2 l : new ArrayList<>(listeners)) l.c(done);
            current = queue.poll();
            for (a_2 l : new ArrayList<>(listeners)) l.a(current);
        } else if (done.loop) done.time -= DURATION;
        else done.time = -Float.MAX_VALUE;
    }
}
