// Stand-in for libGDX's Box2D BodyDef under its shrunk name (a_2); one type with BodyDef.
package com.badlogic.gdx.physics.box2d;

public class a_2 extends BodyDef {
    /** BodyDef.BodyType under its shrunk name: its constants are BodyType's own (an enum can't have two names). */
    public static final class a_3 {
        public static final BodyType StaticBody = BodyType.StaticBody, KinematicBody = BodyType.KinematicBody, DynamicBody = BodyType.DynamicBody;

        private a_3() {
        }
    }
}
