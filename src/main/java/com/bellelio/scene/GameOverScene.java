/*
 * Builds the end-of-level dialog that is drawn over the game scene: a translucent panel and a
 * message, plus restart, level-select, achievements, leaderboards and store buttons. The
 * constructor may first request an interstitial ad. createScene then places everything under one
 * entity centred on the camera and fades its alpha in. Restart and level select both reset the
 * camera and unload this dialog and the game scene before SceneManager loads the next scene.
 */
package com.bellelio.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.penguin.run.R;
import com.google.android.gms.games.Games;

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

public class GameOverScene extends Scene {
	private VertexBufferObjectManager vbom ;
	private ResourcesManager resourcesManager ;
	private BoundCamera camera;
	private GameScene parentScene; 
	private SharedPreferences prefsGP;
	private Engine engine;
	private int currentLevel;
	private String textString;
	
	public GameOverScene(BoundCamera bc, ResourcesManager rm, VertexBufferObjectManager v, GameScene scene, Engine e, int lvl, String text){
		camera = bc;
		resourcesManager = rm;
		vbom = v;
		parentScene = scene;
		engine = e;
		currentLevel = lvl;
		textString = text;
		// Only the exact string "true" loads the interstitial.
		if(resourcesManager.activity.getString(R.string.show_ad_in_game_over_scene).equals("true"))
			ResourcesManager.getInstance().activity.loadInterstitial();
		createScene();
	}
	public void createScene(){
		resourcesManager.gameFinishedInApp = true;
		resourcesManager.activity.setAdVisible(true);
		setBackgroundEnabled(false);
		Entity entity = new Entity();
		entity.setPosition(camera.getCenterX(),camera.getCenterY());
		entity.setAlpha(0);
		float rectwidth =  resourcesManager.dialogrectwidth;
		float rectheight =  resourcesManager.dialogrectheight;
		// Children sit relative to the entity, so (0,0) is the camera centre. Buttons at y -250
		// lie below it and those at y 250 lie above.
		Rectangle rect = new Rectangle(0,0,rectwidth, rectheight, vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.5f);
		entity.attachChild(rect);
		Text text = new Text(0,0,resourcesManager.font,textString,vbom);
		entity.attachChild(text);
		ButtonSprite restart = new ButtonSprite(-120,-250,resourcesManager.restart_button_region, vbom);
		restart.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null)
					resourcesManager.bubble_sound.play();
				// The restarted level begins from a 1200 by 704 view centred at 600,352 with
				// nothing chased.
				camera.setBounds(0,0, 1200, 704);
				camera.setChaseEntity(null);
				camera.setCenter(600, 352);
				parentScene.unloadScene();
				resourcesManager.unloadScene(GameOverScene.this);
				SceneManager.getInstance().restartGameScene(engine,currentLevel);
			}
		});
		prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		ButtonSprite levelbtn = new ButtonSprite(120,-250,resourcesManager.selectlevel_button_region, vbom);
		levelbtn.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null)
					resourcesManager.bubble_sound.play();
				// Unlike restart, this path also removes the HUD, unloads game textures, clears
				// the checkpoint and zeroes the temporary coin count.
				camera.setHUD(null);
				camera.setBounds(0,0, 1200, 704);
				camera.setChaseEntity(null);
				camera.setCenter(600, 240);
				// Worlds hold 20 levels each: level 20 gives world 0 and level 21 gives world 1.
				resourcesManager.setLevelSelectWorld = (currentLevel-1)/20;
				ResourcesManager.getInstance().unloadGameTextures();
				parentScene.unloadScene();
				resourcesManager.unloadScene(GameOverScene.this);
				resourcesManager.checkpointReached = false;
				prefsGP.edit().putInt("coinsCollectedtmp", 0).commit();
				SceneManager.getInstance().loadLevelSelectScene(engine);
			}
		});
		float achievowandleran =-120;
		float ownerw = 0;
		float ownerl = 120;
		
		// Third-party store builds move the Play Games buttons off-screen
		if(resourcesManager.isThirdPartyStoreVersion){
			// The usual x slots are -120, 0 and 120. Here the store button takes the centre slot.
			achievowandleran = -1000;
			ownerw = -1000;
			ownerl =0;
		}
		
		ButtonSprite achievlvl = new ButtonSprite(achievowandleran,250,resourcesManager.achievements_button_region, vbom);
		achievlvl.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(ResourcesManager.getInstance().bubble_sound!=null)
					ResourcesManager.getInstance().bubble_sound.play();
				// When not connected, a tap only starts connecting, so a second tap is needed to
				// open the achievements screen.
				if(ResourcesManager.getInstance().mGoogleApiClient.isConnected()){
					ResourcesManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(resourcesManager.mGoogleApiClient),1234567);
				}else{
					ResourcesManager.getInstance().mGoogleApiClient.connect();
				}
			}
		});
		ButtonSprite leaderlvl = new ButtonSprite(ownerw,250,resourcesManager.leaderboards_button_region, vbom);
		leaderlvl.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(ResourcesManager.getInstance().bubble_sound!=null)
					ResourcesManager.getInstance().bubble_sound.play();
				if(resourcesManager.mGoogleApiClient.isConnected()){
					resourcesManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(resourcesManager.mGoogleApiClient),123456);
				}else{
					resourcesManager.mGoogleApiClient.connect();
				}
			}
		});
		ButtonSprite storelvl = new ButtonSprite(ownerl,250,resourcesManager.store_button_region, vbom);
		storelvl.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(ResourcesManager.getInstance().bubble_sound!=null)
					ResourcesManager.getInstance().bubble_sound.play();
				
				// Modal update and touch, but not modal draw, keep this dialog visible under the
				// store while it stops updating and receiving touches.
				setChildScene(new StoreScene(camera, resourcesManager, vbom,GameOverScene.this,engine,false,null,false), false,true,true);
			}
		});
		float achiv_levdr_btnwh = 0.6f;
		leaderlvl.setScale(achiv_levdr_btnwh);
		achievlvl.setScale(achiv_levdr_btnwh);
		storelvl.setScale(achiv_levdr_btnwh);
		entity.attachChild(achievlvl);
		entity.attachChild(leaderlvl);
		entity.attachChild(storelvl);
		// Clicks reach a button only if it is registered as a touch area on this scene.
		registerTouchArea(achievlvl);
		registerTouchArea(leaderlvl);
		registerTouchArea(storelvl);
		registerTouchArea(restart);
		registerTouchArea(levelbtn);
		entity.attachChild(restart);
		entity.attachChild(levelbtn);
		// This keeps each touch sequence bound to the button it began on.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.attachChild(entity);
		// The entity's alpha starts at 0 and rises to 1 over one second.
		entity.registerEntityModifier(new AlphaModifier(1,0,1));
	}
	
	
}
