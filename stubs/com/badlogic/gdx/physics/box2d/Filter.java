// Stand-in for libGDX's Box2D Filter: the collision bits a FixtureDef hands on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits = 1;
    public short maskBits = -1;
    public short groupIndex;
}
