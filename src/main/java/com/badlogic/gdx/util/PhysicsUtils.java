package com.badlogic.gdx.util;

/** x.f (pixels to Box2D units and the gravity) under the name GameLayer uses. */
public class PhysicsUtils extends com.badlogic.gdx.x.f {
}
