package com.badlogic.gdx.function;

/** logic.Condition under the name Enemy uses. */
public interface Condition extends com.badlogic.gdx.logic.Condition {
}
