package com.badlogic.gdx.q;

/** The other version's name for {@link com.badlogic.gdx.core.GameState}. */
public class d_2 extends com.badlogic.gdx.core.GameState {
}
