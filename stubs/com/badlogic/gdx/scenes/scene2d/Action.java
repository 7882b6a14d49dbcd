// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.Action (act under both names; the shrunk act holds the code).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.v.a.b_2;

public abstract class Action {
    protected Actor actor, target;
    /** actor, under its shrunk name (null for a plain scenes.scene2d.Actor) */
    protected b_2 j_3;

    /** act: returns true when done. */
    public boolean a(float delta) { return true; }

    public boolean act(float delta) { return a(delta); }

    public void setActor(Actor actor) {
        this.actor = actor;
        j_3 = actor instanceof b_2 ? (b_2) actor : null;
        if (target == null) setTarget(actor);
    }

    /** setActor */
    public void a(Actor actor) { setActor(actor); }

    public Actor getActor() { return actor; }

    public void setTarget(Actor target) { this.target = target; }

    public Actor getTarget() { return target; }

    /** Sets the action back to its start so it can run again. */
    public void restart() {
    }
}
