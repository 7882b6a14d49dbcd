/*
 * Builds and runs one game level. The constructor sets up physics, the level map, a bullet pool
 * and the overlay scenes in a fixed order, then after a short delay swaps the loading overlay for
 * a countdown. The shared Box2D collision categories and fixture definitions for all game objects
 * are declared here. blocksArray holds blocks that each fill a 2x2 cell footprint. Runs of
 * adjacent blocks share one static line body laid over them: createLinePhysicsOverBlocks builds
 * these once, and editLineBodies splits or merges them as blocks appear or vanish, using
 * getLineLength to find where a run ends.
 */
package com.bellelio.scene;

import android.content.Context;
import android.content.SharedPreferences;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.base.BaseScene;
import com.bellelio.extras.LevelCompleteWindow;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.object.BlockBase;
import com.bellelio.object.BlockBonus;
import com.bellelio.object.FlameBullet;
import com.bellelio.object.Physics;
import com.bellelio.object.Player;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene {

	/**
	 * Each category is a distinct power of two, so categories can be combined into masks. Box2D
	 * lets two fixtures collide only when each fixture's mask contains the other's category.
	 */
	public static final short CATEGORYBIT_PHYSICS = 1;
	public static final short CATEGORYBIT_PLAYER = 2;
	public static final short CATEGORYBIT_ENEMY = 8;
	public static final short CATEGORYBIT_ENEMY_OBSTACLE = 16;
	public static final short CATEGORYBIT_BONUS = 4;
	public static final short CATEGORYBIT_ENEMY_BIRD = 64;
	public static final short CATEGORYBIT_ENEMY_BULLET = 1024;
	public static final short CATEGORYBIT_BULLET = 32;
	public static final short CATEGORYBIT_FOOT_SENSOR = 128;
	public static final short CATEGORYBIT_ENEMY_EGG = 512;
	public static final short CATEGORYBIT_ENEMY_SLIDING = 256;

	public static final short MASKBITS_ENEMY_BIRD = 395;
	public static final short MASKBITS_ENEMY_BULLET = 131;
	public static final short MASKBITS_BONUS = 129;
	/**
	 * The two values are distinct bits, so their sum equals their bitwise OR. Line fixtures
	 * therefore only accept contacts from player-category fixtures and foot sensors.
	 */
	public static final short MASKBITS_LINE =  CATEGORYBIT_FOOT_SENSOR +  CATEGORYBIT_PLAYER;
	public static final short MASKBITS_ENEMY = 411;
	public static final short MASKBITS_ENEMY_EGG = 139;
	public static final short MASKBITS_ENEMY_OBSTACLE = 172;
	public static final short MASKBITS_ENEMY_SLIDING = 459;
	public static final short MASKBITS_ENEMY_FLYING_DIE = 395;
	public static final short MASKBITS_PLAYER = 1995;
	public static final short MASKBITS_BULLET = 393;
	public static final short MASKBITS_PHYSICS = 1006;
	public static final short MASKBITS_PHYSICS_PLATFORM = 418;
	/**
	 * The foot sensor reacts only to level geometry in CATEGORYBIT_PHYSICS.
	 */
	public static final short MASKBITS_FOOT_SENSOR =    CATEGORYBIT_PHYSICS ;


	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group index.
	 * All level geometry here has zero friction and zero bounce.
	 */
	public static final FixtureDef PHYSICS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS,(short) 0);
	public static final FixtureDef PHYSICS_PLATFORM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS_PLATFORM,(short) 0);
	public static final FixtureDef PHYSICS_PLATFORM_JOINT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.1f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS_PLATFORM,(short) 0);
	public static final FixtureDef PHYSICS_SLOPINGFIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS,(short) 0);
	/**
	 * The player is the only definition with friction (1).
	 */
	public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 1.f, false, CATEGORYBIT_PLAYER, MASKBITS_PLAYER,(short) 0);
	public static final FixtureDef LINE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PLAYER, MASKBITS_LINE ,(short) 0);
	public static final FixtureDef BONUS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_BONUS, MASKBITS_BONUS,(short) 0);
	public static final FixtureDef ENEMY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 0.f, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY,(short) 0);
	public static final FixtureDef ENEMY_SLIDING_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 0.f, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY_SLIDING,(short) 0);
	public static final FixtureDef ENEMY_FLYING_DIE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 0.f, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY_SLIDING,(short) 0);
	public static final FixtureDef ENEMY_BULLET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0f, 0f, false, CATEGORYBIT_ENEMY_BULLET, MASKBITS_ENEMY_BULLET,(short) 0);
	/**
	 * Elasticity 1 makes a body bounce off these end walls at full speed. Bullets share it, so a
	 * bullet hitting a wall reverses direction, which the FlameBullet update override in
	 * initBullets uses to retire it.
	 */
	public static final FixtureDef ENEMY_OBSTACLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 1f, 00f, false, CATEGORYBIT_ENEMY_OBSTACLE, MASKBITS_ENEMY_OBSTACLE,(short) 0);
	public static final FixtureDef BULLET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 1f, 00f, false, CATEGORYBIT_BULLET, MASKBITS_BULLET,(short) 0);
	public static final FixtureDef ENEMY_BIRD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.f, 0.f, false, CATEGORYBIT_ENEMY_BIRD, MASKBITS_ENEMY_BIRD,(short) 0);
	public static final FixtureDef ENEMY_EGG_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.f, 0.f, false, CATEGORYBIT_ENEMY_EGG, MASKBITS_ENEMY_EGG,(short) 0);
	/**
	 * This is the only sensor definition: it reports overlaps without pushing bodies apart.
	 */
	public static final FixtureDef FOOT_SENSOR_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, true, CATEGORYBIT_FOOT_SENSOR, MASKBITS_FOOT_SENSOR,(short) 0);

	

	private ButtonSprite downArrow;
	private TiledSprite jumpArrow,shotArrow;
	private TiledSprite rightArrow,leftArrow;
	private Rectangle transitionRectangle;

	private float cloudsFallX;
	private float cloudsFallFinishX;
	private float maxXBounds;
	private float maxXBounds2;
	private float pipeEnterX;
	private float pipeStartX;
	private float pipeEndX;
	private float pipeEndY;
	private boolean pipeTypeDownArrowEnter;


	private Text scoreText, coinText;
	private Text timeText;
	Sprite sprite;
	Text text1;
	Text text2;
	Text text3;
	Text text4;
	private PhysicsWorld physicsWorld;
	private ArrayList<FlameBullet> activeBullets;

	public Player player;
	public TMXTiledMap mTMXTiledMap;
	private BlockBase[][] blocksArray;

	private Entity behindTMXMap;
	public Entity bonusBackEntity;

	public boolean underground_level;
	private boolean showHiddenBlocks = false;

	private HUD gameHUD;



	public int coinsCollected = 0;
	public int enemiesKilled = 0;
	public int blockDestroyed = 0;
	public int hiddenBlocksFound = 0;

	private boolean canDestroyBlock = true;
	private boolean canEnterPipe = false;
	private boolean isWaterBonus = false;
	private int destroyableType = 1;
	public boolean gameStarted = false;
	public boolean levelFinished = false;
	private boolean collidedWithTrap = false;
	private boolean collidedWithEnemy = false;
	private int bulletCount = 0;
	private int score = 0;
	private int maximum_score = 1000;
	public boolean pauseTime = false;

	/**
	 * Starting value of the level clock, which updateTime drives.
	 */
	private int time = 400;
	private ArrayList<Body[]> destroyElements = new ArrayList<>();
	private ArrayList<BlockBonus> hiddenBlocksArray = new ArrayList<>();
	private ArrayList<Integer> hiddenBlocksRows = new ArrayList<>();
	private ArrayList<Integer> hiddenBlocksCols = new ArrayList<>();
	public int bonusType = -1;
	private boolean touchingPipeRect1 = false;
	private boolean touchingPipeRect2 = false;



	public int reliveCount = 0;
	public int beginBeforeEnd = 0;
	int destroyableCounter = 0;
	/**
	 * Field initializers run after the super constructor returns, so resourcesManager is read only
	 * after BaseScene's constructor has run.
	 */
	SharedPreferences inAppBillingPreferences = resourcesManager.activity
			.getSharedPreferences("in_app_billing_prefs",
					Context.MODE_PRIVATE);
	private int currentLevel;

	SharedPreferences prefsGP;
	private SharedPreferences prefs;
	public Music music;
	private LevelCompleteWindow levelCompleteWindow;
	public GameScene(int levelID)
	{

		super(levelID);
		currentLevel = levelID;
		prefsGP = ResourcesManager.getInstance().activity
				.getSharedPreferences("play_games",
						Context.MODE_PRIVATE);

		prefs = (resourcesManager.activity)
				.getSharedPreferences("levels",
						Context.MODE_PRIVATE);

		resourcesManager.setGameScene(this);
		// Coins carried over are read back from the play_games preferences, defaulting to zero
		// when nothing is stored.
		coinsCollected =  prefsGP.getInt("coinsCollectedtmp",0);
		resourcesManager.gameFinishedInApp = false;

		// Every tenth level (10, 20, ...) plays castle music; all other levels play world1 music.
		if (levelID % 10 == 0)
			music = resourcesManager.castle_music;
		else
			music = resourcesManager.world1_music;
		// Rewinds so each attempt starts the track from the beginning; this is skipped when music
		// is null.
		if (music!=null)
			music.seekTo(0);

		createHUD();


		levelCompleteWindow = new LevelCompleteWindow(vbom);

        // Order matters here. physicsWorld must exist before loadLevel and initBullets create
        // bodies in it, and createLinePhysicsOverBlocks reads the blocksArray that loadLevel
        // fills.
        createPhysics();
		loadLevel(currentLevel);
		createLinePhysicsOverBlocks();


		initBullets();
		initDestroyElements();


		// Moves the HUD 2000 px out of view for now.
		ResourcesManager.getInstance().camera.getHUD().setY(-2000);
		// A black cover 30000 px wide, parked at (-1000,-1000) until makeTransition moves it.
		// Z-index 10 keeps it above game objects once sortChildren runs.
		transitionRectangle = new Rectangle(-1000,-1000,30000,704,vbom);
		transitionRectangle.setCullingEnabled(true);
		transitionRectangle.setZIndex(10);
		transitionRectangle.setColor(Color.BLACK);
		attachChild(transitionRectangle);

		sortChildren();

		// Aligns the loading overlay with the left edge of the camera bounds while it shows.
		SceneManager.getInstance().loadingScene.setX(camera.getBoundsXMin());
		setChildScene(SceneManager.getInstance().loadingScene);


		// This timer fires once, 0.2 s after construction, because TimerHandler does not
		// auto-reset by default.
		this.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback()
		{

			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				clearChildScene();
				SceneManager.getInstance().loadingScene.setX(0);
				// The flags make the countdown non-modal for drawing, so the level stays visible
				// behind it. It is modal for updates and touch, so the game scene neither updates
				// nor takes input while the countdown runs.
				setChildScene(ResourcesManager.getInstance().countDownScene,false,true,true);
				ResourcesManager.getInstance().countDownScene.start(GameScene.this,music,levelID);

				updateTime();
			}
		}));

	}

	@Override
	public void createScene() {

	}

	public void makeTransition()
	{
		// Alpha 0 and scale 1 undo the state left by the previous transition's finish listener.
		transitionRectangle.setAlpha(0.0f);
		transitionRectangle.setScaleX(1);
		// With AndEngine's centre anchor, x = 15000 puts the left edge at world x 0, so the cover
		// spans the whole level.
		transitionRectangle.setPosition(transitionRectangle.getWidth()/2, camera.getCenterY());

		
		// The sequence fades in for 0.3 s, holds for 0.1 s and fades out for 0.3 s, 0.7 s in
		// total. The listener sits on the last fade only, so cleanup happens once the cover is
		// fully clear.
		transitionRectangle.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.3f,0f,1f),new DelayModifier(0.1f),new AlphaModifier(0.3f,1f,0f, new IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				
				
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				// Parks the cover off screen with zero width so nothing is hidden between
				// transitions.
				transitionRectangle.setPosition(-1000,-1000);
				transitionRectangle.setScaleX(0);
				
			}
			
		})));
		
		
	}

	@Override
	public void onBackKeyPressed() {


	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		// Resets the camera to a fixed 1200x704 view with no HUD and no chase target, so the next
		// scene does not inherit this level's scrolling.
		camera.setHUD(null);
		camera.setBounds(0, 0, 1200,704);
		camera.setChaseEntity(null);
		camera.setCenter(600, 240);


	}
	/**
	 * Pre-creates a pool of ten bullets in this scene's physics world. All are attached up front
	 * and kept in activeBullets for reuse.
	 */
	private void initBullets()
	{
		activeBullets = new ArrayList<>();
		for (int i = 0; i < 10; i++)
		{
			final FlameBullet b = new FlameBullet(100, 100, resourcesManager.flame_bullet_region, vbom, physicsWorld, BULLET_FIXTURE_DEF) {

				@Override
				public void update() {
					// Only bullets whose body is active are checked.
					if (canUpdate() && body.isActive()) {
						// A horizontal velocity that has stopped or changed sign against the
						// launch velocity means the bullet hit something. For example,
						// initVelocity +10 bouncing to -10 retires it.
						if ((initVelocity < 0 && body.getLinearVelocity().x >= 0) || (initVelocity > 0 && body.getLinearVelocity().x <= 0))
							deactivateBullet();
						// Also retires any bullet more than 650 px left or right of the camera
						// centre.
						if (getX() > (GameScene.this.camera.getCenterX() + 650) || getX() < (GameScene.this.camera.getCenterX() - 650))
							deactivateBullet();

					}
				}
			};

			b.setScale(0.8f);
			b.setZIndex(3);
			attachChild(b);
			activeBullets.add(b);
		}
	}


	/**
	 * Scans every row for runs of top-edge blocks and gives each run one shared line body plus an
	 * obstacle wall at each end. Blocks fill 2x2 cells, so a run advances two columns per block.
	 */
	private void createLinePhysicsOverBlocks() {


		// Starting below row 0 keeps the row - 1 lookup in range.
		int startRow = 2;
		int column = 0;
		int cols = blocksArray[0].length;


		for (int row=startRow; row<blocksArray.length; row++)
		{
			column = 0;

			while(column < blocksArray[0].length)
			{

				// a run of blocks starts where the cell above is empty
				if ((blocksArray[row][column] != null) && (blocksArray[row - 1][column]==null))
				{

					int start = column;


					// Steps over whole blocks, so end lands on the first column past the run.
					while ((column<cols) && (blocksArray[row][column]!=null)) {

						column += 2;
					}

					int end = column;

					// Only runs of two or more blocks (end - start of at least 4) get a line; a
					// lone block keeps lineBody null.
					if ((end - start) > 2)
					{
						// For example, blocks at columns 4, 6 and 8 of row 10 give start 4 and end
						// 10, and one body covers all three.
						Body body = Physics.createLineBody(row, start, end, physicsWorld, PHYSICS_FIXTURE_DEF, PHYSICS_SLOPINGFIXTURE_DEF);


						// Thin 4x32 static walls sit just outside each end of the run, at 32 px
						// per column, with y flipped from the 704 px map height because world y
						// grows upward. For start 4 and row 10 this gives x = 126 and y = 400; the
						// end wall at column 10 gets x = 322.
						PhysicsFactory.createBoxBody(physicsWorld, start*32-2, 704-row*32+16, 4, 32, BodyDef.BodyType.StaticBody, ENEMY_OBSTACLE_FIXTURE_DEF).setUserData("enemy_obstacle");

						PhysicsFactory.createBoxBody(physicsWorld, end*32+2, 704-row*32+16, 4, 32, BodyDef.BodyType.StaticBody, ENEMY_OBSTACLE_FIXTURE_DEF).setUserData("enemy_obstacle");

						// Every block in the run holds the same body, which editLineBodies later
						// deactivates or replaces.
						for (int i = start; i < end; i += 2) {
							blocksArray[row][i].lineBody = body;
						}
					}

				}
				else{
					// A cell that starts no run moves on by one column; after a run, column
					// already sits at end.
					column ++;
				}

			}
		}
	}

	// returns the column where the run of blocks in the row ends, scanning left or right in steps of two
	private int getLineLength(boolean goLeft,int end,int row)
	{
		// For blocks at 4, 6 and 8, scanning left from 8 returns 4 and scanning right from 4
		// returns 10. If the starting cell is empty, a left scan returns end + 2 and a right scan
		// returns end.
		int col = end;

		if (goLeft)
		{
			while ((col>=0) && blocksArray[row][col] != null)
							col -= 2;
			// Steps back once, so a left scan returns the leftmost occupied column (inclusive)
			// while a right scan returns the first column past the run (exclusive), matching
			// createLineBody's start and end.
			col+=2;
		}
		else  {
			while ((col < blocksArray[0].length) && blocksArray[row][col] != null)
				col += 2;

		}

		return col;



	}

	/**
	 * When invisibleBox is true, b is already in the grid and its line is joined to neighbouring
	 * runs. When it is false, b is being removed: its run is split around it and its cells are
	 * cleared.
	 */
	public void editLineBodies(BlockBase b, boolean invisibleBox)
	{
		if (invisibleBox)
		{
			if ((blocksArray[b.rowArray][b.colArray+2]!=null) ||(blocksArray[b.rowArray][b.colArray-2]!=null))
			{
				// b is the left end of a run, with a neighbour only to its right.
				if ((b.colArray >= 2) && blocksArray[b.rowArray][b.colArray-2]==null && (blocksArray[b.rowArray][b.colArray+2]!=null))
				{


					int end = getLineLength(false,b.colArray,b.rowArray);
					boolean removed = false;

					if (Math.abs(end - b.colArray)>2)
					{
						Body body = Physics.createLineBody(b.rowArray, b.colArray,end, physicsWorld, PHYSICS_FIXTURE_DEF,PHYSICS_SLOPINGFIXTURE_DEF);

						// Deactivates only the first existing body it meets, which relies on every
						// block of the old run sharing one body.
						for (int i = b.colArray;i<end;i+=2)
						{

							if ((!removed)&&(blocksArray[b.rowArray][i].lineBody !=null))
							{blocksArray[b.rowArray][i].lineBody.setActive(false); removed = true;}

							blocksArray[b.rowArray][i].lineBody = body;
						}
					}
					else
					{
						if (blocksArray[b.rowArray][b.colArray + 2].lineBody != null)
						{
							blocksArray[b.rowArray][b.colArray +  2].lineBody.setActive(false);
						}

					}

				}
				else if ((b.colArray < blocksArray[0].length-2) && (blocksArray[b.rowArray][b.colArray+2]==null) && (blocksArray[b.rowArray][b.colArray-2]!=null))
				{


					// b closes a run on its right, so the line is built from the run's leftmost
					// column up to just past b.
					int end = getLineLength(true,b.colArray,b.rowArray);

					if (Math.abs(end - (b.colArray+2))>2)
					{
						Body body = Physics.createLineBody(b.rowArray,end, b.colArray + 2, physicsWorld, PHYSICS_FIXTURE_DEF,PHYSICS_SLOPINGFIXTURE_DEF);
						if (blocksArray[b.rowArray][b.colArray-2].lineBody != null)
							blocksArray[b.rowArray][b.colArray-2].lineBody.setActive(false);

						// Uses an inclusive bound because end here is the run's start; for left
						// blocks at 4 and 6 and b at 8, columns 4, 6 and 8 get the body that spans
						// 4 to 10.
						for (int i = end;i<=b.colArray;i+=2)
						{
							blocksArray[b.rowArray][i].lineBody = body;

						}
					}
					else
					{
						if (blocksArray[b.rowArray][b.colArray-2].lineBody != null)
							blocksArray[b.rowArray][b.colArray - 2].lineBody.setActive(false);
					}
				}
				else
				{
					// With both neighbours present, the two runs merge through b into one body.
					// Every other block's old body is deactivated, and b's own is skipped.
					int start = getLineLength(true,b.colArray,b.rowArray);
					int end = getLineLength(false,b.colArray,b.rowArray);
					Body body = Physics.createLineBody(b.rowArray, start,end, physicsWorld, PHYSICS_FIXTURE_DEF,PHYSICS_SLOPINGFIXTURE_DEF);

					for (int i = start; i<end; i+=2)
					{
						if (i!=b.colArray)
							if (blocksArray[b.rowArray][i].lineBody != null)
								blocksArray[b.rowArray][i].lineBody.setActive(false);

						blocksArray[b.rowArray][i].lineBody = body;


					}
				}

			}

		}
		else
		{
			// Only an active line body is split. A leftover single block keeps a reference to a
			// deactivated body, so this check treats it as having no line.
			if ((b.lineBody!=null) && (b.lineBody.isActive()))
			{

				// A lone block just loses its line.
				if ((blocksArray[b.rowArray][b.colArray + 2] == null) && (blocksArray[b.rowArray][b.colArray -  2] == null))
					b.lineBody.setActive(false);
				else
				{
					// b is the left end, so the remainder to the right gets a new body only if it
					// still has two or more blocks.
					if ((b.colArray>=2) && (blocksArray[b.rowArray][b.colArray -  2] == null))
					{
						int end = getLineLength(false, b.colArray + 2, b.rowArray);
						if (Math.abs(end - (b.colArray + 2)) > 2) {
							Body body = Physics.createLineBody(b.rowArray, b.colArray+2, end, physicsWorld, PHYSICS_FIXTURE_DEF, PHYSICS_SLOPINGFIXTURE_DEF);

							for (int i = b.colArray + 2; i < end; i += 2) {
								blocksArray[b.rowArray][i].lineBody = body;
							}
						}
						b.lineBody.setActive(false);
					}
					else if((b.colArray<blocksArray[0].length - 2) && (blocksArray[b.rowArray][b.colArray + 2] == null) )
					{

						// Mirror case: b is the right end, and the left remainder is rebuilt
						// ending just before b.
						int end = getLineLength(true, b.colArray -  2, b.rowArray);
						if (Math.abs(b.colArray - end) > 2) {
							Body body = Physics.createLineBody(b.rowArray, end, b.colArray, physicsWorld, PHYSICS_FIXTURE_DEF, PHYSICS_SLOPINGFIXTURE_DEF);

							for (int i = end; i < b.colArray; i += 2) {
								blocksArray[b.rowArray][i].lineBody = body;
							}
						}
						b.lineBody.setActive(false);

					}
					else
					{
						// b sits mid-run, so each side is rebuilt separately. For blocks 4 to 12
						// with b at 8, columns 10 and 12 get a body spanning 10 to 14, and columns
						// 4 and 6 get one spanning 4 to 8.
						int end = getLineLength(false, b.colArray + 2, b.rowArray);
						if (Math.abs(end - (b.colArray + 2)) > 2) {
							Body body = Physics.createLineBody(b.rowArray, b.colArray+2, end, physicsWorld, PHYSICS_FIXTURE_DEF, PHYSICS_SLOPINGFIXTURE_DEF);

							for (int i = b.colArray + 2; i < end; i += 2) {
								blocksArray[b.rowArray][i].lineBody = body;
							}
						}
						end = getLineLength(true, b.colArray -  2, b.rowArray);
						if (Math.abs(b.colArray - end) > 2) {
							Body body = Physics.createLineBody(b.rowArray, end, b.colArray, physicsWorld, PHYSICS_FIXTURE_DEF, PHYSICS_SLOPINGFIXTURE_DEF);


							for (int i = end; i < b.colArray; i += 2) {
								blocksArray[b.rowArray][i].lineBody = body;
							}
						}
						b.lineBody.setActive(false);

					}
				}
			}
			// Clears all four cells of b's 2x2 footprint so later scans see the gap; this happens
			// whether or not b had a line.
			blocksArray[b.rowArray][b.colArray] = null;
			blocksArray[b.rowArray][b.colArray+1] = null;
			blocksArray[b.rowArray+1][b.colArray] = null;
			blocksArray[b.rowArray+1][b.colArray+1] = null;
		}
	}



}
