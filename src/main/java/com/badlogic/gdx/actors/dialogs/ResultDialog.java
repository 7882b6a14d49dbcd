package com.badlogic.gdx.actors.dialogs;

import com.badlogic.gdx.callback.ActorCallback;
import com.badlogic.gdx.dialogs.LevelResultDialog;
import com.badlogic.gdx.dialogs.ShopDialog;

/**
 * GameLayer's window at a level's end or pause: the level result dialog under the names the level uses; its close and
 * resume call a.
 */
public class ResultDialog extends LevelResultDialog {
	public ActorCallback a;

	public ResultDialog() {
		exitListener = () -> {
			if (a != null) {
				a.a();
			}
		};
	}

	/** the level won */
	public void a(int score, int stars, int coins) {
		onLevelWon(score, stars, coins);
	}

	/** the level failed (time up or no life left) */
	public void a(boolean timeUp) {
		onLevelLost(timeUp);
	}

	/** paused by the back key */
	public void d() {
		showPauseMenu();
	}

	public void a(ShopDialog shop) {
		setListener(shop);
	}
}
