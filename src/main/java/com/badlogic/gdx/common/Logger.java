package com.badlogic.gdx.common;

/** Where the game's log lines go (GameGlobals.logger). */
public interface Logger {
	void log(String tag, String message);
}
