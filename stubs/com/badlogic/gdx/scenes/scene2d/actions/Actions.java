// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.actions.Actions and the actions it makes (real and shrunk names; they run on act(delta) and finish as libGDX's do).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.v.a.a.n;
import com.badlogic.gdx.v.a.a_2;

public class Actions {
    /** Runs its actions together until all are done (ParallelAction). */
    public static class Parallel extends a_2 {
        protected final Array<Action> actions = new Array<>();
        private boolean complete;

        public void addAction(Action action) {
            actions.add(action);
            if (actor != null) action.setActor(actor);
        }

        @Override
        public boolean a(float delta) {
            if (complete) return true;
            complete = true;
            for (int n = 0; n < actions.size; n++) {
                Action action = actions.get(n);
                if (action.getActor() != null && !action.act(delta)) complete = false;
                if (actor == null) return true;
            }
            return complete;
        }

        @Override
        public void restart() {
            complete = false;
            for (Action action : actions) action.restart();
        }

        @Override
        public void setActor(Actor actor) {
            for (Action action : actions) action.setActor(actor);
            super.setActor(actor);
        }
    }

    /** An action over a duration, eased by an interpolation (TemporalAction). */
    abstract static class Temporal extends a_2 {
        float duration, time;
        Interpolation interpolation;
        private boolean began, complete;

        Temporal(float duration, Interpolation interpolation) {
            this.duration = duration;
            this.interpolation = interpolation;
        }

        @Override
        public boolean a(float delta) {
            if (complete) return true;
            if (!began) {
                begin();
                began = true;
            }
            time += delta;
            complete = time >= duration;
            float percent = complete ? 1 : time / duration;
            update(interpolation != null ? interpolation.apply(percent) : percent);
            return complete;
        }

        void begin() {
        }

        abstract void update(float percent);

        @Override
        public void restart() {
            time = 0;
            began = complete = false;
        }
    }

    /** A temporal action that adds its amounts bit by bit (relative). */
    abstract static class Relative extends Temporal {
        private float last;

        Relative(float duration, Interpolation interpolation) { super(duration, interpolation); }

        @Override
        void begin() { last = 0; }

        @Override
        void update(float percent) {
            updateRelative(percent - last);
            last = percent;
        }

        abstract void updateRelative(float percentDelta);
    }

    static class Delay extends a_2 {
        private final float duration;
        private final Action action;
        private float time;

        Delay(float duration, Action action) {
            this.duration = duration;
            this.action = action;
        }

        @Override
        public boolean a(float delta) {
            if (time < duration) {
                time += delta;
                if (time < duration) return false;
                delta = time - duration;
            }
            return action == null || action.act(delta);
        }

        @Override
        public void restart() {
            time = 0;
            if (action != null) action.restart();
        }

        @Override
        public void setActor(Actor actor) {
            if (action != null) action.setActor(actor);
            super.setActor(actor);
        }
    }

    static class Repeat extends a_2 {
        private final int count;
        private final Action action;
        private int executed;

        Repeat(int count, Action action) {
            this.count = count;
            this.action = action;
        }

        @Override
        public boolean a(float delta) {
            if (executed == count) return true;
            if (action.act(delta)) {
                if (actor == null) return true;
                if (count > 0) executed++;
                if (executed == count) return true;
                action.restart();
            }
            return false;
        }

        @Override
        public void restart() {
            executed = 0;
            action.restart();
        }

        @Override
        public void setActor(Actor actor) {
            action.setActor(actor);
            super.setActor(actor);
        }
    }

    /** An action done once, at once (visible, removeActor, run). */
    static class Instant extends a_2 {
        private final Runnable body;
        private boolean ran;

        Instant(Runnable body) { this.body = body; }

        @Override
        public boolean a(float delta) {
            if (!ran) {
                ran = true;
                body.run();
            }
            return true;
        }

        @Override
        public void restart() { ran = false; }
    }

    private static Parallel fill(Parallel p, Action... actions) {
        for (Action action : actions) p.addAction(action);
        return p;
    }

    public static n sequence(Action... actions) { return (n) fill(new n(), actions); }

    public static a_2 parallel(Action... actions) { return fill(new Parallel(), actions); }

    public static a_2 repeat(int count, Action action) { return new Repeat(count, action); }

    public static a_2 delay(float duration) { return new Delay(duration, null); }

    public static a_2 delay(float duration, Action action) { return new Delay(duration, action); }

    public static a_2 run(Runnable runnable) { return new Instant(runnable); }

    public static a_2 visible(boolean visible) {
        Instant[] self = new Instant[1];
        return self[0] = new Instant(() -> self[0].getTarget().setVisible(visible));
    }

    public static a_2 removeActor() {
        Instant[] self = new Instant[1];
        return self[0] = new Instant(() -> self[0].getTarget().remove());
    }

    public static a_2 moveTo(float x, float y, float duration) { return moveToAligned(x, y, Align.bottomLeft, duration, null); }

    public static a_2 moveTo(float x, float y, float duration, Interpolation interpolation) { return moveToAligned(x, y, Align.bottomLeft, duration, interpolation); }

    public static a_2 moveToAligned(float x, float y, int alignment, float duration) { return moveToAligned(x, y, alignment, duration, null); }

    public static a_2 moveToAligned(float x, float y, int alignment, float duration, Interpolation interpolation) {
        return new Temporal(duration, interpolation) {
            float startX, startY, endX, endY;

            @Override
            void begin() {
                Actor a = getTarget();
                startX = a.getX();
                startY = a.getY();
                endX = x - ((alignment & Align.right) != 0 ? a.getWidth() : (alignment & Align.left) == 0 ? a.getWidth() / 2 : 0);
                endY = y - ((alignment & Align.top) != 0 ? a.getHeight() : (alignment & Align.bottom) == 0 ? a.getHeight() / 2 : 0);
            }

            @Override
            void update(float p) { getTarget().setPosition(startX + (endX - startX) * p, startY + (endY - startY) * p); }
        };
    }

    public static a_2 moveBy(float amountX, float amountY, float duration) { return moveBy(amountX, amountY, duration, null); }

    public static a_2 moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        return new Relative(duration, interpolation) {
            @Override
            void updateRelative(float d) { getTarget().moveBy(amountX * d, amountY * d); }
        };
    }

    public static a_2 rotateBy(float amount, float duration) {
        return new Relative(duration, null) {
            @Override
            void updateRelative(float d) { getTarget().rotateBy(amount * d); }
        };
    }

    public static a_2 scaleTo(float x, float y) { return scaleTo(x, y, 0, null); }

    public static a_2 scaleTo(float x, float y, float duration) { return scaleTo(x, y, duration, null); }

    public static a_2 scaleTo(float x, float y, float duration, Interpolation interpolation) {
        return new Temporal(duration, interpolation) {
            float startX, startY;

            @Override
            void begin() {
                startX = getTarget().getScaleX();
                startY = getTarget().getScaleY();
            }

            @Override
            void update(float p) { getTarget().setScale(startX + (x - startX) * p, startY + (y - startY) * p); }
        };
    }

    public static a_2 color(Color color, float duration) {
        return new Temporal(duration, null) {
            final Color start = new Color();

            @Override
            void begin() { start.set(getTarget().getColor()); }

            @Override
            void update(float p) {
                getTarget().getColor().set(start.J + (color.J - start.J) * p, start.K + (color.K - start.K) * p,
                        start.L + (color.L - start.L) * p, start.M + (color.M - start.M) * p);
            }
        };
    }

    public static a_2 alpha(float alpha, float duration) {
        return new Temporal(duration, null) {
            float start;

            @Override
            void begin() { start = getTarget().getColor().M; }

            @Override
            void update(float p) { getTarget().getColor().M = start + (alpha - start) * p; }
        };
    }

    public static a_2 fadeOut(float duration) { return alpha(0, duration); }

    public static a_2 fadeIn(float duration) { return alpha(1, duration); }

    // shrunk names

    public static n a(Action... actions) { return sequence(actions); }

    public static a_2 b(Action... actions) { return parallel(actions); }

    public static a_2 a(int count, Action action) { return repeat(count, action); }

    public static a_2 a() { return removeActor(); }

    public static a_2 a(float duration) { return fadeOut(duration); }

    public static a_2 b(float duration) { return fadeIn(duration); }

    public static a_2 c(float duration) { return delay(duration); }

    public static a_2 a(boolean visible) { return visible(visible); }

    public static a_2 a(float x, float y, float duration) { return moveTo(x, y, duration); }

    public static a_2 a(float x, float y, int alignment, float duration) { return moveToAligned(x, y, alignment, duration); }

    public static a_2 b(float x, float y, float duration) { return moveBy(x, y, duration); }

    public static a_2 b(float x, float y, float duration, Interpolation interpolation) { return moveBy(x, y, duration, interpolation); }

    public static a_2 c(float x, float y, float duration) { return scaleTo(x, y, duration); }

    public static a_2 c(float x, float y, float duration, Interpolation interpolation) { return scaleTo(x, y, duration, interpolation); }

    public static a_2 a(float x, float y) { return scaleTo(x, y); }

    public static a_2 b(float amount, float duration) { return rotateBy(amount, duration); }

    public static a_2 a(Color color, float duration) { return color(color, duration); }
}
