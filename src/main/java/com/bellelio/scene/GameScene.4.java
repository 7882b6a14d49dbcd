/*
 * Handles player–enemy contact and player death for the running level. The contact check decides
 * whether a touch kills the enemy (a stomp, a star or a stopped sliding shell) or costs the player
 * a life. When the lives reach zero it calls playerDie, which freezes the player and stops audio,
 * then offers a relive or a game-over screen after a delay. The methods share collidedWithEnemy,
 * time, reliveCount, prefs and music.
 */
package com.bellelio.scene;

import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.bellelio.base.BaseScene;
import com.bellelio.object.Player;
import com.bellelio.object.enemies.EnemyBase;
import com.bellelio.penguin.run.R;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class GameScene extends BaseScene {

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	private HUD gameHUD;


	/**
	 * Every outcome of the contact check except NO_COLLISION requires this to be true; a stomp
	 * sets it back to false.
	 */
	private boolean collidedWithEnemy = false;

	/**
	 * playerDie offers a relive only while this is above zero.
	 */
	private int time = 400;

	/**
	 * A relive is offered only while this is at most 1; otherwise playerDie goes straight to game
	 * over.
	 */
	public int reliveCount = 0;

	public Player player;

	private int currentLevel;

	public Music music;

	private SharedPreferences prefs;

	private enum COLLISION_STATE {
		PLAYER_DIE,
		ENEMY_DIE,
		NO_COLLISION,
		DEFAULT
	}

	/**
	 * Returns NO_COLLISION when either side is null, they do not overlap, or the enemy is
	 * protected. Returns ENEMY_DIE or PLAYER_DIE when a kill or damage happens, and DEFAULT when
	 * contact changes nothing.
	 */
	private COLLISION_STATE EnemyCollisionDetection(Player player, EnemyBase enemy, boolean isPlayerProtected, boolean canKillEnemy) {

		if (enemy == null || player == null || !player.collidesWith(enemy) || enemy.isProtected)
			return COLLISION_STATE.NO_COLLISION;
		else if (!enemy.isProtected) {
			if (collidedWithEnemy && !isPlayerProtected && !enemy.isDead() && !player.dead) {

				// the player lands on the enemy from above while falling fast enough
				boolean stompedOnEnemy = canKillEnemy && ((player.getY() - player.getHeight() / 2 + enemy.getHeight() / 2 + 5 > enemy.getY()) && player.getBody().getLinearVelocity().y < -8.0f);

				// Stomp example: player y 100, height 40, enemy height 20 gives 100 - 20 + 10 + 5
				// = 95, so it holds above enemy y 90 if the fall speed is below -8.
				if (player.isProtectedByStar() || stompedOnEnemy) {

					if (stompedOnEnemy) {
						player.enemyBounce();
						collidedWithEnemy = false;
					}

					// The slide sign is -1 when the player is left of the enemy, otherwise 1.
					if (enemy.canSlide) {
						if (player.getX() < enemy.getX())
							enemy.slideDirection = -1;
						else
							enemy.slideDirection = 1;
					}

					if (player.isProtectedByStar())
						enemy.FinishCollidedFromDestroyableBlock(-1);
					else
						enemy.ManageCollision();

					addToScore(100);

					// Points are added even for an enemy that cannot be killed, which returns
					// NO_COLLISION.
					return enemy.isKillable ? COLLISION_STATE.ENEMY_DIE : COLLISION_STATE.NO_COLLISION;
				}
				//Sliding enemies should be able to get destroyed!
				else if (enemy.canSlide && enemy.getCurrentTileIndex() == enemy.getTileCount() - 1 && !enemy.isSliding) {

					// Reached only for a sliding-capable enemy on its last tile frame that is not
					// already sliding.
					if (player.getX() < enemy.getX())
						enemy.slideDirection = -1;
					else
						enemy.slideDirection = 1;

					enemy.ManageCollision();

					return COLLISION_STATE.ENEMY_DIE;
				}
				else if (!enemy.isSuspended() && !player.isProtected()) {

					// A zero return means no lives remain; otherwise the lives display is
					// refreshed and the player gets 8 units of protection.
					if (player.decreaseLife() == 0) {

						playerDie(true, false);
					} else {
						changeLifes();
						player.setProtected(8);
					}
					
					return COLLISION_STATE.PLAYER_DIE;
				}
			}
		} else
			player.enemyBounce();

		return COLLISION_STATE.DEFAULT;
	}

	// ---------------------------------------------------------
	// PLAYER DIES
	// ---------------------------------------------------------
	public void playerDie(final boolean jump, final boolean outOfTime) {
		// Once setDead runs, a second call does nothing.
		if (!player.dead) {

			// music
			System.out.println("testtest:died player:" + player.getX() + "," + player.getY());
			if (resourcesManager.bossFightSound != null)
				resourcesManager.bossFightSound.pause();
			// The swimming state is captured before it is cleared, so the relive can restore it.
			final boolean reisSwimming = player.isSwimming;
			player.isSwimming = false;
			player.setDead();

			// camera
			resourcesManager.camera.setChaseEntity(null);
			if (music != null)
				music.pause();
			if(resourcesManager.gameover_sound != null)
				resourcesManager.gameover_sound.play();

			prefs.edit().putInt("bullets", 0).commit();
			prefs.edit().putInt("playerState", 0).commit();

			player.getBody().setLinearVelocity(0, 0);

			int direction = 1;

			if (player.isFlippedHorizontal()) {
				direction = -1;
			}

			final int pDirection = direction;

			// Infinite protection, sensor fixtures and an inactive body stop any further contacts
			// from affecting the dead player.
			player.setProtectedInfinite(true);
			for (int i = 0; i < player.getBody().getFixtureList().size(); i++)
				((Fixture) player.getBody().getFixtureList().get(i)).setSensor(true);

			player.getBody().setActive(false);

			// The death frame depends on playerState: 2 gives 35, 1 gives 34, anything else gives
			// 33.
			if (player.playerState == 2)
				player.stopAnimation(35);
			else if (player.playerState == 1)
				player.stopAnimation(34);
			else
				player.stopAnimation(33);

			if (jump) {
				registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						player.getBody().setActive(true);
						// A player facing right (pDirection 1) is pushed by (-30, 40), back and
						// up.
						player.getBody().applyLinearImpulse(new Vector2(-30 * pDirection, 40), player.getBody().getWorldCenter());
					}
				}));
			}

			if (reliveCount <= 1 && time > 0) {
				// This delay matches the one showGameOver uses for the same jump flag.
				registerUpdateHandler(new TimerHandler(jump ? 2.5f : 1.5f, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						showRelive(reisSwimming);
					}
				}));
			} else
				showGameOver(false, jump, outOfTime);
		}
	}
	
	public void showGameOver(final boolean gameFinished, final boolean jump, final boolean outOfTime) {
		// Moves the HUD off-screen behind the game-over overlay.
		gameHUD.setY(-1000);
		// A finished game shows the screen after 0.05 s instead of waiting for the death
		// animation.
		float timerSeconds = gameFinished ? 0.05f : (jump ? 2.5f : 1.5f);
		registerUpdateHandler(new TimerHandler(timerSeconds, new ITimerCallback() {

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

            	String gOverText = resourcesManager.activity.getString(R.string.gameover);
            	if(outOfTime)
            		gOverText = resourcesManager.activity.getString(R.string.timeout);
            	
                setChildScene(new GameOverScene(camera, resourcesManager, vbom, GameScene.this, engine, currentLevel, gOverText), false, true, true);
            }
        }));
		
	}

}
