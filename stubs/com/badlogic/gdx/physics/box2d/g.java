// Stand-in for libGDX's Box2D FixtureDef under its shrunk name (g); one type with FixtureDef.
package com.badlogic.gdx.physics.box2d;

public class g extends FixtureDef {
}
