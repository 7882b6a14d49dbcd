package com.badlogic.gdx.utils;

/** A dialog that takes the back key while it is showing (GameGroup asks its dialogs first). */
public interface BackKeyHandler {
	/** Handles the back key; false when the key is used up here. */
	boolean onBackKey();

	boolean isShowing();
}
