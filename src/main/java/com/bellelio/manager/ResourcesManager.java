/*
 * Holds one shared instance that owns the game's textures, fonts, sounds and music, along with
 * scene references and per-run state that other classes read and write. prepareManager must run
 * first, because every loader reads engine or activity from the instance. Each graphics loader
 * sets the static asset base path on its factory, adds regions to an atlas, packs a buildable
 * atlas with a BlackPawn builder and then uploads it. The matching unload or reload methods only
 * drop or re-upload the GPU copy, so a later call does not rebuild. Game graphics depend on the
 * level: a boss sheet and a background set are chosen by level band, and every multiple of 10 gets
 * the castle background. Physics worlds and scenes are torn down on the UI thread.
 */
package com.bellelio.manager;

import android.graphics.Color;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.bellelio.penguin.run.GameActivity;
import com.bellelio.scene.CountDownScene;
import com.bellelio.scene.GameScene;
import com.bellelio.scene.LevelSelectScene;
import com.bellelio.scene.StoreScene;
import com.bellelio.scene.WorldSelectScene;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXTileSet;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Reached through getInstance(). The constructor is public, so an instance made with new would
 * share none of the engine, activity or regions that prepareManager and the loaders put on the
 * singleton.
 */
public class ResourcesManager
{
    //---------------------------------------------
    // VARIABLES / OPTIONS / VERSIONS
    //---------------------------------------------
	public boolean isThirdPartyStoreVersion = false;
	
    //---------------------------------------------
    // VARIABLES FOR RATING
    //---------------------------------------------
	public boolean rateLater = false;
	
    //---------------------------------------------
    // VARIABLES FOR LEVELSELECT/WORLDSELECT
    //---------------------------------------------
	public int setLevelSelectWorld = -1;
    //---------------------------------------------
    // VARIABLES FOR INAPPS
    //---------------------------------------------
	public int totolLevels = 80;
	/**
	 * Flag with a default of true. No method in this class reads or writes it, so any meaning it
	 * has comes from the classes that hold the shared instance.
	 */
	public boolean gameFinishedInApp = true;
	
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
	public LevelSelectScene lvlSelectScene = null;
	/**
	 * Cached scene references start as null, and no method in this class creates or clears them.
	 */
	public WorldSelectScene worldSelectScene = null;
	public StoreScene storeScene = null;
    
    //---------------------------------------------
    // DIALOG SIZE VARIABLES
    //---------------------------------------------
    public float dialogrectwidth = 620;
    /**
     * Dialog rectangle size, 620 wide by 1000 high. Nothing in this class changes these values.
     */
    public float dialogrectheight = 1000;
    
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    public int currentLevelForLoading = 0;
    
    /**
     * Checkpoint state for the current run. No method in this class resets these fields, so code
     * that starts a fresh level has to clear checkpointReached and the coordinates itself, or the
     * old checkpoint carries over.
     */
    public boolean checkpointReached = false;
    public int score = 0;
    public float checkpointPositionX = 0;
    public float checkpointPositionY = 0;
    public int timeCheckpoint;

    //---------------------------------------------
    // CLASS LOGIC VARIABLES
    //---------------------------------------------

    public Engine engine;
    /**
     * engine, activity, camera and vbom are all set together by prepareManager. Before that call
     * they are null, and every loader that reaches activity or engine throws.
     */
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;
    /**
     * A single Random shared by all users of the instance, created once when the class loads.
     */
    public Random random = new Random();
    /**
     * Assigned through setGameScene. It is not set anywhere else in this class.
     */
    public GameScene gameScene;
    public boolean storeOpened = false;
    
	/**
	 * The boss-fight flag and sound start out false and null. This class never assigns them.
	 */
	public boolean isBossFight = false;
	public Sound bossFightSound = null;
	
    public float maxXBounds;
    /**
     * Google Play services client stored on the shared instance. This class only holds the
     * reference.
     */
    public GoogleApiClient mGoogleApiClient;
   
    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------
    
    //---------------------------------------------
    // SPLASH SCREEN GRAPHICS
    //---------------------------------------------
    private BitmapTextureAtlas splashTextureAtlas;
    /**
     * Set by loadSplashScreen and set back to null by unloadSplashScreen, so it is usable only
     * between those two calls.
     */
    public ITextureRegion splash_region;

    // ---------------------------------------------
    // WORLD SELECT GFX
    // ---------------------------------------------
    private BuildableBitmapTextureAtlas worldSelectTextureAtlas1;
    /**
     * The three world-select atlases are created only in loadWorldSelectGraphics. loadWorldSelect
     * and unloadWorldSelectTextures dereference them directly, so that method has to run first.
     */
    private BuildableBitmapTextureAtlas worldSelectTextureAtlas2;
    private BuildableBitmapTextureAtlas worldSelectTextureAtlas3;
    
    /**
     * These regions keep pointing into their atlas while it is unloaded. They draw correctly again
     * once loadWorldSelect re-uploads the atlas, because the buildable atlas keeps its sources.
     */
    public ITextureRegion world_light_region;
    public ITextureRegion world_progress_region;
    public ITextureRegion world_coin_region;
    public ITextureRegion world_free_region;
    public ITextureRegion world_bg_region;
    
    public ITiledTextureRegion world_select_back_button_region;
    public ITiledTextureRegion world_select_add_button_region;
    public ITiledTextureRegion world_select_shop_button_region;
    public ITiledTextureRegion world_select_freead_button_region;
    
    /**
     * Four-frame strips, 4 columns by 1 row, and each strip sits alone on a 2048x512 atlas. That
     * caps each frame at 2048 / 4 = 512 pixels wide and 512 high.
     */
    public ITiledTextureRegion unlockworld_bg_region;
    public ITiledTextureRegion lockedworld_bg_region;
    
    // ---------------------------------------------
    // LEVEL SELECT GFX
    // ---------------------------------------------
    private BuildableBitmapTextureAtlas levelSelectTextureAtlas;
    
    /**
     * Level-select regions all live on levelSelectTextureAtlas. They are filled by
     * loadLevelSelectGraphics and re-uploaded by loadLevelSelect.
     */
    public ITiledTextureRegion blank_button_region;
    public ITiledTextureRegion back_button_region;
    public ITiledTextureRegion change_button_region;
    public ITiledTextureRegion stars_levelselect_region;
    public ITiledTextureRegion selectlevel_button_region;
    public ITiledTextureRegion store_button_level_region;
    
    public ITextureRegion castle_lvlselect_region;
    //---------------------------------------------
    // MENU GRAPHICS
    //---------------------------------------------
    
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    
    public ITextureRegion play_region;
    public ITextureRegion sound_region;
    public ITextureRegion sound_adjust_region;
    public ITextureRegion sound_bg_region;
    
    public ITiledTextureRegion slider_button_region;
    public ITiledTextureRegion menu_effects_region;

    //---------------------------------------------
    // GAME GRAPHICS
    //---------------------------------------------
    
    public BuildableBitmapTextureAtlas gameTextureAtlas;
    /**
     * Game atlases 1 to 3 are created and built once, then only reloaded per level. Atlas 4
     * receives background images and atlas 6 the boss sheet, both on level loads. Atlases 5, 7 and
     * Default are built and loaded once, on the first call, and unloadGameTextures never unloads
     * them.
     */
    public BuildableBitmapTextureAtlas gameTextureAtlas2;
    public BuildableBitmapTextureAtlas gameTextureAtlas3;
    public BuildableBitmapTextureAtlas gameTextureAtlas4;
    public BuildableBitmapTextureAtlas gameTextureAtlas5;
    public BuildableBitmapTextureAtlas gameTextureAtlas6;
    public BuildableBitmapTextureAtlas gameTextureAtlas7;
    public BuildableBitmapTextureAtlas gameTextureAtlasDefault;
    
    /**
     * Background layers for the current level: one region for castle levels and two for the other
     * bands. The list is cleared and refilled only when the band changes, which loadedBackground
     * tracks.
     */
    public ArrayList<ITextureRegion> backgroundRegions = new ArrayList<ITextureRegion>();
    /**
     * Code for the background set now in backgroundRegions: 0 before any load, 1 desert, 2
     * rainforest, 4 wild west, 5 lava cave and 7 castle. loadGameGraphics compares against it to
     * avoid adding the same set twice in a row.
     */
    private int loadedBackground = 0;
    
    public ITextureRegion house_region;
    public ITextureRegion mushroom_region;
    public ITextureRegion dpad;
    public ITextureRegion sea_back_region;
    public ITextureRegion swim_bubble_region;
    public ITextureRegion platform_circle_region;
    public ITextureRegion coins_bg_region;
    public ITextureRegion relive_bg_region;
    public ITextureRegion chain_region;
    public ITextureRegion chain2_region;

    public ITextureRegion flag1_region;
    public ITextureRegion baloon_region;
    public ITextureRegion keepout_icon_region;
    public ITextureRegion background_under_bonus;

    /**
     * Boss sprite sheet for the current level's band. loadGameGraphics reassigns it on every call,
     * using the thresholds shown there.
     */
    public ITiledTextureRegion skeleton_region;
    
    public ITiledTextureRegion bonus_block_region;
    public ITiledTextureRegion destroyblock_region;
    public ITiledTextureRegion stand_destroyblock_region;
    public ITiledTextureRegion bonus_star_region;
    public ITiledTextureRegion coin_region;
    public ITiledTextureRegion diamond_region;
    public ITiledTextureRegion clouds_bonus_region;
    public ITiledTextureRegion flame_bullet_region;
    public ITiledTextureRegion moving_platform_region;
    public ITiledTextureRegion platforms_region;
    
    public ITiledTextureRegion confirmbutton_region;
    public ITiledTextureRegion cancelbutton_region;
    public ITiledTextureRegion achievements_button_region;
    public ITiledTextureRegion leaderboards_button_region;
    public ITiledTextureRegion plus_coins_button_region;
    public ITiledTextureRegion resume_button_region;
    public ITiledTextureRegion restart_button_region;
    
    public ITiledTextureRegion complete_stars_region;
    public ITiledTextureRegion trampoline_region;
    public ITiledTextureRegion beetle_region;
    public ITiledTextureRegion snowball_region;
    public ITiledTextureRegion egg_region;
    
    public ITiledTextureRegion bird_region;
    public ITiledTextureRegion frog_region;
    public ITiledTextureRegion spider_region;
    public ITiledTextureRegion cannon_region;
    public ITiledTextureRegion boss_bone_region;
    public ITiledTextureRegion flower_shot_region;
    public ITiledTextureRegion cactus_region;
    public ITiledTextureRegion flag2_region;
    public ITiledTextureRegion fireball_enemy_region;
    
    public ITiledTextureRegion falling_block_enemy_region;
    public ITiledTextureRegion flying_fish_enemy_region;
    
    public ITiledTextureRegion snail_region;
    public ITiledTextureRegion vbird_region;
    public ITiledTextureRegion sea_bomb_region;
    public ITiledTextureRegion sea_fish_region;
    public ITiledTextureRegion crab_region;
    public ITiledTextureRegion octopus_region;
    public ITiledTextureRegion saw_region;
    
    public ITiledTextureRegion hedgehog_region;
    public ITiledTextureRegion turtle_region;
    public ITiledTextureRegion bee_region;
    
    public ITiledTextureRegion store_button_region;
    public ITiledTextureRegion store_small_button_region;
    
    public ITextureRegion loadingregion; // background
    public ITextureRegion load_screen_region; // center
    
    //---------------------------------------------
    // GAME BUTTONS
    //---------------------------------------------
    
    public ITiledTextureRegion dpad_button;
    public ITiledTextureRegion jump_arrow_button_region;
    public ITiledTextureRegion pause_button_region;
    public ITiledTextureRegion down_button_region;
    public ITiledTextureRegion arrow150_button_region;
    public ITiledTextureRegion shot_button_region;

    //---------------------------------------------
    // GAME BONUS ICONS
    //---------------------------------------------
    public ITiledTextureRegion relive_icon_region;
    public ITiledTextureRegion close_button_region;
    public ITiledTextureRegion power_icon_region;
    public ITiledTextureRegion bomb_icon_region;
    public ITiledTextureRegion shield_icon_region;
    public ITiledTextureRegion show_icon_region;
    
    //---------------------------------------------
    // GAME PLAYER
    //---------------------------------------------
    
    public ITiledTextureRegion player_region;
    
    //---------------------------------------------
    // STORE
    //---------------------------------------------
    
    public ITiledTextureRegion storeIcons;
    /**
     * One column by two rows gives two frames stacked vertically.
     */
    public ITiledTextureRegion buyButton;
    
    public ITextureRegion shop_free_region;
    public ITextureRegion shop_coin_buy_bg_region;
    public ITextureRegion shop_light_region;
    public ITextureRegion shop_progress_region;
    public ITextureRegion shop_tools_buy_bg_region;
    public ITextureRegion shop_adwatch_region;
    
    public ITiledTextureRegion shop_coin_button_region;
    public ITiledTextureRegion shop_freead_button_region;
    public ITiledTextureRegion shop_tools_button_region;
    public ITiledTextureRegion shop_buy_button_region;
    public ITiledTextureRegion shop_close_button_region;
    
    /**
     * Public and created only by loadShopGraphics. loadShop and unloadShopTextures dereference
     * both shop atlases without a null check.
     */
    public BuildableBitmapTextureAtlas shopTextureAtlas1;
    public BuildableBitmapTextureAtlas shopTextureAtlas2;
    
    
    
    //---------------------------------------------
    // SHARED GRAPHICS
    //---------------------------------------------
    private BuildableBitmapTextureAtlas sharedTextureAtlas;
    
    //---------------------------------------------
    // FONT GRAPHICS
    //---------------------------------------------
    
    public Font font; // font
    public Font fontSmall; // smallfont
    public Font fontBlack; // black font
    public Font fontLoad; // loadingfont
    
    //---------------------------------------------
    // COUNT DOWN SCENE
    //---------------------------------------------
    public CountDownScene countDownScene;

    //---------------------------------------------
    // GAME AUDIO
    //---------------------------------------------
    
    public Music menu_music;    // menu

    /**
     * world1_music and the tracks below are created in LoadSounds. They stay null if an earlier
     * asset in that method threw.
     */
    public Music world1_music;
    public Music castle_music;  // castle
    public Music boss_music;    // boss

    public Music clouds_music;   // clouds bonus
    public Music water_music;    // water bonus 
    public Music underground_music;  // underground
    public Music star_music;     // star

    public Sound bubble_sound;
    public Sound jump_sound;
    public Sound shot_sound;
    public Sound gameover_sound;
    public Sound hit_sound;
    public Sound killed_by_bullet_sound;
    public Sound coin_sound;
    public Sound bonus_sound;
    public Sound iceblock3_sound;
    public Sound sliding_bounce_sound;
    public Sound falling_block_sound;
    public Sound baloon_sound;
    public Sound bird_stone_sound;
    public Sound expolosion_sound;
    public Sound ghost_sound;
    public Sound flying_fish_sound;
    public Sound pipe_enter_sound;
    public Sound player_decrease_size;
    public Sound jump_water_sound;

    public Sound mushroom_appear_sound;
    public Sound mushroom_catch_sound;
    public Sound trampoline_sound;
    public Sound trampoline_jump_sound;

    public Sound levelcomplete_sound;
    public Sound highScore_sound;
    public Sound runningtime_sound;
    public Sound flag_down_sound;
    public Sound snowman_sound;
    
    public Sound hitblock_sound;
    public Sound block_destroyed_sound;
    
    /**
     * The boss sounds stay null until the matching loadBoss method runs. Those methods test for
     * null, so a repeated call loads nothing new, and nothing here releases the sounds afterwards.
     */
    public Sound boss1_walk_music = null;
    public Sound boss2_walk_music = null;
    public Sound boss2_plant_music = null;
    public Sound boss2_jump_music = null;
    public Sound boss2_start_attack_music = null;
    public Sound boss5_sound_music = null;
    public Sound boss6_sound_music = null;
    public Sound boss7_catch_music = null;
    public Sound boss7_shot_music = null;
    
    
    //---------------------------------------------
    // INSTANCE
    //---------------------------------------------
    
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public ResourcesManager()
    {
    	
    }
    
    //---------------------------------------------
    // LOAD/UNLOAD FUNCTIONS
    //---------------------------------------------
    
    public void LoadSounds()
	{
	    // The asset base path is a static setting on SoundFactory, shared by every caller. Each
	    // sound loader sets it before creating sounds, so bare file names resolve under mfx/.
	    SoundFactory.setAssetBasePath("mfx/");
	    // A single try covers all music and sounds. If any asset throws IOException, loading stops
	    // at that point, the exception is only printed, and every field assigned after it stays
	    // null.
	    try
	    {
	    	// ---------------------------------------------
			// MUSIC
			// ---------------------------------------------
	    	 MusicFactory.setAssetBasePath("mfx/");
		    	// Background tracks are set to loop, so they keep playing until stopped.
		    	menu_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "menu_music.mp3");
		        	menu_music.setLooping(true);
		        
		        world1_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "world1_music.mp3");
		        	world1_music.setLooping(true);
		        
		        castle_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "castle_music.mp3");
		        	castle_music.setLooping(true);
		        	
		        boss_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "boss_music.mp3");
		        	boss_music.setLooping(true);
		        	
		        clouds_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "clouds_bonus.mp3");
		        	clouds_music.setLooping(true);
		        water_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "water_bonus.mp3");
		        	water_music.setLooping(true);
		        underground_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "underground_bonus.mp3");
		        	underground_music.setLooping(true);
		        	
		        
		        // star_music gets no setLooping call, unlike the tracks above.
		        star_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "star_bonus.mp3");
	            
	            
	       	// ---------------------------------------------
			// SOUNDS
			// ---------------------------------------------
	    	bubble_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "click.mp3");
	        coin_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "coin.mp3");
	        jump_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "jump.mp3");
	        levelcomplete_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "levelclear.mp3");
	        jump_water_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "jump_water.mp3");
	        
	        mushroom_appear_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mushroom_appear.mp3");
	        mushroom_catch_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mushroom_catch.mp3");
	        player_decrease_size = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "pipe_enter.mp3");
	        trampoline_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "trampoline.mp3");
	        trampoline_jump_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "trampoline_jump.mp3");
	        
	    	gameover_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "gameover.mp3");
	    	hitblock_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hit_block.mp3");
	    	block_destroyed_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "block_destroyed.mp3");
	    	pipe_enter_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "player_decrease.mp3");
	    	shot_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "shot.mp3");
	    	killed_by_bullet_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "killed_by_bullet.mp3");
	    	flag_down_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "flag_down.mp3");
	    	
	    	
	    	bonus_sound 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "diamond.mp3");
	    	iceblock3_sound 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ice_block3.mp3");
	    	sliding_bounce_sound 	= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sliding_bounce.mp3");
	    	falling_block_sound 	= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "falling_block.mp3");
	    	baloon_sound 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "baloon.mp3");
	    	bird_stone_sound 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bird_stone.mp3");
	    	expolosion_sound 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "explosion.mp3");
	    	ghost_sound 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ghost.mp3");
	    	flying_fish_sound 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "flying_fish.mp3");
	    	highScore_sound 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "high_score.mp3");
	    	runningtime_sound 		= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "running_time.mp3");
	    	snowman_sound 			= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "snowman.mp3");
	    	hit_sound 				= SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_ground.mp3");
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
    
    /**
     * Loads the walk sound used with the boss1 sheet. The null check makes repeat calls cost
     * nothing.
     */
    public void loadBoss12Sounds()
	{
	    SoundFactory.setAssetBasePath("mfx/");
	    try
	    {
	    	if(boss1_walk_music == null)
	    		boss1_walk_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss1_walk.mp3");
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
    /**
     * Loads four sounds behind one null test on boss2_walk_music, which is assigned first. Once
     * that field is set, later calls skip the whole group.
     */
    public void loadBoss34Sounds()
	{
	    SoundFactory.setAssetBasePath("mfx/");
	    try
	    {
	    	if(boss2_walk_music == null)
			{
	    		boss2_walk_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_walk.mp3");
	    		boss2_plant_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_ground.mp3");
	    		boss2_jump_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_jump.mp3");
	    		boss2_start_attack_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_start_fight.mp3");
			}
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
    
    /**
     * Loads one sound on first use. Later calls find the field set and do nothing.
     */
    public void loadBoss5Sounds()
	{
	    SoundFactory.setAssetBasePath("mfx/");
	    try
	    {
	    	if(boss5_sound_music == null)
	    		boss5_sound_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss5_sound.mp3");
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
    
    /**
     * Same lazy pattern as above, for a single attack sound.
     */
    public void loadBoss6Sounds()
	{
	    SoundFactory.setAssetBasePath("mfx/");
	    try
	    {
	    	if(boss6_sound_music == null)
	    		boss6_sound_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss6_attack.mp3");
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
    
    /**
     * Loads two sounds but tests only boss7_catch_music, the first one assigned. Once it is set,
     * later calls skip both.
     */
    public void loadBoss78Sounds()
	{
	    SoundFactory.setAssetBasePath("mfx/");
	    try
	    {
	    	if(boss7_catch_music == null)
			{
	    		boss7_catch_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss7_catch.mp3");
        		boss7_shot_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss7_shot.mp3");
			}
	    } catch (IOException e)
	    {
	        e.printStackTrace();
	    }
	}
	    
    /**
     * Loads what the loading screen needs: its own stroke font and a 1024x1024 atlas holding the
     * full background and the centre image. It relies on activity being set by prepareManager, and
     * it sets both the font and bitmap base paths itself because those paths are shared static
     * state.
     */
    public void loadLoadingBack()
    {
        FontFactory.setAssetBasePath("font/");
        // Separate 512x256 texture for the 70px white font with a 2px black stroke. It uses
        // premultiplied alpha, unlike the two 1024-wide font textures in LoadFonts.
        final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fontLoad = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "font.ttf", 70, true, Color.WHITE, 2, Color.BLACK);
        // A font's texture reaches the GPU only after load(). Text drawn with fontLoad before this
        // call would have no glyph texture.
        fontLoad.load();

    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	loadingatlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    	loadingregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingatlas, activity, "background.png");
    	load_screen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingatlas, activity, "loading_background.png");
    	
    	 try
    	 {
             // Border spacing, source spacing and padding are all 0, so the two images are packed
             // edge to edge. build has to come before load, because build is what places the added
             // sources inside the atlas.
             this.loadingatlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
             this.loadingatlas.load();
         }
    	 catch (final TextureAtlasBuilderException e)
    	 {
             // A build failure is printed and load() is skipped, so the loading atlas never
             // reaches the GPU.
             e.printStackTrace();
         }
    	
    }
    /**
     * Declared after its first use. Java field scope covers the whole class, so this order has no
     * effect.
     */
    private BuildableBitmapTextureAtlas loadingatlas;
    
    /**
     * loadMenuAudio and loadMenuFonts have empty bodies, so in effect this only builds and loads
     * the menu atlas.
     */
    public void loadMenuResources()
    {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    /**
     * Creates three fonts from the same file: 70px and 40px white text with 2px and 1px black
     * strokes, and a plain 70px black font. Each font gets its own texture because a font draws
     * its glyphs into the texture it is given. Two fonts sharing one texture would overwrite each
     * other.
     */
    public void LoadFonts()
    {
    	FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
        final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 70, true, Color.WHITE, 2, Color.BLACK);
        fontSmall = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "font.ttf", 40, true, Color.WHITE, 1, Color.BLACK);
        font.load();
        fontSmall.load();
        
        final ITexture mainFontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fontBlack = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture3, activity.getAssets(), "font.ttf", 70, true, Color.BLACK);
        fontBlack.load();
    }
    
    /**
     * Re-uploads the shop atlases after unloadShopTextures. It neither creates nor builds them, so
     * loadShopGraphics must have run once or this throws on a null atlas.
     */
    public void loadShop()
    {
    	shopTextureAtlas1.load();
		shopTextureAtlas2.load();
    }
    
    /**
     * Re-uploads the three world-select atlases after unloadWorldSelectTextures.
     * loadWorldSelectGraphics must have created and built them first.
     */
    public void loadWorldSelect()
    {
    	worldSelectTextureAtlas1.load();
		worldSelectTextureAtlas2.load();
		worldSelectTextureAtlas3.load();
    }
    
    /**
     * Re-uploads the level-select atlas. loadLevelSelectGraphics must have created and built it
     * first.
     */
    public void loadLevelSelect()
    {
    	levelSelectTextureAtlas.load();
    }
    
    /**
     * Builds one 1024x512 atlas of buttons and store art used across scenes. Unlike the other
     * groups, no method here unloads or reloads it.
     */
    public void loadSharedGraphics()
    {
        sharedTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        
        // Tiled regions split the image into equal frames, given as columns then rows. 2 by 1
        // means two frames side by side, and store_icons at 5 by 2 yields ten frames.
        confirmbutton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "button_confirm.png", 2, 1);
        cancelbutton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "button_cancel.png", 2, 1);
        achievements_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "achievements_button.png", 3, 1);
        leaderboards_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "leaderboards_button.png", 3, 1);
        store_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "store_button.png", 2, 1);
        store_small_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "storeSmall_button.png", 2, 1);
        storeIcons = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "store_icons.png", 5, 2);
       	buyButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "buy_button.png", 1, 2);

        try
        {
            // A source spacing of 1 and a padding of 1 leave a gap around every packed image, so
            // bilinear filtering at a region's edge does not pull in pixels from its neighbour.
            this.sharedTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
            this.sharedTextureAtlas.load();
        }
        catch (final TextureAtlasBuilderException e)
        {
            // A build failure, such as images that do not fit in 1024x512, is only logged. load()
            // is then skipped, so the atlas never reaches the GPU.
            Debug.e(e);
        }
    }
 
    /**
     * Creates, fills, builds and loads the two 1024x1024 shop atlases. loadShop and
     * unloadShopTextures work only on the atlases this method creates.
     */
    public void loadShopGraphics()
    {
		shopTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		shopTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		
		// Switches the shared base path to the shop folder. Any later region created without
		// resetting the path would also be looked up here.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/shop/");
		
		// Atlas 1 holds the coin background and the light image. Every other shop image goes on
		// atlas 2.
		shop_coin_buy_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shopTextureAtlas1, activity, "coin_buy_bg.png");
		shop_light_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shopTextureAtlas1, activity, "world_light.png");
		
		shop_progress_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shopTextureAtlas2, activity, "world_progress.png");
		shop_free_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shopTextureAtlas2, activity, "world_free.png");
		shop_tools_buy_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shopTextureAtlas2, activity, "tools_buy_bg.png");
		shop_adwatch_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(shopTextureAtlas2, activity, "adwatch.png");
		
		shop_buy_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shopTextureAtlas2, activity, "buy_button.png", 2, 1);
		shop_close_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shopTextureAtlas2, activity, "close_button.png", 2, 1);
		shop_coin_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shopTextureAtlas2, activity, "coin_button.png", 2, 1);
		shop_freead_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shopTextureAtlas2, activity, "freead_button.png", 2, 1);
		shop_tools_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(shopTextureAtlas2, activity, "tools_button.png", 2, 1);
		
		 try
		  {
	            // The atlases are built and loaded in turn inside one try. If the first build
	            // throws, the second atlas is neither built nor loaded.
	            this.shopTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.shopTextureAtlas1.load();
	            this.shopTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.shopTextureAtlas2.load();
	      }
		  catch (final TextureAtlasBuilderException e)
		  {
	            Debug.e(e);
	      }
    }
    
    /**
     * Creates, fills, builds and loads the three world-select atlases. loadWorldSelect later
     * re-uploads them, and unloadWorldSelectTextures drops them.
     */
    public void loadWorldSelectGraphics()
    {
		// Two 2048x512 atlases each hold one four-frame strip. The 1024x1024 third atlas holds the
		// buttons and the single images.
		worldSelectTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 512, TextureOptions.BILINEAR);
		worldSelectTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 512, TextureOptions.BILINEAR);
		worldSelectTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/world_select/");
		
		world_light_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(worldSelectTextureAtlas3, activity, "world_light.png");
		world_progress_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(worldSelectTextureAtlas3, activity, "world_progress.png");
		world_coin_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(worldSelectTextureAtlas3, activity, "world_coin.png");
		world_free_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(worldSelectTextureAtlas3, activity, "world_free.png");
		world_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(worldSelectTextureAtlas3, activity, "world_background.png");
		
		world_select_back_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(worldSelectTextureAtlas3, activity, "button_prev.png", 2, 1);
		world_select_add_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(worldSelectTextureAtlas3, activity, "button_add.png", 2, 1);
		world_select_freead_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(worldSelectTextureAtlas3, activity, "button_freead.png", 2, 1);
		world_select_shop_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(worldSelectTextureAtlas3, activity, "button_shop.png", 2, 1);
		
		
		unlockworld_bg_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(worldSelectTextureAtlas1, activity, "unlockworld_background.png", 4, 1);
		lockedworld_bg_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(worldSelectTextureAtlas2, activity, "lockedworld_background.png", 4, 1);
		
		 try
		  {
	            // All three builds share one try. A failure on an earlier atlas skips building and
	            // loading the ones after it.
	            this.worldSelectTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.worldSelectTextureAtlas1.load();
	            this.worldSelectTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.worldSelectTextureAtlas2.load();
	            this.worldSelectTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.worldSelectTextureAtlas3.load();
	      }
		  catch (final TextureAtlasBuilderException e)
		  {
	            Debug.e(e);
	      }
    }
    
    /**
     * Creates, fills, builds and loads the single 1024x1024 level-select atlas.
     */
    public void loadLevelSelectGraphics()
    {
    	levelSelectTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/level_select/");
		blank_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "blank_button.png", 3, 1);
		back_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "button_prev.png", 2, 1);
		change_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "changearrow.png", 2, 1);
		// One column by three rows: three frames stacked vertically.
		stars_levelselect_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "stars.png", 1, 3);
		castle_lvlselect_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, activity, "castle.png");
		store_button_level_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "button_store.png", 2, 1);
		
		 try
		  {
	            // Spacing and padding of 1 keep the filtered edges of neighbouring images apart.
	            this.levelSelectTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.levelSelectTextureAtlas.load();
	      }
		  catch (final TextureAtlasBuilderException e)
		  {
	            Debug.e(e);
	      }
    }
    
    /**
     * Drops the GPU copies of the three atlases but keeps the atlas objects and regions, so
     * loadWorldSelect can upload them again without rebuilding.
     */
    public void unloadWorldSelectTextures()
    {
    	worldSelectTextureAtlas1.unload();
		worldSelectTextureAtlas2.unload();
		worldSelectTextureAtlas3.unload();
		
    	// System.gc is only a hint to the JVM. The texture memory is released through unload, not
    	// through this call.
    	System.gc();
    }
    /**
     * Counterpart of loadLevelSelect. It needs the atlas created by loadLevelSelectGraphics.
     */
    public void unloadLevelSelectTextures()
    {
    	levelSelectTextureAtlas.unload();
    	System.gc();
    }
    /**
     * Counterpart of loadShop. It needs both atlases created by loadShopGraphics.
     */
    public void unloadShopTextures()
    {
    	shopTextureAtlas1.unload();
    	shopTextureAtlas2.unload();
    	System.gc();
    }
    
    /**
     * loadGameFonts and loadGameAudio have empty bodies, so only loadGameGraphics does any work
     * for the given level.
     */
    public void loadGameResources(int currentLevel)
    {
        loadGameGraphics(currentLevel);
        loadGameFonts();
        loadGameAudio();
    }
    
    /**
     * Creates, fills, builds and loads the 1024x1024 menu atlas. unloadMenuTextures and
     * loadMenuTextures later toggle its GPU copy.
     */
    public void loadMenuGraphics()
    {
    	menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		
		sound_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound_bg.png");
		sound_adjust_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound_adjust_screen.png");
		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play_big.png");
		// 1 by 1 gives a tiled region with a single frame, usable where a tiled region type is
		// expected.
		menu_effects_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "menu_effects.png", 1, 1);
		sound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_sound.png");
		slider_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "slider_button.png", 2, 1);
		
		 try
		  {
	            // Spacing and padding of 1 around each menu image keep bilinear filtering from
	            // bleeding between neighbours.
	            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
	            this.menuTextureAtlas.load();
	      }
		  catch (final TextureAtlasBuilderException e)
		  {
	            Debug.e(e);
	      }
    }
    
    private void loadMenuAudio()
    {
    	
    }

    private void loadMenuFonts()
    {
    	
    }
    
    /**
     * Prepares textures for one level. The first call creates and fills every game atlas, and
     * later calls only reload atlases 1 to 3, which unloadGameTextures dropped. Every call then
     * adds the boss sheet for the level's band to atlas 6, builds it and loads it. When the band
     * changes, the call also adds a new background set to atlas 4 and builds it.
     */
    private void loadGameGraphics(int currentLevel)
    {
    	// Only atlases 1 to 3 are tested. They are created together, so all three being null means
    	// this is the first call.
    	if(gameTextureAtlas == null && gameTextureAtlas2 == null && gameTextureAtlas3 == null)
    	{
    		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    		gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    		gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    		// Atlas 4 holds the backgrounds and uses premultiplied alpha, unlike the other game
    		// atlases.
    		gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    		gameTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    		gameTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    		gameTextureAtlas7 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
    		// 256x512 atlas with DEFAULT options, which in AndEngine means nearest-neighbour
    		// filtering. In this method only the 3x3 destroy-block sheet is placed here.
    		gameTextureAtlasDefault = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 512, TextureOptions.DEFAULT);
    		
    		
    		// The base path is shared static state. It must point at the game folder before these
    		// file names are resolved.
    		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
    		bonus_block_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bonusblock.png", 6, 1); // 6tiles
    		
    		// Three columns by three rows give nine frames.
    		destroyblock_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlasDefault, activity, "destroyblock_new.png", 3, 3);
    		
    		stand_destroyblock_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "stand_dest_block.png", 3, 1);
    		
    		mushroom_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "mushroom.png"); // 1tile
    		baloon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "baloon.png"); // 1tile
    		
    		flower_shot_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "flower_shot.png", 4, 1);
    		bonus_star_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bstar.png", 4, 1);
    		coin_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "coin.png", 4, 1);
    		diamond_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "diamond.png", 2, 1);
    		flame_bullet_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "flame_bullet.png", 4, 1);
    		clouds_bonus_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "clouds_bonus.png", 2, 1);
    		
    		// repeating texture for the sea background
    		final BitmapTextureAtlas yourTexture = new BitmapTextureAtlas(activity.getTextureManager(), 16, 512, TextureOptions.REPEATING_BILINEAR);
			// A plain 16x512 atlas with REPEATING_BILINEAR, so texture coordinates past the image
			// repeat it. The region is placed at 0,0 by hand and loaded at once without a builder.
			// No method here unloads this texture.
			sea_back_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(yourTexture, activity, "sea_back.png", 0, 0);
			
			yourTexture.load();
    		
    		moving_platform_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "moving_platform.png", 1, 1);
    		
    		// One column by five rows gives five platform frames stacked vertically.
    		platforms_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "platforms_2.png", 1, 5);

    		platform_circle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform_circle.png");
    		swim_bubble_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "swim_bubble.png");
    		
    		plus_coins_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "button_add.png", 2, 1);
    		resume_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "resume_button.png", 2, 1);
    		restart_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "restart_button.png", 2, 1);
    		
    		// selectlevel_button_region is placed on game atlas 2, even though its field sits with
    		// the level-select group.
    		selectlevel_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "selectlevel_button.png", 2, 1);
    		
    		complete_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "star.png", 2, 1);
    		
    		trampoline_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "trampoline.png", 1, 3);
    		
    		beetle_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "beetle.png", 9, 1);
    		
    		// Atlas 5 holds only images that are built once and never unloaded by
    		// unloadGameTextures.
    		snowball_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "snowball.png", 1, 1);
    		
    		egg_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "egg.png", 2, 1);
    		frog_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "frog.png", 5, 1);
    		spider_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "spider.png", 3, 1);
    		cannon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "cannon.png", 5, 1);;
    		
    		falling_block_enemy_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "fall_block_enemy.png", 3, 2); // 3x2
    		flying_fish_enemy_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "flying_fish.png", 2, 1);
    		snail_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "snail.png", 5, 1);
    		vbird_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "vbird.png", 5, 1);
    		sea_bomb_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "sea_bomb.png", 5, 1);
    		sea_fish_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "sea_fish.png", 5, 1);
    		crab_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "crab.png", 5, 1);
    		octopus_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "octopus.png", 3, 1);
    		
    		bee_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bee.png", 7, 1);
    		
    		close_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "close_button.png", 2, 1);
    		relive_icon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "relive_icon.png", 2, 1);
    		power_icon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "power_icon.png", 2, 1);
    		bomb_icon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "bomb_icon.png", 2, 1);
    		shield_icon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "shield_icon.png", 2, 1);
    		show_icon_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "show_icon.png", 2, 1);
    		
    		keepout_icon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "keepout_icon.png"); // 1tile
    		
    		house_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "castle_finish.png"); // 1tile
    		
    		hedgehog_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "hedgehog.png", 3, 1);
    		turtle_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "turtle.png", 4, 1);
    		// Two columns by five rows give ten frames.
    		bird_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "bird.png", 2, 5);
    		
    		jump_arrow_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "jump_arrow.png", 2, 1);
    		down_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "down_button.png", 2, 1);
    		shot_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "shot_button.png", 2, 1);
    		
    		dpad = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "d_pad.png"); // 1tile
    		dpad_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "dpad_button.png", 2, 1);
    		
    		// Nine columns by six rows give 54 frames. The sheet shares atlas 3's 1024x1024 space
    		// with the d-pad, the pause and arrow buttons, and the flag stand.
    		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "player_max.png", 9, 6); // 9x6
    		
    		pause_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "pause_button.png", 2, 1);
    		arrow150_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "arrow_150.png", 2, 1);
    		
    		coins_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "coins_bg.png");
    		relive_bg_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "relive_bg.png");
    		
    		chain_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "chain.png");
    		chain2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "chain2.png");
    		
    		boss_bone_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "boss_bone.png", 1, 1);
    		cactus_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "cactus.png", 4, 1);
    		saw_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "saw.png", 1, 1);
    		flag1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "flag_stand.png"); // 1tile
    		
    		flag2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "flag_waving2.png", 2, 1);
    		fireball_enemy_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "castle_fireball.png", 5, 1);
    		
    		// The only image on the 1024x512 atlas 7.
    		background_under_bonus = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas7, activity, "background_under_bonus.png");

    		 try
    		  {
    	            // Atlases 4 and 6 are not built here. Their contents depend on the level, so
    	            // they are built after the level checks below.
    	            this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
    	            this.gameTextureAtlas.load();
    	            this.gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
    	            this.gameTextureAtlas2.load();
    	            this.gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
    	            this.gameTextureAtlas3.load();
		            this.gameTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
		            this.gameTextureAtlas5.load();
	            
    	            // Built with no spacing or padding, because it holds one image with no
    	            // neighbours to bleed into.
    	            this.gameTextureAtlas7.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
    	            this.gameTextureAtlas7.load();
	            
		            this.gameTextureAtlasDefault.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 1));
		            this.gameTextureAtlasDefault.load();
		      }
    		  catch (final TextureAtlasBuilderException e)
    		  {
    	            // A build failure here skips every build and load after it in this block,
    	            // including the Default atlas.
    	            Debug.e(e);
    	      }
    	}
    	else
    	{
    		// Later calls assume unloadGameTextures dropped these atlases. load() re-uploads them
    		// from the sources kept since the first build.
    		gameTextureAtlas.load();
    		gameTextureAtlas2.load();
    		gameTextureAtlas3.load();
    	}
    	
    	// Set again because on later calls the branch above does not set it, and other loaders
    	// change this shared static path in between.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
    	//////////////////////////////////////////////////
     	if(currentLevel <= 20)
         {
     		// Levels up to 20, including 0 and negatives, take boss1 at 5x2 for 10 frames. Levels
     		// 21–40 take boss2 and 41–60 boss3, both at 4x2. Anything above 60 takes boss4 at 4x4,
     		// so level 65 gets a 16-frame sheet.
     		skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss1.png", 5, 2); // 5x2
         }
         else if (currentLevel > 20 && currentLevel <= 40)
         {
        	skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss2.png", 4, 2); // 4x2
         }
         else if (currentLevel > 40 && currentLevel <=60)
         {
        	skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss3.png", 4, 2); // 4x2
         }
         else if (currentLevel > 60)
         {
        	skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss4.png", 4, 4); // 4x4
         }
        
        try
        {
            // Source spacing 1 with no padding. This places the boss sheet added above and uploads
            // atlas 6, which unloadGameTextures drops again after the level.
            this.gameTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            this.gameTextureAtlas6.load();
      }
        catch (final TextureAtlasBuilderException e)
        {
            Debug.e(e);
      }
        
        //////////////////////////////////////////////////
        boolean loadednewback = false;
        // The multiple-of-10 test comes first, so it wins over the band checks: level 20 gets the
        // castle and level 19 the desert pair. Level 0 also passes this test.
        if(currentLevel%10 == 0)
         {
        	// Skipped when the castle set is already current. For example, going from level 10 to
        	// level 20 keeps the regions created for level 10.
        	if(loadedBackground != 7)
        	{
        		// Clearing first means the list holds exactly the regions added below and never
        		// mixes two sets.
        		backgroundRegions.clear();
    	    	backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_castle.png"));
	    	    loadedBackground = 7;
	    	    loadednewback = true;
        	}
         }
         else if(currentLevel <= 20)
         {
        	 // Consecutive desert levels, such as 11 then 12, skip this block. They reuse the
        	 // regions already in the list.
        	 if(loadedBackground != 1)
         	 {
        		backgroundRegions.clear();
        		
     	    	backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_desert1.png"));
     	    	backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_desert2.png"));

 	    	    loadedBackground = 1;
 	    	    loadednewback = true;
         	 }
         }
         else if (currentLevel > 20 && currentLevel <= 40)
         {
        	 if(loadedBackground != 2)
          	 {
         		backgroundRegions.clear();
     	    	
	    	    backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_rainforest1.png"));
     	    	backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_rainforest2.png"));
     	    	
  	    	    loadedBackground = 2;
  	    	    loadednewback = true;
          	 }
         }
         else if (currentLevel > 40 && currentLevel <= 60)
         {
        	 if(loadedBackground != 4)
          	 {
         		backgroundRegions.clear();
     	    	
	    	    backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_wildwest1.png"));
     	    	backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_wildwest2.png"));
     	    	
  	    	    loadedBackground = 4;
  	    	    loadednewback = true;
          	 }
         }
         else if (currentLevel > 60 && currentLevel <= 80)
         {
        	 // Levels 61–80. A level above 80 that is not a multiple of 10, such as 85, matches no
        	 // branch, so the previous set stays in the list and atlas 4 is only reloaded.
        	 if(loadedBackground != 5)
          	 {
         		backgroundRegions.clear();
     	    	
	    	    backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_lavacave1.png"));
     	    	backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "background_lavacave2.png"));

 	    	    loadedBackground = 5;
 	    	    loadednewback = true;
          	 }
         }
         
         // Only a new set needs a build. Otherwise the sources from the earlier build are simply
         // re-uploaded, because unloadGameTextures dropped atlas 4 at the end of the previous
         // level.
         if(loadednewback)
         {
        	 try
             {
                 this.gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
                 this.gameTextureAtlas4.load();
                 
                 // Logged at error level under the tag asd to show which path ran. It does not
                 // signal a failure.
                 Log.e("asd", "loaded new back");
           }
             catch (final TextureAtlasBuilderException e)
             {
                 Debug.e(e);
           }
         }
         else
         {
        	 Log.e("asd", "old back");
        	 
        	 // No build here. The regions added on an earlier call are uploaded as they were last
        	 // packed.
        	 this.gameTextureAtlas4.load();
         }
    }
    
    private void loadGameFonts()
    {
    	
    }
    
    private void loadGameAudio()
    {
    	
    }
    
    /**
     * Needs loadGameGraphics to have run at least once, otherwise the first unload meets a null
     * atlas. Atlases 5, 7, Default and the repeating sea texture stay on the GPU across levels.
     */
    public void unloadGameTextures()
    {
    	// the atlases loadGameGraphics loads again on the next level
    	gameTextureAtlas.unload();
    	gameTextureAtlas2.unload();
    	gameTextureAtlas3.unload();
    	gameTextureAtlas4.unload();
    	gameTextureAtlas6.unload();
    }
    
    /**
     * A plain 600x90 atlas, with the image placed at 0,0 directly instead of through a builder. It
     * is loaded at once.
     */
    public void loadSplashScreen()
    {
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 600, 90, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    
    /**
     * Drops the GPU copy and then nulls both references, so the objects can be collected. A second
     * call without another loadSplashScreen would throw on the null atlas.
     */
    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        splash_region = null;
        splashTextureAtlas = null;
        System.gc();
    }
    

    /**
     * Drops only the GPU copy. loadMenuTextures can re-upload it later without rebuilding.
     */
    public void unloadMenuTextures()
    {
    	menuTextureAtlas.unload();
        System.gc();
    }
    
    /**
     * Needs loadMenuGraphics to have created and built the atlas. This call only re-uploads it.
     */
    public void loadMenuTextures()
    {
    	menuTextureAtlas.load();
    }
    
    /**
     * @param physicsWorld
     */
	public void unloadPhysics(final PhysicsWorld physicsWorld) 
	{
        // Teardown runs through runOnUiThread, which runs it at once on the UI thread and
        // otherwise queues it. In the queued case this method returns before the world is
        // destroyed, so the caller must stop using physicsWorld right away.
        activity.runOnUiThread(new Runnable()
        {
                @Override
                public void run()
                {
                        Iterator<Body> allMyBodies = physicsWorld.getBodies();

                        // Each body is destroyed through the world. An exception on one body is
                        // logged under the tag Physics, and the loop moves on to the next body.
                        while(allMyBodies.hasNext()){
                          Body currentBody = allMyBodies.next();  

                          try {
                            physicsWorld.destroyBody(currentBody);
                          } catch (Exception e) {
                            Log.e("Physics", "DestroyBody exception: \n" + e.toString());
                          }
                        }
                        // Forces and connectors are cleared only after the bodies are gone. reset
                        // and then dispose release the world itself, and the world cannot be used
                        // after dispose.
                        physicsWorld.clearForces();
                        physicsWorld.clearPhysicsConnectors();
                        physicsWorld.reset();
                        physicsWorld.dispose();
                        System.gc();
                }
        });
	}
	
	/**
     * @param scene
     */
    public void unloadScene(final Scene scene)
    {
        // Posted to the UI thread in the same way as unloadPhysics. The scene must not be shown or
        // updated after this call, because teardown may run later.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
            	try
            	{
            	   // Walks the children from last to first because detachSelf removes a child and
            	   // shifts later indices down. Going forward would skip every second child: with
            	   // three children, removing index 0 moves the next one to index 0, and the loop
            	   // would then read index 1.
            	   for(int i = scene.getChildCount() - 1; i >= 0; i--)
                   {
            		   // A failure on one child is swallowed so the remaining children are still
            		   // detached and disposed.
            		   try
                	   {
	                       final IEntity e = scene.getChildByIndex(i);
	                       e.detachSelf();
	                       e.dispose();
                	   }
            		   catch(Exception ex) { }
                   }
            	}
            	catch(Exception e) { }
            	
            	// These steps share one try. If any step throws, the steps after it are skipped
            	// without a trace, so the scene may end up detached but not disposed.
            	try
            	{
            		scene.clearTouchAreas();
            		scene.clearChildScene();
            		scene.clearEntityModifiers();
            		scene.clearUpdateHandlers();
            		scene.detachChildren();
            		scene.detachSelf();
            		// back() also drops the link to a parent scene that shows this scene as its
            		// child scene.
            		scene.back();
            		scene.dispose();
            		System.gc();
                }
            	catch(Exception e) { }
            }
        });
    }
    
    /**
     * Unloads the texture of every tileset in the map but leaves the map object and its layers in
     * place. The map should not be drawn afterwards unless those textures are loaded again.
     */
    public void unloadTMXMap(TMXTiledMap tmxMap)
    {
		for(TMXTileSet ts : tmxMap.getTMXTileSets())
		{
			ts.getTexture().unload();
        }
	}
   
    /**
     * @param engine
     * @param activity
     * @param camera
     * @param vbom
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom)
    {
        // Must run before any load method, because they all read engine or activity. It is static
        // and writes straight into the singleton, so it can be called before anyone holds the
        // instance.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }
    
    public void setGameScene(GameScene scene)
    {
    	 // Writes through getInstance() rather than this, so the shared instance is updated even
    	 // when called on an instance made with the public constructor.
    	 getInstance().gameScene = scene;
    }
    
    public static ResourcesManager getInstance()
    {
        // The instance is created eagerly in a static final field, so it exists from class load
        // and every call returns the same object.
        return INSTANCE;
    }

}
