// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.Group; one type with its shrunk name v.a.e_2, which holds the code.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.v.a.e_2 {
}
