// Stand-in for libGDX's ScrollPane under its shrunk name (v.a.b.l); one type with scenes.scene2d.ui.ScrollPane.
package com.badlogic.gdx.v.a.b;

public class l extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
    public l(com.badlogic.gdx.scenes.scene2d.Actor widget) { super(widget); }
}
