// Stand-in for libGDX's Action under its shrunk name (v.a.a_2); one type with scenes.scene2d.Action.
package com.badlogic.gdx.v.a;

public abstract class a_2 extends com.badlogic.gdx.scenes.scene2d.Action {
}
