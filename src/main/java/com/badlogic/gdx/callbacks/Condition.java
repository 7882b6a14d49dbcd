package com.badlogic.gdx.callbacks;

/** logic.Condition under the name FlameBullet uses. */
public interface Condition extends com.badlogic.gdx.logic.Condition {
}
