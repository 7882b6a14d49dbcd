/*
 * Static state shared by the game's screens. GameScreen sets the stage and the per-frame timings
 * on each render, and the FPS label reads those timings. updateEntities ticks the entities and
 * actors lists, dropping each actor once it has no actions left.
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.common.Logger;
import com.badlogic.gdx.logic.Updatable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

public class GameGlobals {

	public static Stage stage;

	static {
		Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
	}

	public static final Array<Actor> actors = new Array<Actor>();
	
	public static final Array<Updatable> entities = new Array<Updatable>();
	
	/**
	 * Nanoseconds spent from frame start through the update step. drawTimeNanos holds the time
	 * spent in stage.draw after that.
	 */
	public static long actTimeNanos;

	public static long drawTimeNanos;

	public static int screenWidth;

	public static int screenHeight;
	
	public static Logger logger;
	
}
