// Stand-in for libGDX's InputEvent under its shrunk name (v.a.f); one type with scenes.scene2d.InputEvent (the stage makes these).
package com.badlogic.gdx.v.a;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class f extends com.badlogic.gdx.scenes.scene2d.InputEvent {
    /** getListenerActor */
    public Actor d() { return getListenerActor(); }

    /** getKeyCode */
    public int p() { return getKeyCode(); }

    /** setBubbles */
    public void a(boolean bubbles) { setBubbles(bubbles); }
}
