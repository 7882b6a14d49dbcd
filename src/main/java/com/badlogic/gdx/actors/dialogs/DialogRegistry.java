package com.badlogic.gdx.actors.dialogs;

/** The holder of the shop the coin box opens ({@link com.badlogic.gdx.dialogs.WorldSelectItem}'s b_6) under the name the level uses. */
public class DialogRegistry extends com.badlogic.gdx.dialogs.WorldSelectItem {
}
