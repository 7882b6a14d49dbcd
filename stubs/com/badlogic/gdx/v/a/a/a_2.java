// Stand-in for libGDX's Actions under its shrunk name (v.a.a.a_2); the statics live in scenes.scene2d.actions.Actions.
package com.badlogic.gdx.v.a.a;

public class a_2 extends com.badlogic.gdx.scenes.scene2d.actions.Actions {
}
