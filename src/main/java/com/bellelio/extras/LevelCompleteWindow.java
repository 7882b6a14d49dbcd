/*
 * Builds and runs the level-complete overlay that is laid over a GameScene: a transparent square
 * holding a half-transparent black panel, three stars, a score counter, coin figures and buttons.
 * display() is the entry point. It adds this level's results to running totals in the "play_games"
 * preferences and updates best score, stars and unlock flags in the "levels" preferences. When the
 * Google API client is connected it also submits leaderboard scores and achievement steps. It then
 * animates the score, builds the buttons through attachButtons and attaches itself to the scene.
 * The restart, level-select and next buttons do nothing until a 2.5 second timer started in
 * display sets canExit.
 */
package com.bellelio.extras;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.penguin.run.GameActivity;
import com.bellelio.penguin.run.R;
import com.bellelio.scene.GameScene;
import com.bellelio.scene.StoreScene;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class LevelCompleteWindow extends Rectangle {
	/**
	 * Set from ResourcesManager in each display() call and checked for null and connection before
	 * any leaderboard or achievement call.
	 */
	GoogleApiClient mGoogleApiClient;
	/**
	 * Tile index 0 shows an earned star and tile index 1 an unearned one; display() and its
	 * counting timer switch between the two.
	 */
	private TiledSprite star1;
	private TiledSprite star2;
	private TiledSprite star3;
	private Text coinsTxt;
	/**
	 * Horizontal middle of the dialog, half of dialogrectwidth; the stars, titles and button row
	 * are placed relative to it.
	 */
	private float center;
	private GameActivity activity;
	/**
	 * Same "play_games" file that display() writes through its own local variable; the buttons
	 * reset "coinsCollectedtmp" here, and the coin label reads "coinsCollectedGP" from it.
	 */
	private SharedPreferences prefsGP;
	/**
	 * Reset to false at the start of each display() and set to true by its 2.5 second timer, so
	 * early taps on the navigation buttons only play a sound.
	 */
	private boolean canExit = false;

	/**
	 * The outer rectangle is a dialogrectwidth by dialogrectwidth square, and the dark panel is
	 * centred inside it at dialogrectwidth by dialogrectheight. center must be computed before
	 * attachStars, because the stars are placed from it.
	 */
	public LevelCompleteWindow(VertexBufferObjectManager vbom) {
		super(0, 0, ResourcesManager.getInstance().dialogrectwidth,
				ResourcesManager.getInstance().dialogrectwidth, vbom);
		setColor(Color.TRANSPARENT);
		prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences(
				"play_games", 0);
		activity = ResourcesManager.getInstance().activity;
		float rectwidth = ResourcesManager.getInstance().dialogrectwidth;
		float rectheight = ResourcesManager.getInstance().dialogrectheight;

		center = rectwidth / 2;
		Rectangle r = new Rectangle(getWidth() / 2, getHeight() / 2, rectwidth,
				rectheight, vbom);
		r.setColor(Color.BLACK);
		r.setAlpha(0.5f);
		attachChild(r);

		setAlpha(0);

		// Stars are created here, not in display(), so they already exist when display() sets
		// their tile indexes.
		attachStars(vbom);
	}

	private void attachStars(VertexBufferObjectManager vbom) {
		// Three stars 100 units apart at y 300, all sharing complete_stars_region so they can
		// switch between its tiles.
		star1 = new TiledSprite(center - 100, 300,
				ResourcesManager.getInstance().complete_stars_region, vbom);
		star2 = new TiledSprite(center, 300,
				ResourcesManager.getInstance().complete_stars_region, vbom);
		star3 = new TiledSprite(center + 100, 300,
				ResourcesManager.getInstance().complete_stars_region, vbom);

		attachChild(star1);
		attachChild(star2);
		attachChild(star3);
	}

	/**
	 * Called once per display(). Each call creates new buttons and a new coin label, attaches them
	 * to this window and registers them as touch areas on the game scene, because the window
	 * itself is not a scene and cannot take touches.
	 */
	@SuppressWarnings("deprecation")
	private void attachButtons(final ResourcesManager resourcesManager,
			final GameScene scene, final int currentLevel) {

		final VertexBufferObjectManager vbom = resourcesManager.vbom;
		// The navigation row sits at y -20, with restart at center-200, level select at center and
		// next at center+200.
		ButtonSprite restartlvl = new ButtonSprite(center - 200, -20,
				resourcesManager.restart_button_region, vbom);

		restartlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (ResourcesManager.getInstance().bubble_sound != null)
					ResourcesManager.getInstance().bubble_sound.play();
				if (canExit) {
					// Resets the camera to the 1200x704 bounds and stops chasing, because
					// display() detached the chase. The scene is then unloaded, the checkpoint and
					// the temporary coin count are cleared, and the same level restarts. Game
					// textures are kept loaded, since the same level is loaded again.
					resourcesManager.camera.setBounds(0, 0, 1200, 704);
					resourcesManager.camera.setChaseEntity(null);
					resourcesManager.camera.setCenter(600, 352);
					scene.unloadScene();
					ResourcesManager.getInstance().checkpointReached = false;
					prefsGP.edit().putInt("coinsCollectedtmp", 0).commit();
					SceneManager.getInstance().restartGameScene(
							resourcesManager.engine, currentLevel);
				}
			}
		});

		ButtonSprite selectlvl = new ButtonSprite(center, -20,
				resourcesManager.selectlevel_button_region, vbom);

		selectlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (ResourcesManager.getInstance().bubble_sound != null)
					ResourcesManager.getInstance().bubble_sound.play();
				if (canExit) {
					// Level select also drops the HUD and unloads game textures. It picks the
					// world from the level in groups of 20: level 20 gives (19)/20 = 0 and level
					// 21 gives 1.
					resourcesManager.camera.setHUD(null);
					resourcesManager.camera.setBounds(0, 0, 1200, 704);
					resourcesManager.camera.setChaseEntity(null);
					resourcesManager.camera.setCenter(600, 240);
					ResourcesManager.getInstance().setLevelSelectWorld = (currentLevel - 1)
							/ 20;
					ResourcesManager.getInstance().unloadGameTextures();
					scene.unloadScene();
					ResourcesManager.getInstance().checkpointReached = false;
					prefsGP.edit().putInt("coinsCollectedtmp", 0).commit();
					SceneManager.getInstance().loadLevelSelectScene(
							resourcesManager.engine);
				}
			}
		});

		ButtonSprite nextlvl = new ButtonSprite(center + 200, -20,
				resourcesManager.arrow150_button_region, vbom);

		nextlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (ResourcesManager.getInstance().bubble_sound != null)
					ResourcesManager.getInstance().bubble_sound.play();
				if (canExit) {
					resourcesManager.camera.setBounds(0, 0, 1200, 704);
					resourcesManager.camera.setChaseEntity(null);
					resourcesManager.camera.setCenter(600, 352);
					// Next level unloads game textures like level select does, then loads
					// currentLevel + 1 with the same camera reset as restart.
					ResourcesManager.getInstance().unloadGameTextures();
					scene.unloadScene();
					ResourcesManager.getInstance().checkpointReached = false;
					prefsGP.edit().putInt("coinsCollectedtmp", 0).commit();
					SceneManager.getInstance().loadGameScene(
							resourcesManager.engine, currentLevel + 1);
				}
			}
		});

		float sendleft = center - 60;
		float sendright = center + 60;

		// Play Games buttons are moved off-screen in third-party store builds
		if (ResourcesManager.getInstance().isThirdPartyStoreVersion) {
			sendleft = -1000;
			sendright = -1000;
		}

		// Achievements and leaderboards sit 60 units left and right of center at y 520, unless the
		// branch above has pushed them off to -1000.
		ButtonSprite achievlvl = new ButtonSprite(sendleft, 520,
				resourcesManager.achievements_button_region, vbom);

		achievlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (ResourcesManager.getInstance().bubble_sound != null)
					ResourcesManager.getInstance().bubble_sound.play();
				// If the client is connected, the achievements screen opens with request code
				// 1234567. If not, a connect() is started and nothing opens on this tap. These
				// Play Games buttons ignore canExit.
				if (ResourcesManager.getInstance().mGoogleApiClient
						.isConnected()) {
					ResourcesManager
							.getInstance()
							.activity
							.startActivityForResult(
									Games.Achievements
											.getAchievementsIntent(resourcesManager.mGoogleApiClient),
									1234567);
				}else{
					ResourcesManager.getInstance().mGoogleApiClient.connect();
				}
			}
		});

		ButtonSprite leaderlvl = new ButtonSprite(sendright, 520,
				resourcesManager.leaderboards_button_region, vbom);

		leaderlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (ResourcesManager.getInstance().bubble_sound != null)
					ResourcesManager.getInstance().bubble_sound.play();
				// Same pattern as achievements, with the all-leaderboards screen and request code
				// 123456.
				if (resourcesManager.mGoogleApiClient.isConnected()) {
					resourcesManager
							.activity
							.startActivityForResult(
									Games.Leaderboards
											.getAllLeaderboardsIntent(resourcesManager.mGoogleApiClient),
									123456);
				}else{
					resourcesManager.mGoogleApiClient.connect();
				}
			}
		});

		Sprite coins = new Sprite(450, 110,
				resourcesManager.coins_bg_region, vbom);

		attachChild(coins);

		// The placeholder string sets how many characters the AndEngine Text can hold. display()
		// has already committed the updated coinsCollectedGP before calling this method, so the
		// label shows a total that includes this level's coins.
		coinsTxt = new Text(460, 108, resourcesManager.fontSmall,
				" XXXXXX",resourcesManager.vbom);
		coinsTxt.setScale(0.7f);
		coinsTxt.setText(String.valueOf(prefsGP.getInt("coinsCollectedGP", 0)));

		attachChild(coinsTxt);

		ButtonSprite pluscoin = new ButtonSprite(535, 110,
				resourcesManager.plus_coins_button_region, vbom);

		pluscoin.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();
				// Opens the store as a child scene of the game scene and does not depend on
				// canExit. With the flags false, true, true the game scene is still drawn, but its
				// updates and touches are blocked while the store is open.
				StoreScene storeScene = new StoreScene(resourcesManager.camera,
						resourcesManager, resourcesManager.vbom, scene,
						resourcesManager.engine, false, null, true);
				scene.setChildScene(storeScene, false, true, true);
			}
		});
		attachChild(pluscoin);
		scene.registerTouchArea(pluscoin);

		attachChild(restartlvl);
		attachChild(selectlvl);
		attachChild(nextlvl);

		// Only the two Play Games buttons are shrunk to 60%; the navigation buttons keep their
		// full size.
		achievlvl.setScale(0.6f);
		leaderlvl.setScale(0.6f);

		attachChild(achievlvl);
		attachChild(leaderlvl);

		scene.registerTouchArea(restartlvl);
		scene.registerTouchArea(selectlvl);
		scene.registerTouchArea(nextlvl);

		scene.registerTouchArea(achievlvl);
		scene.registerTouchArea(leaderlvl);

	}

	/**
	 * Must be called after construction, once per completed level. It writes all preferences
	 * first, then builds the visuals, buttons and placement, and may finally post a rating dialog.
	 * killedEnemies, blocksDestroyed and hiddenFound only feed totals and achievements.
	 */
	public void display(final GameScene scene, Camera camera,
			final int currentLevel, final int score, final int maxScore,
			final int coinsCollected, int killedEnemies, int blocksDestroyed,
			int hiddenFound) {
		canExit = false;
		// One-shot 2.5 second timer. It loads an interstitial only when the string resource
		// show_ad_in_level_complete_scene equals "true", then lets the navigation buttons act.
		registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				if (ResourcesManager
						.getInstance()
						.activity
						.getString(R.string.show_ad_in_level_complete_scene)
						.equals("true")) {
					ResourcesManager.getInstance().activity
							.loadInterstitial();
				}
				canExit = true;
			}
		}));

		mGoogleApiClient = ResourcesManager.getInstance().mGoogleApiClient;

		ResourcesManager.getInstance().gameFinishedInApp = true;

		final SharedPreferences prefs = ResourcesManager.getInstance().activity
				.getSharedPreferences("levels", 0);
		final SharedPreferences prefsGP = ResourcesManager.getInstance().activity
				.getSharedPreferences("play_games", 0);

		SharedPreferences.Editor editor = prefsGP.edit();
		// Each total is the stored value plus this level's value, with a missing key read as 0.
		// For example, 120 stored coins plus 15 collected gives 135.
		int totalScoreGP = prefsGP.getInt("totalScoreGP", 0) + score;
		int coinsCollectedGP = prefsGP.getInt("coinsCollectedGP", 0)
				+ coinsCollected;
		int enemiedKilledGP = prefsGP.getInt("enemiesKilledGP", 0)
				+ killedEnemies;
		int blocksDestroyedGP = prefsGP.getInt("blocksDestroyedGP", 0)
				+ blocksDestroyed;
		int hiddenBlocksGP = prefsGP.getInt("hiddenBlocksGP", 0) + hiddenFound;
		int levelsFinishedGP = 0;
		// Counts levels 1..totolLevels that are unlocked, have a star and have a best score above
		// 0. The current level's star and best score are raised to at least 1 and to score here,
		// because they are only written to preferences further down. A current level with score 0,
		// or one still marked locked, is not counted.
		for (int i = 1; i <= ResourcesManager.getInstance().totolLevels; i++) {
			boolean lock = prefs.getBoolean("levels_" + i + "_lock", true);
			int star = prefs.getInt("levels_" + i + "_star", 0);
			int bs = prefs.getInt("levels_" + i + "_bestscore", 0);
			if (i == currentLevel) { star = Math.max(star, 1); bs = Math.max(bs, score); }
			if (lock == false && star > 0 && bs > 0) {
				levelsFinishedGP++;
			}
		}
		Log.e("aa", levelsFinishedGP + "");
		editor.putInt("levelsFinishedGP", levelsFinishedGP);
		editor.putInt("totalScoreGP", totalScoreGP);
		editor.putInt("coinsCollectedGP", coinsCollectedGP);
		editor.putInt("enemiesKilledGP", enemiedKilledGP);
		editor.putInt("blocksDestroyedGP", blocksDestroyedGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksGP);
		editor.commit();

		// The tag is "passlevel" followed by the level number, for example "passlevel3".
		activity.onPassLevel("passlevel"+currentLevel);
		
		// Without a connected client the new totals are saved only locally. Because they are
		// cumulative, a later connected display() submits values that include this level.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			Games.Leaderboards.submitScore(mGoogleApiClient, activity
					.getString(R.string.leaderboard_total_score),
					totalScoreGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity
					.getString(R.string.leaderboard_collected_coins),
					coinsCollectedGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity
					.getString(R.string.leaderboard_destroyed_blocks),
					blocksDestroyedGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity
					.getString(R.string.leaderboard_killed_enemies),
					enemiedKilledGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity
					.getString(R.string.leaderboard_finished_levels),
					levelsFinishedGP);
			Games.Leaderboards.submitScore(mGoogleApiClient, activity
					.getString(R.string.leaderboard_hidden_blocks_found),
					hiddenBlocksGP);

			// Achievement steps use this level's own counts, not the totals, and each group is
			// skipped when its count is zero.
			if (coinsCollected > 0) {
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_100_coins_collected),
						coinsCollected);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_1000_coins_collected),
						coinsCollected);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_10000_coins_collected),
						coinsCollected);
			}

			if (killedEnemies > 0) {
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_10_enemies_killed),
						killedEnemies);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_100_enemies_killed),
						killedEnemies);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_1000_enemies_killed),
						killedEnemies);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_5000_enemies_killed),
						killedEnemies);
			}

			if (hiddenFound > 0) {
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_5_hidden_blocks_found),
						hiddenFound);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_10_hidden_blocks_found),
						hiddenFound);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_25_hidden_blocks_found),
						hiddenFound);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_50_hidden_blocks_found),
						hiddenFound);
				Games.Achievements.increment(mGoogleApiClient, activity
						.getString(R.string.achievement_100_hidden_blocks_found),
						hiddenFound);
			}
		}

		int bestScore = prefs.getInt("levels_" + currentLevel + "_bestscore", 0);
		// One star is the minimum. Two stars need at least 60% of maxScore and three need at least
		// 75%. With maxScore 1000, a score of 599 gives 1, 600 gives 2 and 750 gives 3. With
		// maxScore 0 any score gives 3.
		int stars = 1;
		if (score >= maxScore * 6f / 10f) {
			stars = 2;
			if (score >= maxScore * 7.5f / 10f) {
				stars = 3;
			}
		}

		// The best score only ever rises, and the stored star count keeps the higher of the old
		// and new values. Replaying a level for a worse result therefore never lowers either,
		// while the next level is unlocked on every completion.
		if (score > bestScore) {
			prefs.edit()
					.putInt("levels_" + currentLevel + "_bestscore", score)
					.commit();
		}
		prefs.edit().putInt("levels_" + currentLevel + "_star", Math.max(stars, prefs.getInt("levels_" + currentLevel + "_star", 0))).commit();
		prefs.edit().putBoolean("levels_" + (currentLevel + 1) + "_lock", false)
				.commit();

		// Only the first star starts lit; the counting timer below lights the other two as the
		// shown score passes their thresholds.
		star1.setCurrentTileIndex(0);
		star2.setCurrentTileIndex(1);
		star3.setCurrentTileIndex(1);

		Text Titletext = new Text(center, 400,
				ResourcesManager.getInstance().font, ResourcesManager
						.getInstance().activity.getString(R.string.levelcomplete),
				new TextOptions(HorizontalAlign.CENTER),
				ResourcesManager.getInstance().vbom);
		Titletext.setScale(0.85f);
		attachChild(Titletext);

		// The long placeholder reserves character space for "Score:" plus the number, and is then
		// replaced by "0" until the timer starts.
		final Text text = new Text(center, 200,
				ResourcesManager.getInstance().font, "000000000000000000",
				new TextOptions(HorizontalAlign.CENTER),
				ResourcesManager.getInstance().vbom);
		text.setScale(0.7f);
		text.setText("0");
		attachChild(text);

		final Text textcoins = new Text(center - 100, 110,
				ResourcesManager.getInstance().font, "000000000000000000",
				new TextOptions(HorizontalAlign.CENTER),
				ResourcesManager.getInstance().vbom);
		textcoins.setScale(0.7f);
		textcoins.setText("Coins:" + coinsCollected);
		attachChild(textcoins);

		// Counts the score up in steps and lights the stars as thresholds are passed
		text.registerUpdateHandler(new TimerHandler(0.05f, true,
				new ITimerCallback() {

					// The step is score/40 but at least 1, applied every 0.05 s, so a run takes
					// about 40 ticks, or 2 seconds. A score of 1000 steps by 25, and a score of 30
					// steps by 1 over 30 ticks. Stars are tested against min(counter, score) so
					// the last overshooting step cannot light a star the real score did not earn.
					// Once counter passes score it is clamped to score and the timer removes
					// itself.
					int increase = Math.max(1, score / 40);
					int counter = 0;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						counter = counter + increase;

						if (Math.min(counter, score) >= maxScore * 6f / 10f) {
							star2.setCurrentTileIndex(0);
							if (Math.min(counter, score) >= maxScore * 7.5f / 10f) {
								star3.setCurrentTileIndex(0);
							}
						}

						if (counter > score) {
							counter = (int) score;
							text.clearUpdateHandlers();
						}
						text.setText("Score:" + (int) counter);
					}
				}));

		// Buttons are attached after the stars and texts, so they are drawn above them.
		attachButtons(ResourcesManager.getInstance(), scene, currentLevel);

		camera.setHUD(null);
		camera.setChaseEntity(null);
		Log.e("a", camera.getCenterX() + "  " + camera.getCenterY());
		// Chase and HUD are cleared first so the camera stays still. The window is then placed 80
		// units above the camera centre in scene coordinates and attached to the game scene, so it
		// appears where the player is looking.
		setPosition(camera.getCenterX(), camera.getCenterY() + 80);
		scene.registerTouchArea(star1);
		scene.attachChild(this);
		
		// The prompt appears only if the game has not been rated, this is not a third-party store
		// build and "Later" has not been chosen. rateLater lives only in memory, so "Later" lasts
		// until the app restarts, while "OK" and "Never" persist gameRated. The dialog is posted
		// with runOnUiThread because an AlertDialog has to be built on the Android UI thread.
		if (!prefs.getBoolean("gameRated", false) && !ResourcesManager.getInstance().isThirdPartyStoreVersion && !ResourcesManager.getInstance().rateLater) {
			
			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setMessage(ResourcesManager.getInstance().activity
							.getString(R.string.rate));
			
					dialog.setNegativeButton("Later",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
									ResourcesManager.getInstance().rateLater = true;
								}
							});
					dialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									prefs.edit().putBoolean("gameRated", true)
											.commit();
									// Opens the store page for this app's own package name, after
									// gameRated has been saved so the prompt does not return.
									ResourcesManager.getInstance().activity
											.startActivity(new Intent(
													Intent.ACTION_VIEW,
													Uri.parse("market://details?id="
															+ ResourcesManager
																	.getInstance().activity
																	.getPackageName())));
								}
							});
					dialog.setNeutralButton("Never",
							new DialogInterface.OnClickListener() {
		
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									prefs.edit().putBoolean("gameRated", true)
											.commit();
								}
							});
		
					dialog.show();
				}
				
			});
			
		}
	}
}
