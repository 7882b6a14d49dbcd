package com.badlogic.gdx.q;

/** The other version's name for {@link com.badlogic.gdx.core.SaveManager} (the saved game). */
public class b_2 extends com.badlogic.gdx.core.SaveManager {
}
