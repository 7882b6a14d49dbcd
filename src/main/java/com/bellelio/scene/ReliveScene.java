/*
 * Offers a paid revive after the player dies, as a child scene of GameScene that counts down
 * before game over. It shows the coin balance stored under "coinsCollectedGP" in the "play_games"
 * preferences, a plus button that opens the store, a close button and a revive button. A repeating
 * one-second timer refreshes the countdown and the balance. Reviving costs 300 coins from that
 * stored balance, revives the parent's player and resumes music. Close, or the countdown running
 * out, clears this scene and shows game over.
 */
package com.bellelio.scene;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.bellelio.manager.ResourcesManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class ReliveScene extends Scene {

	private BoundCamera camera;
	private ResourcesManager resourcesManager;
	private VertexBufferObjectManager vbom;
	private GameScene parentScene;
	private Engine engine;
	private Text text;
	private Rectangle rect;
	private boolean isSwimming;
	private Music music;
	private Text coinsTxt;
	private SharedPreferences prefsGP;
	private int currLevel;
	/**
	 * This is the countdown value shown in the prompt, and each timer tick lowers it by one.
	 */
	private int times = 5;

	public ReliveScene(BoundCamera camera, ResourcesManager resourcesManager,
			VertexBufferObjectManager vbom, GameScene parentScene,
			Engine engine, Music music, boolean isSwimming, int currLevel) {
		super();

		this.camera = camera;
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.engine = engine;
		this.music = music;
		this.isSwimming = isSwimming;
		this.currLevel = currLevel;

		createScene();

		setTouchAreaBindingOnActionDownEnabled(true);
		// The timer is registered after createScene because its callback uses text, coinsTxt and
		// prefsGP, which createScene assigns. Trace from 5: ticks one to five show "Relive? 5"
		// down to "Relive? 1", leaving times at 0. The sixth tick, about six seconds in, finds
		// times <= 0 and triggers game over. The balance is re-read on each tick, so coins bought
		// in the store show up here.
		registerUpdateHandler(new TimerHandler(1f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (times <= 0) {
							parentScene.clearChildScene();
							parentScene.showGameOver(true, false, false);
						}
						text.setText("Relive? " + times);
						coinsTxt.setText(String.valueOf(prefsGP.getInt(
								"coinsCollectedGP", 0)));

						times--;
					}
				}));
	}

	public void createScene() {

		// Mode 0 is Context.MODE_PRIVATE.
		prefsGP = ResourcesManager.getInstance().activity
				.getSharedPreferences("play_games", 0);

		// This rectangle spans 0..1200 by 0..704 in scene coordinates. The setPosition below
		// shifts the whole scene onto the current view: a camera centred at (1500, 352) gives the
		// scene position (900, 0).
		rect = new Rectangle(600, 352, 1200, 704, vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);

		attachChild(rect);
		
		Sprite coinsbg = new Sprite(570, 520,
				resourcesManager.coins_bg_region, vbom);
		attachChild(coinsbg);

		// The placeholder sets the Text's character capacity to seven, and the real balance
		// replaces it right after.
		coinsTxt = new Text(580, 518, resourcesManager.fontSmall, " XXXXXX",
				resourcesManager.vbom);
		coinsTxt.setScale(0.7f);
		coinsTxt.setText(String.valueOf(prefsGP.getInt("coinsCollectedGP", 0)));
		attachChild(coinsTxt);

		ButtonSprite addcoinButton = new ButtonSprite(655, 520,
				resourcesManager.plus_coins_button_region, vbom);
		addcoinButton.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();

				ReliveScene.this.setChildScene(new StoreScene(camera,
						resourcesManager, vbom, ReliveScene.this, engine, false,
						null, true), false, true, true);
			}
		});

		attachChild(addcoinButton);
		registerTouchArea(addcoinButton);
		
		// The background is attached after the coin widgets, so it draws over them wherever they
		// overlap.
		Sprite bg = new Sprite(600, 352,
				resourcesManager.relive_bg_region, vbom);
		attachChild(bg);
		
		setPosition(camera.getCenterX() - 600, camera.getCenterY() - 352);
		setBackgroundEnabled(false);

		text = new Text(600, 380, resourcesManager.fontSmall, "Relive? " + times,
				new TextOptions(HorizontalAlign.CENTER), vbom);

		attachChild(text);

		ButtonSprite closebutton = new ButtonSprite(790, 470,
				resourcesManager.close_button_region, vbom);
		attachChild(closebutton);
		closebutton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				parentScene.clearChildScene();
				parentScene.showGameOver(true, false,false);
			}
		});
		registerTouchArea(closebutton);
		
		ButtonSprite relivebutton = new ButtonSprite(600, 300,
				resourcesManager.relive_icon_region, vbom);
		attachChild(relivebutton);
		relivebutton.setOnClickListener(new ButtonSprite.OnClickListener() {

			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The balance is read at click time, so store purchases count. A balance of 299
				// gives -1 and shows the toast, while 300 gives 0 and allows the revive.
				int coins = prefsGP.getInt("coinsCollectedGP", 0);
				if ((coins - 300) < 0) {
					showToast("You don't have enough coins.please buy coins first.");
				} else {

					// commit writes the reduced balance synchronously before the player is
					// revived.
					prefsGP.edit()
							.putInt("coinsCollectedGP", (coins - 300))
							.commit();

					parentScene.clearChildScene();
					parentScene.player.relive(isSwimming);
					parentScene.reliveCount++;
					// For level 7 the key passed is "reliveonlevel7".
					resourcesManager.activity.onPassLevel("reliveonlevel"
							+ currLevel);

					if (music != null)
						music.resume();

					ReliveScene.this.camera.getHUD().setY(0);

					if (resourcesManager.isBossFight) {
						try {
							resourcesManager.bossFightSound.resume();
						} catch (Exception e) {
							;
						}
					}
				}
			}
		});
		registerTouchArea(relivebutton);

		// This local variable shadows the text field, so the timer keeps updating the countdown
		// and not this price label.
		Text text = new Text(600, 300, resourcesManager.fontSmall, "300 coins",
				new TextOptions(HorizontalAlign.CENTER), vbom);
		text.setScale(0.7f);
		attachChild(text);

	}

	/**
	 * A Toast must be shown on the Android UI thread, so it is posted there through runOnUiThread.
	 */
	private void showToast(final String message) {
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Toast message
				Toast.makeText(resourcesManager.activity, message,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

}
