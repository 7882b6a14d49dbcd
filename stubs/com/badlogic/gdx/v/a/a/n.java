// Stand-in for libGDX's SequenceAction under its shrunk name (v.a.a.n): runs its actions one after another.
package com.badlogic.gdx.v.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class n extends com.badlogic.gdx.scenes.scene2d.actions.Actions.Parallel {
    private int index;

    /** addAction */
    public void a(Action action) { addAction(action); }

    /** act */
    @Override
    public boolean a(float delta) {
        if (index >= actions.size) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            return index >= actions.size;
        }
        return false;
    }

    @Override
    public void restart() {
        super.restart();
        index = 0;
    }
}
