package com.badlogic.gdx.listener;

/** logic.Condition under the name SeaFish uses. */
public interface Condition extends com.badlogic.gdx.logic.Condition {
}
