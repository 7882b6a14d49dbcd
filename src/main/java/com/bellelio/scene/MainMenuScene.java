/*
 * Shows the title screen: a MenuScene child with play and sound items over a background with
 * looping twinkle sprites. createScene also prepares persistent state: it counts starts and plays,
 * seeds default volumes and applies them to the engine's music and sound managers, and unlocks
 * level 1. If a Google API client exists and is not connected, it connects it. onMenuItemClicked
 * dispatches by item ID, with play opening the world picker at world 0. The back key ends the
 * process.
 */
package com.bellelio.scene;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.bellelio.base.BaseScene;
import com.bellelio.extras.SoundAdjustScreen;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.manager.SceneManager.SceneType;

import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;

public class MainMenuScene extends BaseScene implements IOnMenuItemClickListener {

	private MenuScene menuChildScene;
	/**
	 * IDs run 0 to 6, but createMenuChildScene adds only the play and sound items.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = MENU_PLAY+1;
	private final int MENU_EXIT = MENU_PLAY+2;
	private final int MENU_SOUND = MENU_PLAY+3;
	private final int MENU_RATE = MENU_PLAY+4;
	private final int MENU_SHARE = MENU_PLAY+5;
	private final int MENU_OTHER = MENU_PLAY+6;
	private SharedPreferences prefs;
	private Music music;
	
	
	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------

	@Override
	public void createScene() {
		resourcesManager.activity.setAdVisible(false);
		setTouchAreaBindingOnActionDownEnabled(true);
		createBackground();
		createMenuChildScene();
		camera.setChaseEntity(null);
		
		prefs = ResourcesManager.getInstance().activity.getSharedPreferences("sound", 0);
		
		// commit writes synchronously, so the incremented start count is saved before the scene
		// continues.
		prefs.edit().putInt("firstStart", prefs.getInt("firstStart", 0)+1).commit();
		// The default -100 marks a value never stored; on first run music gets 0.2 and effects 1.
		if(prefs.getFloat("sound_music", -100f)<0f){
			prefs.edit().putFloat("sound_music", 0.2f).commit();
		}
		if(prefs.getFloat("sound_effects", -100f)<0f){
			prefs.edit().putFloat("sound_effects", 1f).commit();
		}
		
		// The fallback of 1 is never read, because both keys were seeded just above.
		ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume(prefs.getFloat("sound_music", 1));
		ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume(prefs.getFloat("sound_effects", 1));
		
	
		music = ResourcesManager.getInstance().menu_music;
		if (music != null ) {
	
			if(music.isPlaying() != true){
				music.play();
			}
		}
		
		// The countdown scene is created here and given this scene and the menu music.
		resourcesManager.countDownScene = new CountDownScene(resourcesManager, vbom,this, music);
		
		
		// This local prefs shadows the field and is reused below for the "levels" file.
		SharedPreferences prefs = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", 0);
		prefs.edit().putInt("timesPlayedGP", prefs.getInt("timesPlayedGP", 0)+1).commit();

		prefs = ResourcesManager.getInstance().activity.getSharedPreferences("levels", 0);

		// Writing level 1 unlocked on every menu start matches LevelSelectScene always treating
		// level 1 as open.
		prefs.edit().putBoolean("levels_1_lock", false).commit();
			//levels_"+i+"_lock (default true), levels_"+i+"_star (3 stars - 0 not done)
			//all levels are locked by default

		if( ResourcesManager.getInstance().mGoogleApiClient !=null && ResourcesManager.getInstance().mGoogleApiClient.isConnected() != true)
			ResourcesManager.getInstance().mGoogleApiClient.connect();
	
	}

	@Override
	public void onBackKeyPressed() {
		// The ad view is destroyed before System.exit ends the whole process.
		resourcesManager.activity.destroyAdView();
		System.exit(0);
	}

	
	
	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		if(resourcesManager.bubble_sound!=null)
			resourcesManager.bubble_sound.play();
		
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			
			// Menu textures are unloaded before the world picker loads, always starting at world
			// 0.
			ResourcesManager.getInstance().unloadMenuTextures();
			SceneManager.getInstance().loadWorldSelectScene(engine,0);
			return true;
		case MENU_OPTIONS:
			return true;
		case MENU_RATE:
			// The market URI opens the store page of this app's own package.
			Intent	intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+activity.getPackageName()));
		
			activity.startActivity(intent);
			return true;
			
		case MENU_OTHER:
			
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Games"));
			activity.startActivity(intent);
			
			return true;
			
		case MENU_SOUND:
			
			// The sound screen replaces the menu as this scene's child and receives the menu
			// scene.
			setChildScene(new SoundAdjustScreen(vbom, this, menuChildScene));
			
			return true;
		case MENU_EXIT:
			System.exit(0);
			return true;
		default:
			return false;
		}
	}
	
	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------
	
	private void createBackground()
	{
		Sprite sprite = new Sprite(600, 352 ,    1200, 704 ,resourcesManager.loadingregion, vbom) {
		    protected void preDraw(GLState pGLState, Camera pCamera) {
		        super.preDraw(pGLState, pCamera);
		        pGLState.enableDither();
		    }
		};
		attachChild(sprite);
	}

	private void createMenuChildScene()
	{
		menuChildScene = new MenuScene(camera);

		// The decorator scales the item to 1.1 while selected and back to 1 otherwise.
		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.1f, 1);
		
		final IMenuItem soundMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SOUND, resourcesManager.sound_region, vbom), 1.1f, 1);
		
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(soundMenuItem);

		// buildAnimations runs before setPosition, so the positions set next are the ones shown.
		menuChildScene.buildAnimations();

		menuChildScene.setBackgroundEnabled(false);
		playMenuItem.setPosition(600, 130);
		soundMenuItem.setPosition(1130, 640);
		
		menuChildScene.setOnMenuItemClickListener(this);
		
		// twinkling effect sprites
			float xx[] = {410.0f,314.0f,450.0f,530.0f,670.0f,750.0f,890.0f,640.0f,320.0f,790.0f};
			float yy[] = {530.0f,370.0f,430.0f,370.0f,460.0f,370.0f,470.0f,360.0f,460.0f,450.0f}; 
		for(int i=0;i<xx.length;i++){
			AnimatedSprite ss = new AnimatedSprite(xx[i], yy[i],
					resourcesManager.menu_effects_region, 
					vbom);
			// Each sprite starts at scale 0, so it is invisible until its first grow step.
			ss.setScale(0);
			attachChild(ss);
			
			Random rand = new Random();
			// Each loop waits 1 to 2 times a factor in [1, 2), so 1 up to nearly 4 seconds, then
			// grows to 0.35 over 0.6 s and shrinks back over 0.6 s.
			LoopEntityModifier modifier = new LoopEntityModifier(
					new SequenceEntityModifier(
							new DelayModifier((rand.nextInt(2)+1)*(1+rand.nextFloat())),
							new ScaleModifier(0.6f,0f, 0.35f),
							new ScaleModifier(0.6f,0.35f, 0f,
									new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}
								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {

								}
							})));
			// A separate endless loop turns the sprite by 1 to under 3 degrees every 0.06 s, so
			// each one spins at its own speed.
			ss.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.06f, rand.nextInt(2)+1+rand.nextFloat())));
			ss.registerEntityModifier(modifier);
			
		}
		// The menu is attached as the child scene only after its items are placed and the twinkle
		// sprites are added to the parent.
		setChildScene(menuChildScene);

	}


	@Override
	public boolean onKeyPressed(final int keyCode,
			final KeyEvent pKey) {
		
		return false;
	}
}
