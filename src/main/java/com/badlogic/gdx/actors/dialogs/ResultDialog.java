package com.badlogic.gdx.actors.dialogs;

import com.badlogic.gdx.callback.ActorCallback;
import com.badlogic.gdx.dialogs.ShopDialog;

/**
 * GameLayer's window at a level's end or pause: the won level's score, stars and coins, the failed level, or the
 * pause; its close button calls a. (Its full job, next level, replay and the map, is the level result dialog's.)
 */
public class ResultDialog extends com.badlogic.gdx.v.a.e_2 {
	public ActorCallback a;
	public int score, stars, coins;
	public boolean failed, paused;
	ShopDialog shop;
	final com.badlogic.gdx.v.a.b.i text = com.badlogic.gdx.x.h.a("");

	public ResultDialog() {
		setSize(600, 400);
		com.badlogic.gdx.v.a.b.f back = com.badlogic.gdx.x.l.b();
		back.setSize(getWidth(), getHeight());
		back.ae().M = 0.8f;
		addActor(back);
		addActor(text);
		text.setPosition(getWidth() / 2, getHeight() / 2, 1);
		com.badlogic.gdx.v.a.b.f close = com.badlogic.gdx.x.l.b("gfx/game/close_button.png");
		addActor(close);
		close.setPosition(getWidth(), getHeight(), 18);
		close.a(new com.badlogic.gdx.touch.ClickHandler(actor -> {
			if (a != null) {
				a.a();
			}
		}));
	}

	/** the level won */
	public void a(int score, int stars, int coins) {
		this.score = score;
		this.stars = stars;
		this.coins = coins;
		text.a("Level complete\nScore " + score + "  Stars " + stars + "  Coins " + coins);
	}

	/** the level failed (time up or no life left) */
	public void a(boolean timeUp) {
		failed = true;
		text.a(timeUp ? "Time up" : "Level failed");
	}

	/** paused by the back key */
	public void d() {
		paused = true;
		text.a("Paused");
	}

	public void a(ShopDialog shop) {
		this.shop = shop;
	}
}
