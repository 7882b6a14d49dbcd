/*
 * Builds the level picker for the world held in resourcesManager.setLevelSelectWorld: twenty
 * buttons in a five-by-four grid whose lock and star state come from the "levels"
 * SharedPreferences. createScene reads the preferences, shows the ad view, builds the background
 * before the levels because createLevels later slides it, and starts the menu music only if it is
 * stopped. An unlocked button leaves through loadGameScene with its level number. The back button
 * and back key return to the world picker, and the store opens as a child scene. The scene stores
 * itself in resourcesManager.lvlSelectScene, and the back button and level buttons clear that
 * reference before leaving.
 */
package com.bellelio.scene;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.bellelio.base.BaseScene;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.manager.SceneManager.SceneType;
import com.bellelio.penguin.run.R;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;

public class LevelSelectScene extends BaseScene {
	/**
	 * entity holds the level buttons, labels and stars; all holds entity plus the back and store
	 * buttons and is attached to the scene last.
	 */
	private Entity entity, all;
	private Sprite bg;
	private SharedPreferences prefs;
	private Music music;

	@Override
	public void createScene() {
		// Mode 0 opens the preferences file privately to this app.
		prefs = resourcesManager.activity.getSharedPreferences("levels", 0);
		if( resourcesManager.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true")){
			resourcesManager.activity.loadInterstitial();
		}
		resourcesManager.activity.setAdVisible(true);
		resourcesManager.gameFinishedInApp = true;
		
		all = new Entity();
		// The order matters: createLevels shifts bg by the world index, so bg must already exist
		// when it runs.
		createBackground();
		createLevels();
		
		music = ResourcesManager.getInstance().menu_music;
		if (music != null ) {
			// The music is rewound and started only when stopped, so returning here while it plays
			// does not restart it.
			if(music.isPlaying()!=true){
				music.seekTo(0);
				music.play();
			}
		}
		resourcesManager.lvlSelectScene = this;
	}


	private void createBackground() {

		// The 5000-wide background is centred at x 2475; createLevels moves it left by 1250 per
		// world to show that world's part.
		bg = new Sprite(2475, 352, 5000, 720,
				resourcesManager.load_screen_region, vbom) {
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(bg);

	}

	private void createLevels() {
		entity = new Entity();

		ButtonSprite backbutton = new ButtonSprite(
				120,
				120,
				resourcesManager.back_button_region,
				vbom);
		backbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();

				// The ad view is hidden and textures and the scene are unloaded before the world
				// picker is loaded with the current world, so it opens on the world just viewed.
				resourcesManager.activity.setAdVisible(false);
				ResourcesManager.getInstance().unloadLevelSelectTextures();
				resourcesManager.lvlSelectScene = null;
				resourcesManager.unloadScene(LevelSelectScene.this);
				SceneManager.getInstance().loadWorldSelectScene(engine, resourcesManager.setLevelSelectWorld);
			}
		});
		all.attachChild(backbutton);
		registerTouchArea(backbutton);
		
		
		ButtonSprite storebutton = new ButtonSprite(
				1070,
				150,
				resourcesManager.store_button_region,
				vbom);
		storebutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (resourcesManager.bubble_sound != null)
					resourcesManager.bubble_sound.play();
			
				// Here the flags are false, true, true for modal draw, update and touch: this
				// scene stays drawn behind the store but neither updates nor takes touches while
				// it is open.
				setChildScene(new StoreScene(camera, resourcesManager,vbom, LevelSelectScene.this, engine, false, null, false), false, true, true);
			
			
			}
		});
		all.attachChild(storebutton);
		registerTouchArea(storebutton);
	
		// j counts rows from the top and i counts columns, giving twenty levels per world.
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 5; i++) {

				
				// For example, world 1, row j 2, column i 3 gives 1*20 + 4 + 2*5 = 34, so world 0
				// holds levels 1 to 20.
				final int lvlsCount = resourcesManager.setLevelSelectWorld * 20 + (i + 1) + j * 5;
				
				// The lock default is true, so a level never written to preferences shows as
				// locked; the star default 0 means not completed.
				boolean lock = prefs.getBoolean("levels_" + lvlsCount + "_lock", true);
				final int star = prefs.getInt("levels_" + lvlsCount + "_star", 0);
				
				// Level 1 is always playable whatever is stored.
				if (lvlsCount == 1) {
					lock = false;
				}
				
				// For i 3 and j 2 the button sits at x 300 + 450 = 750 and y 590 - 300 = 290.
				ButtonSprite button = new ButtonSprite(
						300+i*150, 
						590 - j * 150,
						resourcesManager.blank_button_region, 
						vbom);
				entity.attachChild(button);			
				
				if (!lock) {
					button.setOnClickListener(new OnClickListener() {
						 
							@Override
							public void onClick(ButtonSprite pButtonSprite,
									float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								if (resourcesManager.bubble_sound != null)
									resourcesManager.bubble_sound.play();
								
								if (music != null)
									music.pause();
								// The scene reference is cleared and the level number recorded
								// before loadGameScene takes over.
								resourcesManager.lvlSelectScene = null;
								resourcesManager.unloadScene(LevelSelectScene.this);
								resourcesManager.currentLevelForLoading = lvlsCount;
								SceneManager.getInstance().loadGameScene(
										engine,
										lvlsCount);
							}
						});
					
						// Only unlocked buttons are registered, so locked ones never receive
						// touches.
						registerTouchArea(button);
						
						// every 10th level is a castle level
						if((lvlsCount%20)==0 || (lvlsCount%20)==10){
							// A castle sprite replaces the number label on these levels, for
							// example 10, 20 and 30.
							Sprite castle = new Sprite(button.getX(),
									button.getY(),
									resourcesManager.castle_lvlselect_region,
									vbom);
							entity.attachChild(castle);	
						}else{
							Text text = new Text(button.getX(),
								button.getY() - 5, resourcesManager.font, String.valueOf(lvlsCount),
								vbom);
							text.setScale(0.75f);
							entity.attachChild(text);	
						}
						
						if(star>0){

							TiledSprite stars = new TiledSprite(
									button.getX(), 
									button.getY() - 50, 
									resourcesManager.stars_levelselect_region, 
									vbom);
							// A stored count of 1 to 3 maps to tile 0 to 2 of the star strip.
							stars.setCurrentTileIndex(star - 1);
							entity.attachChild(stars);	
						}
					
				} else {
					// A locked button only switches to tile 2; it gets no listener and no touch
					// area.
					button.setCurrentTileIndex(2);
				}
			}
		}
		
		// World 0 keeps x 2475, world 1 gives 1225, world 2 gives -25 and world 3 gives -1275, the
		// same frames LoadingScene.changeFrame uses.
		bg.setX( bg.getX() - resourcesManager.setLevelSelectWorld*1250);

		
		all.attachChild(entity);
		attachChild(all);
	
		// With this on, the touch area that received the press keeps getting the move and release
		// events.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void onBackKeyPressed() {
		if (resourcesManager.bubble_sound != null)
			resourcesManager.bubble_sound.play();

		// With the store open, the back key only closes the store and resets its shared state;
		// otherwise it returns to the world picker for the current world.
		if (this.getChildScene() != null) {
			clearChildScene();
			resourcesManager.storeOpened = false;
			resourcesManager.storeScene = null;
			resourcesManager.unloadShopTextures();
		}else{
			resourcesManager.activity.setAdVisible(false);
			ResourcesManager.getInstance().unloadLevelSelectTextures();
			SceneManager.getInstance().loadWorldSelectScene(engine, resourcesManager.setLevelSelectWorld);
		}
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_LEVELSELECT;
	}

	@Override
	public boolean onKeyPressed(final int keyCode,
			final KeyEvent pKey) {
		
		return false;
	}
}
