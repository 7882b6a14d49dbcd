package com.badlogic.gdx.j;

/** The other version's name for {@link com.badlogic.gdx.game.model.ProgressManager}. */
public class m extends com.badlogic.gdx.game.model.ProgressManager {
}
