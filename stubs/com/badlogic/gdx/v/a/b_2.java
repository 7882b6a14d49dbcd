// Stand-in for libGDX's Actor under its shrunk name (v.a.b_2); one type with scenes.scene2d.Actor.
package com.badlogic.gdx.v.a;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
}
