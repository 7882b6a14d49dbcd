/*
 * Builds the pause overlay that a running GameScene shows as its child scene. It holds a
 * half-transparent black dialog with a title, a row of resume, restart and level-select buttons,
 * and a row of three smaller buttons for achievements, leaderboards and the store. All of these
 * hang off one Entity placed at the camera centre. Resume hands control back to the game scene.
 * Restart and level select unload both this scene and the game scene and then ask SceneManager to
 * build the next one.
 */
package com.bellelio.scene;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.penguin.run.R;
import com.google.android.gms.games.Games;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

class PauseScene extends Scene {

	private BoundCamera camera;
	private ResourcesManager resourcesManager;
	private VertexBufferObjectManager vbom;
	private GameScene parentScene;
	private Engine engine;
	private int currentLevel;
	private Music music;

	public PauseScene(BoundCamera camera, ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom, GameScene parentScene,
			Engine engine, int currentLevel, Music music) {
		super();

		this.camera = camera;
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.engine = engine;
		this.currentLevel = currentLevel;

		createScene();

		// Music is assigned after createScene returns, but only the click listeners read it, so
		// they see the stored value.
		this.music = music;

	}

	public void createScene() {

		// The ad stays visible while paused, and the resume handler hides it again.
		resourcesManager.activity.setAdVisible(true);

		// With no background, the paused game scene stays visible behind the dialog.
		setBackgroundEnabled(false);

		Entity entity = new Entity();
		// Every child coordinate below is an offset from the view centre, for example (-200, -250)
		// puts resume left of and below the middle. Alpha starts at 0 and the modifier at the end
		// of this method raises it.
		entity.setPosition(camera.getCenterX(), camera.getCenterY());
		entity.setAlpha(0f);

		float rectwidth = resourcesManager.dialogrectwidth;
		float rectheight = resourcesManager.dialogrectheight;

		// pause dialog
		Rectangle rect = new Rectangle(0f, 0f, rectwidth, rectheight, vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);

		entity.attachChild(rect);

		Text text = new Text(0f, 0f, resourcesManager.font,
				resourcesManager.activity.getString(R.string.pause), vbom);

		entity.attachChild(text);

		// The three main buttons share y -250, at x -200, 0 and 200.
		ButtonSprite resume = new ButtonSprite(-200, -250,
				resourcesManager.resume_button_region, vbom);
		resume.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();
				// This overlay is unloaded before clearChildScene returns input and drawing to the
				// game scene alone.
				resourcesManager.unloadScene(PauseScene.this);

				parentScene.clearChildScene();

				camera.getHUD().setY(0);

				if (music != null)
					music.resume();
				resourcesManager.activity.setAdVisible(false);

				// Any exception from the boss sound is swallowed, so a failed resume of that sound
				// does not stop the resume.
				if (resourcesManager.isBossFight) {
					try {
						resourcesManager.bossFightSound.resume();
					} catch (Exception e) {
						;
					}
				}

			}
		});

		// Despite its name, this button restarts the current level: it uses the restart texture
		// and calls restartGameScene.
		ButtonSprite btnSettings = new ButtonSprite(0, -250,
				resourcesManager.restart_button_region, vbom);
		btnSettings.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();

				// The camera is reset to a fixed 1200x704 world centred at its midpoint (600, 352)
				// and stops following the player before the game scene is torn down and rebuilt.
				camera.setBounds(0, 0, 1200, 704);
				camera.setChaseEntity(null);
				camera.setCenter(600, 352);

				parentScene.unloadScene();
				resourcesManager.unloadScene(PauseScene.this);

				// The flag is cleared so the restarted level does not carry it over.
				resourcesManager.checkpointReached = false;

				SceneManager.getInstance().restartGameScene(engine,
						currentLevel);
			}
		});

		ButtonSprite levelbtn = new ButtonSprite(200, -250,
				resourcesManager.selectlevel_button_region, vbom);
		levelbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();
				// The HUD is detached, unlike on restart, and the centre uses y 240 rather than
				// 352.
				camera.setHUD(null);
				camera.setBounds(0, 0, 1200, 704);
				camera.setChaseEntity(null);
				camera.setCenter(600, 240);

				// This maps the level to a world index of 20 levels each: levels 1 to 20 give 0,
				// level 21 gives 1, and level 45 gives 44 / 20 = 2.
				resourcesManager.setLevelSelectWorld = (currentLevel - 1) / 20;

				// Textures are unloaded first, then both scenes, and the flags are set before the
				// level select scene loads.
				ResourcesManager.getInstance().unloadGameTextures();

				parentScene.unloadScene();
				resourcesManager.unloadScene(PauseScene.this);
				resourcesManager.checkpointReached = false;
				resourcesManager.gameFinishedInApp = true;
				SceneManager.getInstance().loadLevelSelectScene(engine);
			}
		});

		// third-party store builds hide the Play Games buttons off-screen
		float x1 = -120;
		float x2 = 0;
		float x3 = 120;
		// In these builds the store button takes the centre slot that leaderboards use otherwise.
		if (resourcesManager.isThirdPartyStoreVersion) {
			x1 = -1000;
			x2 = -1000;
			x3 = 0;
		}

		ButtonSprite achievlvl = new ButtonSprite(x1, 250,
				resourcesManager.achievements_button_region, vbom);
		achievlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();

				// If the client is not connected, this tap only starts a connection, and the
				// achievements screen opens on a later tap once connected.
				if (ResourcesManager.getInstance().mGoogleApiClient
						.isConnected()) {
					ResourcesManager
							.getInstance()
							.activity
							.startActivityForResult(
									Games.Achievements
											.getAchievementsIntent(resourcesManager.mGoogleApiClient),
									1234567);
				} else {
					ResourcesManager.getInstance().mGoogleApiClient.connect();
				}

			}
		});

		ButtonSprite leaderlvl = new ButtonSprite(x2, 250,
				resourcesManager.leaderboards_button_region, vbom);
		leaderlvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();
				// This follows the same connect-or-open pattern as achievements, with its own
				// request code.
				if (resourcesManager.mGoogleApiClient.isConnected()) {

					resourcesManager.activity
							.startActivityForResult(
									Games.Leaderboards
											.getAllLeaderboardsIntent(resourcesManager.mGoogleApiClient),
									123456);
				} else {
					resourcesManager.mGoogleApiClient.connect();
				}

			}
		});

		ButtonSprite storelvl = new ButtonSprite(x3, 250,
				resourcesManager.store_button_region, vbom);
		storelvl.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();

				// The store opens as a child of this pause scene. Under setChildScene(scene,
				// modalDraw, modalUpdate, modalTouch), the pause dialog keeps drawing beneath it,
				// while updates and touches stay with the store.
				PauseScene.this.setChildScene(new StoreScene(camera,
						resourcesManager, vbom, PauseScene.this, engine, false,
						null, false), false, true, true);
			}
		});

		achievlvl.setScale(0.6f);
		leaderlvl.setScale(0.6f);
		storelvl.setScale(0.6f);

		entity.attachChild(achievlvl);
		entity.attachChild(leaderlvl);
		entity.attachChild(storelvl);

		// Only registered areas get touch events, so a button left out here would draw but never
		// respond.
		registerTouchArea(achievlvl);
		registerTouchArea(leaderlvl);
		registerTouchArea(storelvl);
		registerTouchArea(resume);
		registerTouchArea(btnSettings);
		registerTouchArea(levelbtn);

		entity.attachChild(resume);
		entity.attachChild(btnSettings);
		entity.attachChild(levelbtn);

		// A touch stays bound to the button it went down on, so move and up events reach that
		// button even if the finger slides off.
		setTouchAreaBindingOnActionDownEnabled(true);

		attachChild(entity);
		// The group's alpha goes from 0 to 1 over one second.
		entity.registerEntityModifier(new AlphaModifier(1f, 0, 1f));
	}

}
