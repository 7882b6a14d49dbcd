package com.badlogic.gdx.actors.dialogs;

/** The shop of the level in play (GameLayer sets it while it shows), for the dialogs that open it. */
public class DialogRegistry {
	public static com.badlogic.gdx.dialogs.ShopDialog b_6;
}
