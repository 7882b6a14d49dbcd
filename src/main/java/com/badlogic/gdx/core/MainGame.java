package com.badlogic.gdx.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.game.SplashScreen;
import com.badlogic.gdx.ui.Assets;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameScreen;
import com.badlogic.gdx.ui.PopupManager;

/** The ApplicationListener the launcher hands to libGDX: the game's screen host, starting with the splash. */
public class MainGame extends GameScreen {
	/** The running game. */
	public static MainGame a;

	public MainGame() {
		a = this;
	}

	/** The game reads its files from the app's assets. */
	@Override
	public void loadAssets() {
		Assets.a(Gdx.files::internal);
		Assets.a(new com.badlogic.gdx.g.e_2(Assets.d()));
	}

	@Override
	public void initGame() {
		PopupManager.showModal(new SplashScreen());
	}

	@Override
	public void releaseScreen() {
		GameGlobals.stage = null;
	}

	/** Adds a listener to the stage. */
	public void a(com.badlogic.gdx.v.a.g listener) {
		stage.addListener(listener);
	}

	/** Removes a listener from the stage. */
	public void b(com.badlogic.gdx.v.a.g listener) {
		stage.removeListener(listener);
	}

	/** Adds an actor on top of the stage. */
	public void b(com.badlogic.gdx.v.a.b_2 actor) {
		stage.addActor(actor);
	}
}
