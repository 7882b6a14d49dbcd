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
import android.util.Log;
import android.view.KeyEvent;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.bellelio.base.BaseScene;
import com.bellelio.extras.GameCompleteWindow;
import com.bellelio.extras.LevelCompleteWindow;
import com.bellelio.extras.ParallaxLayer;
import com.bellelio.extras.UserDataCustom;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.object.BlockBase;
import com.bellelio.object.BlockBonus;
import com.bellelio.object.DestroyableBlock;
import com.bellelio.object.FlameBullet;
import com.bellelio.object.MovingPlatform;
import com.bellelio.object.MultiplePlatformsController;
import com.bellelio.object.MultipleVerticalPlatform;
import com.bellelio.object.Physics;
import com.bellelio.object.PlatformMotor;
import com.bellelio.object.PlatformMotorBig;
import com.bellelio.object.Platform_ZigZag;
import com.bellelio.object.Player;
import com.bellelio.object.StandDestroyableBlock;
import com.bellelio.object.Trampoline;
import com.bellelio.object.bonus.Coin;
import com.bellelio.object.bonus.CoinBlock;
import com.bellelio.object.bonus.Diamond;
import com.bellelio.object.bonus.Flower_shot;
import com.bellelio.object.bonus.Mushroom;
import com.bellelio.object.bonus.Star;
import com.bellelio.object.enemies.Bee;
import com.bellelio.object.enemies.Beetle;
import com.bellelio.object.enemies.Bird;
import com.bellelio.object.enemies.BirdVertical;
import com.bellelio.object.enemies.BossBone;
import com.bellelio.object.enemies.Cactus;
import com.bellelio.object.enemies.Chain;
import com.bellelio.object.enemies.Crab;
import com.bellelio.object.enemies.Egg;
import com.bellelio.object.enemies.EnemyBase;
import com.bellelio.object.enemies.FallingBlockEnemy;
import com.bellelio.object.enemies.Fireball;
import com.bellelio.object.enemies.FlyingFish;
import com.bellelio.object.enemies.Frog;
import com.bellelio.object.enemies.Golem_Small;
import com.bellelio.object.enemies.Hedgehog;
import com.bellelio.object.enemies.Octopus;
import com.bellelio.object.enemies.Saw;
import com.bellelio.object.enemies.SeaBomb;
import com.bellelio.object.enemies.SeaFish;
import com.bellelio.object.enemies.Skeleton;
import com.bellelio.object.enemies.Snail;
import com.bellelio.object.enemies.Spider;
import com.bellelio.object.enemies.Turtle;
import com.bellelio.penguin.run.R;
import com.google.android.gms.games.Games;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXObjectProperty;
import org.andengine.extension.tmx.TMXProperties;
import org.andengine.extension.tmx.TMXTile;
import org.andengine.extension.tmx.TMXTileProperty;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.debug.Debug;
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

	//FIXTURES DEFS
	/**
	 * Fixture for solid level bodies: zero density, elasticity and friction, not a sensor,
	 * category bit 1 and group index 0, so Box2D filters contacts by category and mask alone. Two
	 * fixtures touch only when each one's mask contains the other's category; this mask of 1006
	 * contains 8 and ENEMY_FIXTURE_DEF's mask of 411 contains 1, so enemies using that fixture
	 * collide with these bodies.
	 */
	public static final FixtureDef PHYSICS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS,(short) 0);

	/**
	 * Each definition uses AndEngine's createFixtureDef(density, elasticity, friction, isSensor,
	 * categoryBits, maskBits, groupIndex). The category and mask pairs decide which fixtures
	 * collide, so changing one number changes which kinds of object touch.
	 */
	public static final FixtureDef PHYSICS_PLATFORM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS_PLATFORM,(short) 0);

	/**
	 * Same category and mask as the plain platform definition, but with density 0.1. This lets the
	 * dynamic platform_motor body have mass.
	 */
	public static final FixtureDef PHYSICS_PLATFORM_JOINT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.1f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS_PLATFORM,(short) 0);
	public static final FixtureDef PHYSICS_SLOPINGFIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PHYSICS, MASKBITS_PHYSICS,(short) 0);
	/**
	 * The player is the only definition with friction (1).
	 */

	/**
	 * The player fixture is the only one with friction 1. Its own category and mask set what the
	 * player collides with.
	 */
	public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 1.f, false, CATEGORYBIT_PLAYER, MASKBITS_PLAYER,(short) 0);
	public static final FixtureDef LINE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_PLAYER, MASKBITS_LINE ,(short) 0);
	public static final FixtureDef BONUS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, false, CATEGORYBIT_BONUS, MASKBITS_BONUS,(short) 0);

	/**
	 * Default enemy fixture in category 8. Its mask of 411 holds the bits 1, 2, 8, 16, 128 and
	 * 256, so because it includes its own category 8, two enemies with this fixture can also
	 * collide with each other.
	 */
	public static final FixtureDef ENEMY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 0.f, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY,(short) 0);

	/**
	 * Same as ENEMY_FIXTURE_DEF except that the mask of 459 drops bit 16 and adds bit 64, the
	 * category of ENEMY_BIRD_FIXTURE_DEF; in this method only the frog uses it.
	 */
	public static final FixtureDef ENEMY_SLIDING_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 0.f, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY_SLIDING,(short) 0);
	public static final FixtureDef ENEMY_FLYING_DIE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.0f, 0.f, false, CATEGORYBIT_ENEMY, MASKBITS_ENEMY_SLIDING,(short) 0);

	/**
	 * Category 1024 with a mask of 131, which holds the bits 1, 2 and 128. PHYSICS_FIXTURE_DEF's
	 * mask of 1006 lacks 1024, so bodies with this fixture (the octopus and thrown bones) never
	 * collide with level bodies, and they skip the enemy categories 8, 64 and 512 as well.
	 */
	public static final FixtureDef ENEMY_BULLET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0f, 0f, false, CATEGORYBIT_ENEMY_BULLET, MASKBITS_ENEMY_BULLET,(short) 0);
	/**
	 * Elasticity 1 makes a body bounce off these end walls at full speed. Bullets share it, so a
	 * bullet hitting a wall reverses direction, which the FlameBullet update override in
	 * initBullets uses to retire it.
	 */

	/**
	 * Elasticity 1 makes bodies bounce off these static walls. They are placed beside solid tiles
	 * and above broken blocks, and tagged "enemy_obstacle".
	 */
	public static final FixtureDef ENEMY_OBSTACLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 1f, 00f, false, CATEGORYBIT_ENEMY_OBSTACLE, MASKBITS_ENEMY_OBSTACLE,(short) 0);
	public static final FixtureDef BULLET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 1f, 00f, false, CATEGORYBIT_BULLET, MASKBITS_BULLET,(short) 0);

	/**
	 * Category 64 for the kinematic flying and swimming enemies; its mask of 395 holds the bits 1,
	 * 2, 8, 128 and 256.
	 */
	public static final FixtureDef ENEMY_BIRD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.f, 0.f, false, CATEGORYBIT_ENEMY_BIRD, MASKBITS_ENEMY_BIRD,(short) 0);

	/**
	 * Category 512 for eggs dropped by birds; its mask of 139 holds the bits 1, 2, 8 and 128.
	 */
	public static final FixtureDef ENEMY_EGG_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.f, 0.f, false, CATEGORYBIT_ENEMY_EGG, MASKBITS_ENEMY_EGG,(short) 0);
	/**
	 * This is the only sensor definition: it reports overlaps without pushing bodies apart.
	 */

	/**
	 * A sensor fixture. It reports contacts but produces no collision response.
	 */
	public static final FixtureDef FOOT_SENSOR_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.000f, 0.00f, 0.0f, true, CATEGORYBIT_FOOT_SENSOR, MASKBITS_FOOT_SENSOR,(short) 0);

	

	private ButtonSprite downArrow;
	private TiledSprite jumpArrow,shotArrow;
	private TiledSprite rightArrow,leftArrow;
	private Rectangle transitionRectangle;

	/**
	 * Both values come from the "clouds_enter" and "clouds_finish" objects. They are passed to the
	 * balloon and cloud-exit player animations as horizontal targets.
	 */
	private float cloudsFallX;
	private float cloudsFallFinishX;

	/**
	 * Starts as the camera's right edge for the whole map. If the map has a hidden bonus area,
	 * this becomes the x where that area starts. It is mirrored to resourcesManager.maxXBounds and
	 * passed to the balloon and cloud-exit animations.
	 */
	private float maxXBounds;

	/**
	 * The full map's right bound minus 32, saved just before the camera is clamped to the hidden
	 * bonus area. It is passed to animateBaloon alongside maxXBounds.
	 */
	private float maxXBounds2;
	private float pipeEnterX;

	/**
	 * pipeStartX comes from the "enter" object, pipeEndX and pipeEndY from "spawn", and pipeEnterX
	 * from "fall". pipeEndY keeps the raw TMX y, with no flip through 704.
	 */
	private float pipeStartX;
	private float pipeEndX;
	private float pipeEndY;

	/**
	 * Tells the two pipe rectangles apart: true after contact with the "enter" rectangle, false
	 * after contact with the "exit" rectangle.
	 */
	private boolean pipeTypeDownArrowEnter;

	/**
	 * On a checkpoint restart the player branch of loadLevel writes the restored score here, so
	 * this text must already exist before a map's player group is read.
	 */
	private Text scoreText, coinText;
	private Text timeText;

	/**
	 * Keep-out overlay over the shield button; it is created with zero height, and the shield
	 * button only works while its height is not positive.
	 */
	Sprite sprite;

	/**
	 * Counters drawn under the four item buttons, 25 px right of each button's x; they start at
	 * "00" and are refreshed through updateToolsText.
	 */
	Text text1;
	Text text2;
	Text text3;
	Text text4;

	/**
	 * Every body in loadLevel is created in this world, so it must exist before loadLevel is
	 * called.
	 */
	/**
	 * Every physics-backed enemy, and each egg and bone spawned later, creates its body in this
	 * world.
	 */
	private PhysicsWorld physicsWorld;

	/**
	 * Each enemy walks this list on every Collided call. A bullet counts only while its body is
	 * active, and every hit calls deactivateBullet on it.
	 */
	//active bullet on our scene
	/**
	 * Bullet pool: shooting reuses the first entry whose body is inactive instead of creating a
	 * new bullet.
	 */
	private ArrayList<FlameBullet> activeBullets;

	/**
	 * Created in the "player" group branch as an anonymous subclass. Most callbacks read this
	 * field when they run, but platform constructors receive whatever value it holds when their
	 * group is read.
	 */
	/**
	 * Every enemy's collision code reads its position, its lives and its protection state, so it
	 * must be non-null before any Collided call runs.
	 */
	public Player player;

	//LOAD LEVEL
	public TMXTiledMap mTMXTiledMap;

	/**
	 * Grid of blocks indexed [row][col] in 32-pixel tiles, sized from the map. Every block fills a
	 * 2x2 square of cells, so four cells point to the same object. The destroyable-block code
	 * reads it to decide whether the space two rows above a broken block is empty.
	 */
	/**
	 * Grid indexed [row][col]; one hidden block fills four cells of it.
	 */
	private BlockBase[][] blocksArray;

	/**
	 * Attached before the map, so stars, mushrooms and flowers added to it are drawn beneath the
	 * map tiles.
	 */
	/**
	 * Saws and cactuses are attached to this entity instead of to the scene itself, so they take
	 * their place in the draw order from it.
	 */
	//entity drawn behind the tmx map
	private Entity behindTMXMap;

	/**
	 * Not created in loadLevel. It must already exist when a hidden bonus object with an "under",
	 * "cloud" or "water" background is read, because its background is attached here.
	 */
	public Entity bonusBackEntity;

	/**
	 * Set to true when any hidden_bonus_level object has more than two properties. It is never
	 * reset in loadLevel.
	 */
	public boolean underground_level;

	/**
	 * Starts false and is never changed in this class. While it is false, a revealed hidden block
	 * adds itself to blocksArray and edits line bodies, but its afterCollision call is skipped.
	 */
	private boolean showHiddenBlocks = false;

	// ---------------------------------------------
	// VARIABLES
	private HUD gameHUD;

	/**
	 * These four counters are raised by the block and coin callbacks and passed unchanged to the
	 * level-complete window. They are not persisted to preferences.
	 */
	/**
	 * These four counters are handed unchanged to the level or game complete window when the boss
	 * dies.
	 */
	//collected coins
	public int coinsCollected = 0;

	//enemies killed
	public int enemiesKilled = 0;

	//destroyed blocks
	public int blockDestroyed = 0;

	//hidden blocks found
	public int hiddenBlocksFound = 0;

	/**
	 * Shared latch for all destroyable, bonus and hidden blocks. A block reacting to a head hit
	 * sets it false, and every block checks it first, so no other block reacts while it stays
	 * false.
	 */
	/**
	 * Set back to true on every foot-to-ground contact in beginContact.
	 */
	private boolean canDestroyBlock = true;

	/**
	 * Set and cleared only by the invisible pipe "enter" and "exit" rectangles. It stays true
	 * while the player touches either one, and is cleared only when neither is touched.
	 */
	/**
	 * Only when this is true does the down button act on a pipe, using pipeTypeDownArrowEnter to
	 * choose between entering and exiting.
	 */
	private boolean canEnterPipe = false;

	/**
	 * Set to true only when the map's hidden bonus object names a water background. It is set
	 * together with bonusType 2.
	 */
	private boolean isWaterBonus = false;

	/**
	 * Picks the debris tile as destroyableType*3-1, so the default 1 gives tile 2.
	 */
	private int destroyableType = 1;

	/**
	 * The golem checks this before playing its throw sound, so no sound is made before the scene
	 * has started.
	 */
	//is scene started
	public boolean gameStarted = false;

	/**
	 * Set when the player reaches the finish flag, at the same moment as pauseTime.
	 */
	/**
	 * Set to true in the skeleton's onDie.
	 */
	//is level finished
	public boolean levelFinished = false;

	/**
	 * Read every frame in the player's onManagedUpdate. While it is true and the player is not
	 * protected, the player loses a life on each update.
	 */
	private boolean collidedWithTrap = false;

	/**
	 * Every outcome of the contact check except NO_COLLISION requires this to be true; a stomp
	 * sets it back to false.
	 */
	private boolean collidedWithEnemy = false;

	/**
	 * Loaded from the "bullets" preference at the end of loadLevel and written back in
	 * levelFinishPlayer.
	 */
	/**
	 * Written to preferences under the key "bullets" when a boss dies.
	 */
	//total bullet count in bag
	/**
	 * Shooting does nothing while this is zero or below.
	 */
	private int bulletCount = 0;

	/**
	 * Restored from resourcesManager.score on a checkpoint restart. It is copied back to
	 * resourcesManager.score when the finish flag is reached, before the lives bonus is added.
	 */
	//user points
	private int score = 0;

	/**
	 * Starts at 1000. loadLevel adds the value of every collectible it finds: coin 50, star 250,
	 * diamond 350, mushroom 100, finish 2500, and 500 for a destroyable coin block or 50 for a
	 * bonus coin block. For example, a map with 4 coins and one star bonus block gives 1000 + 200
	 * + 250 = 1450 before the finish.
	 */
	/**
	 * Starts at 1000, grows by 100 for each scoring enemy spawned, by 200 for a golem and by 7100
	 * for the boss. For example, a level with three worms and one saw ends at 1000 + 300 = 1300,
	 * because the saw cancels its own 100.
	 */
	private int maximum_score = 1000;

	/**
	 * Set to true by the finish flag. It is public so code outside this class can read it.
	 */
	/**
	 * Set to true as soon as the boss's onDie runs, before either completion branch.
	 */
	public boolean pauseTime = false;

	/**
	 * Starting value of the level clock, which updateTime drives.
	 */

	/**
	 * playerDie offers a relive only while this is above zero.
	 */
	/**
	 * Clock value in timer ticks; each tick is half a second, so 400 gives 200 seconds of play.
	 */
	private int time = 400;
	private ArrayList<Body[]> destroyElements = new ArrayList<>();

	/**
	 * These three lists are filled in the same loop pass for each hidden block, so index i of each
	 * list refers to the same block. Together they give the block and its top-left row and column.
	 */
	/**
	 * These three lists run in parallel, so index i gives a block with its top-left row and
	 * column.
	 */
	private ArrayList<BlockBonus> hiddenBlocksArray = new ArrayList<>();
	private ArrayList<Integer> hiddenBlocksRows = new ArrayList<>();
	private ArrayList<Integer> hiddenBlocksCols = new ArrayList<>();

	//-1 - none (default) 0 - under ground, 1 - behind cloud, 2 - in water
	public int bonusType = -1;

	/**
	 * Each pipe rectangle sets one of these flags. A rectangle that loses contact clears
	 * canEnterPipe only when the other flag is false.
	 */
	private boolean touchingPipeRect1 = false;
	private boolean touchingPipeRect2 = false;

	/**
	 * A relive is offered only while this is at most 1; otherwise playerDie goes straight to game
	 * over.
	 */
	public int reliveCount = 0;

	/**
	 * Number of foot-to-ground contacts that are open at once. It is public so that other code can
	 * read or reset it; a wrong value would leave onGround stuck.
	 */
	public int beginBeforeEnd = 0;

	/**
	 * Index of the next debris set to reuse, wrapping around the set count.
	 */
	int destroyableCounter = 0;
	/**
	 * Field initializers run after the super constructor returns, so resourcesManager is read only
	 * after BaseScene's constructor has run.
	 */

	/**
	 * Field initializers run after the BaseScene constructor, so resourcesManager.activity must
	 * already be set by then; it holds the purchased item counts under "power", "bomb", "shield"
	 * and "hidden_block".
	 */
	SharedPreferences inAppBillingPreferences = resourcesManager.activity
			.getSharedPreferences("in_app_billing_prefs",
					Context.MODE_PRIVATE);

	/**
	 * Passed to every platform constructor. It is also compared with the saved
	 * "playerStateInLevel" value and stored back when the level is finished.
	 */
	/**
	 * The boss's onDie compares this with 20, 40, 60 and 80 to choose the world-finished
	 * achievement, and passes it to the completion windows.
	 */
	//current level
	private int currentLevel;

	SharedPreferences prefsGP;

	/**
	 * Holds "playerState", "playerStateInLevel", "bullets" and the "hiddenFound" achievement flag.
	 * It must be set before loadLevel runs, because the player and bullet branches read it.
	 */
	/**
	 * Receives bulletCount with a synchronous commit when the boss dies.
	 */
	private SharedPreferences prefs;

	/**
	 * May be null, and every use here checks for that before calling pause.
	 */
	/**
	 * Paused when the boss dies; the code checks it for null first.
	 */
	//music that playing in scene
	public Music music;

	/**
	 * Used only by levelFinishPlayer, which passes it the level counters and both scores, so it
	 * must be set before the level can be finished.
	 */
	/**
	 * Displayed when any boss other than type 8 dies.
	 */
	//level complete window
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

	/*
	 * Builds one playable level from a TMX map and keeps the level's running state: score, counters,
	 * pipe and bonus-area bounds, and the shared flags that block and pipe callbacks read. loadLevel
	 * loads the map, sizes the camera and the block grid, then walks every object group and turns each
	 * one into physics bodies, sprites or anonymous subclasses whose Collided or onManagedUpdate
	 * overrides hold the gameplay rules. Those callbacks read fields such as player, canDestroyBlock
	 * and maxXBounds when they run, not when they are built, so values set by a later group still
	 * reach them. The finish flag callback ends the level. levelFinishPlayer then shows the summary
	 * window and writes the player's state and bullets to preferences, and the next loadLevel reads
	 * them back.
	 */
	/**
	 * The public counters and flags below are read from outside the class. The private fields are
	 * shared by the anonymous object subclasses that loadLevel creates, so a change made by one
	 * callback is seen by every other callback.
	 */


    /**
     * Loads tmx/level<levelID>.tmx and builds the whole level from it. The map must load, because
     * every later step uses mTMXTiledMap. Groups are handled in map order, and some branches
     * depend on earlier ones: the player branch reads maxXBounds, which is reduced only if the
     * hidden bonus group came first. The final steps also require the map to contain a player
     * group.
     */
    private void loadLevel(int levelID)
    {

        behindTMXMap = new Entity();
    	
        try {
            // The tile-properties listener is empty, so tile properties are loaded with the map
            // but nothing is done with them here.
            final TMXLoader tmxLoader = new TMXLoader(ResourcesManager.getInstance().activity.getAssets(), ResourcesManager.getInstance().activity.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, vbom, new TMXLoader.ITMXTilePropertiesListener() {
                public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap, final TMXLayer pTMXLayer, final TMXTile pTMXTile, final TMXProperties<TMXTileProperty> pTMXTileProperties) {

                }
            });

            // For example, levelID 3 loads the asset "tmx/level3.tmx".
            mTMXTiledMap = tmxLoader.loadFromAsset("tmx/level" + levelID + ".tmx");
            // With offset centre 0,0 the map is placed from the origin, which keeps TMX pixel
            // positions and scene positions on the same x scale.
            mTMXTiledMap.setOffsetCenter(0, 0);
        } catch (final TMXLoadException e) {
            // On a TMXLoadException the error is only logged, and mTMXTiledMap keeps its previous
            // value.
            Debug.e(e);
        }

        //add map to our scene
        createBackground();
        // The attach order sets the draw order: the background first, then behindTMXMap, then the
        // map tiles. Everything attached later in this method is drawn over the tiles.
        attachChild(behindTMXMap);
        attachChild(mTMXTiledMap);

        // One cell per map tile. A block placed in the last row or column would index past the
        // array, because each block also fills row + 1 and col + 1.
        blocksArray = new BlockBase[mTMXTiledMap.getTileRows()][mTMXTiledMap.getTileColumns()];

        // The bounds span the whole map in pixels. For example, 200 columns of 32-pixel tiles and
        // 22 rows give 6400 by 704.
        camera.setBounds(0, 0, mTMXTiledMap.getTileColumns() * mTMXTiledMap.getTileWidth(), mTMXTiledMap.getTileRows() * mTMXTiledMap.getTileHeight());
        // Stored before any hidden bonus area can shrink it. The hidden bonus branch uses this
        // full width to size the bonus background.
        maxXBounds = camera.getBoundsXMax();
        resourcesManager.maxXBounds = maxXBounds;
        camera.setBoundsEnabled(true);
        //get layers and loop them!!!
        final ArrayList<TMXObjectGroup> tmxObjectGroups = mTMXTiledMap.getTMXObjectGroups();

        // Density 0, elasticity 0 and friction 0.5, with default filtering. In this method it is
        // used only for trap sensors.
        final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 0.5f);

        // Each group is handled by name, and a name not listed below is ignored. Objects use TMX
        // coordinates with y growing downward, so most branches use 704 - y to get the scene y.
        for (final TMXObjectGroup pTMXObjectGroup : tmxObjectGroups) {
            final ArrayList<TMXObject> tmxObjects = pTMXObjectGroup.getTMXObjects();

            // Each "physics" object becomes solid ground through Physics.createBody. It also gets
            // two thin invisible walls at its edges.
            if (pTMXObjectGroup.getName().equals("physics"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    Physics.createBody(pTMXObject, physicsWorld, PHYSICS_FIXTURE_DEF, PHYSICS_SLOPINGFIXTURE_DEF);
                    //for enemies bodies
                    PhysicsFactory.createBoxBody(physicsWorld, pTMXObject.getX() + pTMXObject.getWidth() + 2, 704 - pTMXObject.getY() + 16, 4, 32, BodyDef.BodyType.StaticBody, ENEMY_OBSTACLE_FIXTURE_DEF).setUserData("enemy_obstacle");
                    PhysicsFactory.createBoxBody(physicsWorld, pTMXObject.getX() - 2, 704 - pTMXObject.getY() + 16, 4, 32, BodyDef.BodyType.StaticBody, ENEMY_OBSTACLE_FIXTURE_DEF).setUserData("enemy_obstacle");
                }
            }
            else if (pTMXObjectGroup.getName().equals("coins"))
            {
                // i counts the coins in this group, so alternate coins get true and false for the
                // Coin constructor's fifth argument.
                int i = 0;
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // Every coin raises the level's maximum score by 50, the same amount a coin
                    // adds to the score when collected.
                    maximum_score += 50;

                    final int i5 = i;
                    i++;

                    boolean l = (i5%2 == 0);

                    final Coin spike = new Coin(0 + pTMXObject.getX(),
                            704 - pTMXObject.getY(),
                            resourcesManager.coin_region, vbom, l) {
                        boolean collided = false;
                        @Override
                        public void Collided()
                        {
                            // Coins outside the camera view skip the overlap test. The collided
                            // flag then makes sure the pickup runs only once.
                            if (!isCulled(camera))
                            {
                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                    collidedStart();
                                    collided = true;
	                                if (resourcesManager.coin_sound != null) {
		                                resourcesManager.coin_sound.play();
	                                }
                                    // The score goes up only on the first overlap with a living
                                    // player, together with collidedStart and the coin sound.
                                    addToScore(50);
                                }
                            }
                        }
                    };

                    attachChild(spike);
                }

            }
            else if (pTMXObjectGroup.getName().equals("hidden_bonus_level"))
            {
                // Objects here describe the hidden bonus area: its start and background, the pipe
                // entry and exit points, the spawn point and the cloud fall points. The first
                // property picks the role, so an object with no properties is skipped.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();
                    // Any object in this group with more than two properties marks the level as
                    // underground.
                    if(props.size() > 2) {
                        Log.e("b","aa");
                        underground_level = true;
                    }

                    if(props.size() != 0) {
                        // The camera is clamped so its right edge is the bonus area's start x. On
                        // a checkpoint restart it keeps the current left bound; otherwise the left
                        // bound is 0.
                        if(props.get(0).getValue().equals("isHiddenBonus")) {
                            // Saved from the current right bound, which is the full map width
                            // unless the camera was already narrowed. For a 6400-wide map this
                            // gives 6368.
                            maxXBounds2 = camera.getBoundsXMax() - 32;
                            if(resourcesManager.checkpointReached)
                            camera.setBounds(camera.getBoundsXMin(), 0, pTMXObject.getX(), camera.getBoundsYMax());
                            else
                            camera.setBounds(0, 0, pTMXObject.getX(), camera.getBoundsYMax());

                            // The second property picks the background. Under gives bonusType 0,
                            // cloud gives 1 and water gives 2. An unrecognised value leaves
                            // bonusType at -1, but the camera and bound changes still apply.
                            if(props.get(1).getValue().equals("under")) {
                                bonusType = 0;
                                float width_back = 1200;
                                int backSize = (int) ((maxXBounds - pTMXObject.getX())/ width_back);

                                // The layer's width is the distance from the bonus start to the
                                // map's right edge, using 32-pixel columns. For 200 columns and a
                                // start at 5000, that is 1400.
                                ParallaxLayer back2 = new ParallaxLayer(camera, true, mTMXTiledMap.getTileColumns() * 32 - pTMXObject.getX(), true);
                                Sprite scrollingSpr = new Sprite(600, 352, 1200, 704, ResourcesManager.getInstance().background_under_bonus, vbom);
                                // The sprite is 1200 wide and positioned by its centre, so x + 600
                                // puts its left edge at the bonus start.
                                scrollingSpr.setX(pTMXObject.getX() + 600);

                                back2.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(-2f, scrollingSpr, true, 1));

                                bonusBackEntity.attachChild(back2);
                            }
                            else if(props.get(1).getValue().equals("cloud")) {
                                bonusType = 1;
                                // The sky rectangle spans from the bonus start to the full map
                                // width, centred between them. For a start at 5000 and a width of
                                // 6400, it is 1400 wide and centred at 5700.
                                Rectangle rect = new Rectangle(pTMXObject.getX() + (maxXBounds - pTMXObject.getX()) / 2, 350, maxXBounds - pTMXObject.getX(), 800, vbom);
                                bonusBackEntity.attachChild(rect);
                                rect.setCullingEnabled(true);
                                rect.setColor(0.20392157f, 0.7372549f,0.93333334f);
                                float width_back = 500;
                                int backSize = (int) ((maxXBounds - pTMXObject.getX())/ width_back);
                                Random r = new Random();
                                // One cloud is placed every 500 pixels after the start, at a
                                // random height from 400 to 599. For a span of 1400 the integer
                                // division gives 2 clouds, at x 5500 and 6000.
                                for(int i = 0; i < backSize; i++)
                                {
                                    TiledSprite s = new TiledSprite(pTMXObject.getX() + (i+1) * width_back, r.nextInt(200) + 400,
                                            resourcesManager.clouds_bonus_region,vbom);

                                    bonusBackEntity.attachChild(s);
                                    // nextInt(2) picks frame 0 or 1 of the cloud tiles at random.
                                    s.setCurrentTileIndex(r.nextInt(2));
                                    s.setCullingEnabled(true);
                                }
                            }
                            if(props.get(1).getValue().equals("water")) {
                                bonusType = 2;

                                isWaterBonus = true;

                                // The sea texture is stretched to the bonus area's width before
                                // the sprite is made, so the sprite draws one region across the
                                // whole span.
                                resourcesManager.sea_back_region.setTextureSize(maxXBounds - pTMXObject.getX(), 512);

                                Sprite s = new Sprite(pTMXObject.getX() + (maxXBounds - pTMXObject.getX()) / 2, 350, maxXBounds - pTMXObject.getX(), 720, resourcesManager.sea_back_region, vbom);
                                bonusBackEntity.attachChild(s);

                                float width_back = 800;
                                int backSize = (int) ((maxXBounds - pTMXObject.getX())/ width_back);
                                Random r = new Random();

                            }

                            // maxXBounds is reduced only after the background is built, because
                            // the branches above measure the bonus width from the full-map value.
                            maxXBounds = pTMXObject.getX();
                            resourcesManager.maxXBounds = maxXBounds;
                        }
                        else if(props.get(0).getValue().equals("enter")) {
                            // Only the x of the entry point is stored here. The rectangle below
                            // detects the player near it.
                            pipeStartX = pTMXObject.getX();

                            // This rectangle is 2 by 10 and invisible. Each frame it checks
                            // whether a living player overlaps it within 20 pixels horizontally.
                            final Rectangle rect = new Rectangle(pTMXObject.getX(), 704 - pTMXObject.getY(), 2, 10, vbom) {
                                @Override
                                protected void onManagedUpdate(float pSecondsElapsed) {
                                    super.onManagedUpdate(pSecondsElapsed);
                                    if ((player.collidesWith(this) && !player.dead) && Math.abs(player.getX() - getX()) < 20) {
                                        // The flags are set only when canEnterPipe is still false,
                                        // so touching this rectangle while the exit rectangle
                                        // already holds the pipe does not change the direction.
                                        if (!canEnterPipe) {
                                            pipeTypeDownArrowEnter = true;
                                            canEnterPipe = true;
                                            touchingPipeRect1 = true;
                                        }
                                    } else {
                                        // canEnterPipe is cleared only when the exit rectangle is
                                        // not touched too. This lets the two rectangles share the
                                        // flag.
                                        touchingPipeRect1 = false;
                                        if (canEnterPipe && !touchingPipeRect2)
                                            canEnterPipe = false;
                                    }
                                }
                            };
                            rect.setVisible(false);
                            attachChild(rect);

                        }
                        else if(props.get(0).getValue().equals("spawn")) {
                            pipeEndX = pTMXObject.getX();
                            pipeEndY = pTMXObject.getY();
                        }
                        else if(props.get(0).getValue().equals("fall")) {
                            pipeEnterX = pTMXObject.getX();
                        }
                        else if(props.get(0).getValue().equals("clouds_finish")) {
                            cloudsFallFinishX = pTMXObject.getX();
                        }
                        else if(props.get(0).getValue().equals("exit")) {
                            // This rectangle mirrors the "enter" one, but sets the direction flag
                            // to false and records contact in touchingPipeRect2.
                            final Rectangle rect = new Rectangle(pTMXObject.getX(), 704 - pTMXObject.getY(), 2, 10, vbom) {
                                @Override
                                protected void onManagedUpdate(float pSecondsElapsed) {
                                    super.onManagedUpdate(pSecondsElapsed);
                                    if ((player.collidesWith(this) && !player.dead) && Math.abs(player.getX() - getX()) < 20) {
                                        if (!canEnterPipe) {
                                            pipeTypeDownArrowEnter = false;
                                            canEnterPipe = true;
                                            touchingPipeRect2 = true;
                                        }
                                    } else {
                                        touchingPipeRect2 = false;
                                        if (canEnterPipe && !touchingPipeRect1)
                                            canEnterPipe = false;
                                    }
                                }
                            };
                            rect.setVisible(false);
                            attachChild(rect);
                        }
                        else if(props.get(0).getValue().equals("clouds_exit")) {
                            // The trigger spans the object's full width and is 10 pixels tall,
                            // centred on the object's x range.
                            final Rectangle rect = new Rectangle(pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY(),
                                    pTMXObject.getWidth(), 10, vbom) {
                                @Override
                                protected void onManagedUpdate(float pSecondsElapsed) {
                                    super.onManagedUpdate(pSecondsElapsed);
                                    if (player.collidesWith(this)) {
                                        // The call repeats on every frame in which the player
                                        // overlaps the trigger, with no once-only guard here. It
                                        // passes the cloud finish x, 800 and the current
                                        // maxXBounds.
                                        player.animateExitClouds(cloudsFallFinishX, 800, maxXBounds);
                                    }
                                }
                            };
                            rect.setVisible(false);
                            attachChild(rect);
                        }
                        else if(props.get(0).getValue().equals("clouds_enter")) {
                            // Read later by the balloon callbacks, which pass it to animateBaloon.
                            cloudsFallX = pTMXObject.getX();
                        }
                    }
                }
            }
            else if(pTMXObjectGroup.getName().equals("checkpoint"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    Rectangle flag1 = new Rectangle(pTMXObject.getX(), camera.getHeight() / 2, 10, 800, vbom);

                    flag1.registerUpdateHandler(new IUpdateHandler() {
                        boolean collided = false;
                        @Override
                        public void reset() {
                            
                        }

                        @Override
                        public void onUpdate(float pSecondsElapsed) {
                            if(!resourcesManager.checkpointReached && !collided) {
                                if (flag1.collidesWith(player) && !player.dead) {

                                }
                            }
                        }
                    });
                }
            }
            else if (pTMXObjectGroup.getName().equals("stand_destroy_blocks"))
            {
                // Blocks in this group react when the player stands on them, not when the player
                // hits them from below.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // Objects are anchored at their bottom-left tile, so one tile is subtracted.
                    // For y 96 and x 160 the block covers rows 2 to 3 and columns 4 to 5.
                    int row = (int)(pTMXObject.getY()/32 - 1);
                    int col = (int)(pTMXObject.getX()/32 - 1);

                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                    StandDestroyableBlock b = new StandDestroyableBlock(pTMXObject.getX() + 0,  704 - pTMXObject.getY(), resourcesManager.stand_destroyblock_region, vbom, physicsWorld, PHYSICS_FIXTURE_DEF) {
                        @Override
                        public void Collided() {
                            // afterCollision runs when a living player overlapping the block is
                            // above y + height and within half the player's width plus 2 pixels
                            // horizontally. This can happen on every frame that holds.
                            if((player.collidesWith(this) && !player.dead) && player.getY() > getY() + getHeight() && Math.abs(player.getX() - getX()) < player.getWidth() / 2 + 2)
                            {
                                afterCollision(GameScene.this);
                            }
                        }
                    };

                    // All four cells of the 2x2 square point to the same block. rowArray and
                    // colArray keep the top-left cell.
                    blocksArray[row][col] = b;

                    blocksArray[row][col + 1] = b;
                    blocksArray[row + 1][col] = b;
                    blocksArray[row + 1][col + 1] = b;

                    b.rowArray = row;
                    b.colArray = col;

                    attachChild(b);
                }
            }
            else if (pTMXObjectGroup.getName().equals("destroyable_blocks"))
            {
                // First property: the integer tile set type. Optional second property: the
                // content, one of coin, star, diamond, mush or baloon. With no second property the
                // block breaks for a powered-up player and only bumps for a small one.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    int row = (int)(pTMXObject.getY()/32 - 1);
                    int col = (int)(pTMXObject.getX()/32 - 1);

                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                    DestroyableBlock b = new DestroyableBlock(pTMXObject.getX() + 0,  704 - pTMXObject.getY(), resourcesManager.destroyblock_region, vbom, physicsWorld, PHYSICS_FIXTURE_DEF) {
                        private boolean touched = false;
                        private boolean canCoin = true;
                        private boolean lastCoin = false;

                        // The block's starting y. A hit is accepted only while the block is back
                        // at this height.
                        private float y = this.getY();

                        @Override
                        public void Collided() {

                            // Blocks outside the camera view ignore contacts.
                            if(!isCulled(camera)) {

                                if (canDestroyBlock) {
                                    // For any playerState of 0 or more, both halves of this test
                                    // reduce to not touched and the block at its starting height.
                                    if (player.playerState > 0 && !touched && this.getY() == y
                                            || player.playerState == 0 && !touched && this.getY() == y) {
                                        if (player.collidesWith(this)) {
                                            // A head hit needs upward or zero vertical speed, the
                                            // player's centre below the block's centre, and the
                                            // two centres less than half a block width apart.
                                            if (player.getBody().getLinearVelocity().y >= 0) {
                                                if (player.getY() < this.getY()) {
                                                    if (Math.abs(player.getX() - getX()) < this.getWidth() / 2) {
                                                        if (!player.dead) {
                                                            final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                                                            // Taken before any content is spawned, so the same
                                                            // hit cannot also trigger a neighbouring block.
                                                            canDestroyBlock = false;

                                                            // A powered-up player marks a block with exactly one
                                                            // property as used. That block still breaks further
                                                            // down this method.
                                                            if (player.playerState > 0) {
                                                                if(props.size() == 1)
                                                                    touched = true;
                                                            }

                                                            if (props.size() > 1) {
                                                                if (props.get(1).getValue().equals("coin")) {
                                                                    // While canCoin is true, every head hit gives one
                                                                    // coin. The 3-second timer further down turns
                                                                    // canCoin off.
                                                                    if(canCoin) {
                                                                        if (resourcesManager.hitblock_sound != null) {
                                                                            resourcesManager.hitblock_sound.play();
                                                                        }

                                                                        coinsCollected++;
                                                                        addToCoin();
                                                                        // The coin sound plays 0.1 s after the hit sound, so
                                                                        // the two sounds don't start together.
                                                                        registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                                                                            @Override
                                                                            public void onTimePassed(TimerHandler pTimerHandler) {
	                                                                            if (resourcesManager.coin_sound != null) {
		                                                                            resourcesManager.coin_sound.play();
	                                                                            }
                                                                            }
                                                                        }));
                                                                        // The coin sprite starts 20 pixels above the block's
                                                                        // top edge plus half the coin's height.
                                                                        GameScene.this.attachChild(new CoinBlock(this.getX(), this.getY() + this.getHeight() / 2 + 20 + resourcesManager.coin_region.getHeight() / 2, resourcesManager.coin_region, vbom));
                                                                        addToScore(50);
                                                                    }
                                                                    else
                                                                    {
                                                                        // After the timer, the next hit switches the block
                                                                        // to its used frame, type * 3 + 1 (7 for type 2). It
                                                                        // gives one last coin, and then touched stops
                                                                        // further hits.
                                                                        this.setCurrentTileIndex((type+1) * 3 - 2);
                                                                        touched = true;

                                                                        // lastCoin makes sure the final coin is given only
                                                                        // once, even if more hits get through before touched
                                                                        // is checked again.
                                                                        if(!lastCoin)
                                                                        {
                                                                            coinsCollected++;
                                                                            addToCoin();
	                                                                        if (resourcesManager.hitblock_sound != null) {
		                                                                        resourcesManager.hitblock_sound.play();
	                                                                        }
                                                                            registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                                                                                @Override
                                                                                public void onTimePassed(TimerHandler pTimerHandler) {
		                                                                            if (resourcesManager.coin_sound != null) {
			                                                                            resourcesManager.coin_sound.play();
		                                                                            }
                                                                                }
                                                                            }));
                                                                            GameScene.this.attachChild(new CoinBlock(this.getX(), this.getY() + this.getHeight() / 2 + 20 + resourcesManager.coin_region.getHeight() / 2, resourcesManager.coin_region, vbom));
                                                                            addToScore(50);

                                                                            lastCoin = true;
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (resourcesManager.hitblock_sound != null) {
                                                                        resourcesManager.hitblock_sound.play();
                                                                    }

                                                                    // Every non-coin content first plays the hit sound.
                                                                    // Then it spawns its own item above the block.
                                                                    if (props.get(1).getValue().equals("star")) {
	                                                                    if (resourcesManager.bonus_sound != null) {
		                                                                    resourcesManager.bonus_sound.play();
	                                                                    }

                                                                        // The star gets a fixture with elasticity 1, so it
                                                                        // bounces. On its first contact with a living player
                                                                        // it adds 250 to the score and calls
                                                                        // setProtectedByStar(50).
                                                                        Entity s = new Star(this.getX() + 1, this.getY() + 11,
                                                                                resourcesManager.bonus_star_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 1f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                            boolean collided = false;

                                                                            @Override
                                                                            public void Collided() {
                                                                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                    collidedStart();
                                                                                    collided = true;

                                                                                    addToScore(250);
                                                                                    player.setProtectedByStar(50);
                                                                                }
                                                                            }
                                                                        };

                                                                        // Stars, mushrooms and flowers go under
                                                                        // behindTMXMap, so they are drawn beneath the map
                                                                        // tiles. Diamonds and balloons are attached to the
                                                                        // scene itself and are drawn over the tiles.
                                                                        behindTMXMap.attachChild(s);
                                                                    } else if (props.get(1).getValue().equals("diamond")) {
	                                                                    if (resourcesManager.bonus_sound != null) {
		                                                                    resourcesManager.bonus_sound.play();
	                                                                    }

                                                                        Entity s = new Diamond(this.getX() + 1, this.getY() + this.getHeight() / 2 + 20,
                                                                                resourcesManager.diamond_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 0.6f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                            boolean collided = false;

                                                                            @Override
                                                                            public void Collided() {
                                                                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                    collidedStart();
                                                                                    collided = true;

	                                                                                if (resourcesManager.bonus_sound != null) {
		                                                                                resourcesManager.bonus_sound.play();
	                                                                                }

                                                                                    addToScore(350);
                                                                                }
                                                                            }
                                                                        };

                                                                        GameScene.this.attachChild(s);
                                                                    } else if (props.get(1).getValue().equals("mush")) {
	                                                                    if (resourcesManager.mushroom_appear_sound != null) {
		                                                                    resourcesManager.mushroom_appear_sound.play();
	                                                                    }

                                                                        // The content depends on the player's state when the
                                                                        // block is hit. A small player gets a mushroom, and
                                                                        // any other state gets a fire flower.
                                                                        if (player.playerState == 0) {
                                                                            Entity s = new Mushroom(this.getX(), this.getY() + 10,
                                                                                    resourcesManager.mushroom_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 0f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                                boolean collided = false;

                                                                                @Override
                                                                                public void Collided() {
                                                                                    if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                        collidedStart();
                                                                                        collided = true;

                                                                                        player.increasePlayerState(1);
                                                                                        changeBullets(10);
                                                                                        addToScore(100);
                                                                                    }
                                                                                }
                                                                            };

                                                                            behindTMXMap.attachChild(s);
                                                                        } else {
                                                                            Flower_shot s = new Flower_shot(this.getX(), 11 + this.getY(),
                                                                                    resourcesManager.flower_shot_region, vbom) {
                                                                                boolean collided = false;

                                                                                @Override
                                                                                public void Collided() {
                                                                                    if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                        // The flower is collected only when the player's
                                                                                        // centre is at or above it and within 10 pixels of
                                                                                        // either of its edges. Touching it from below or
                                                                                        // from the side does nothing.
                                                                                        if(player.getY() >= this.getY() && player.getX() + 10 > this.getX() - this.getWidth() / 2 && player.getX() - 10 < this.getX() + this.getWidth() / 2) {
                                                                                            collidedStart();
                                                                                            collided = true;

                                                                                            // A small player goes up one state and a powered
                                                                                            // player goes up two. Both also start an animation
                                                                                            // and get 10 bullets.
                                                                                            if (player.playerState == 0)
                                                                                                player.increasePlayerState(1);
                                                                                            else if (player.playerState > 0) {
                                                                                                player.increasePlayerState(2);
                                                                                            }
                                                                                            player.startAnimation();
                                                                                            changeBullets(10);
                                                                                            addToScore(100);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            };

                                                                            behindTMXMap.attachChild(s);
                                                                        }
                                                                    } else if (props.get(1).getValue().equals("baloon")) {
                                                                        // The balloon starts at y 800 and moves over 2
                                                                        // seconds to 160 pixels above the block. Its scale
                                                                        // centre is set to its bottom before the pulse
                                                                        // starts.
                                                                        final Sprite s = new Sprite(this.getX(), 800, resourcesManager.baloon_region, vbom);
                                                                        s.setScaleCenterY(0);
	                                                                    if (resourcesManager.baloon_sound != null) {
		                                                                    resourcesManager.baloon_sound.play();
	                                                                    }

                                                                        s.registerEntityModifier(new MoveYModifier(2, s.getY(), this.getY() + 160, new IEntityModifier.IEntityModifierListener() {

                                                                            @Override
                                                                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                                                            }

                                                                            @Override
                                                                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                                                // Contact is checked only after the balloon has
                                                                                // arrived, so the player cannot catch it while it is
                                                                                // still moving.
                                                                                s.registerUpdateHandler(new IUpdateHandler() {
                                                                                    boolean collided = false;

                                                                                    @Override
                                                                                    public void reset() {

                                                                                    }

                                                                                    @Override
                                                                                    public void onUpdate(float pSecondsElapsed) {
                                                                                        if (!collided) {
                                                                                            // The player must overlap the balloon and be above
                                                                                            // its lower half. collided makes the ride start only
                                                                                            // once.
                                                                                            if (s.collidesWith(player) && player.getY() > s.getY() - s.getHeight() / 2 && !player.dead) {
                                                                                                collided = true;
                                                                                                Log.e("aa", "balon");

                                                                                                float timeUp = 2;
                                                                                                s.registerEntityModifier(new MoveYModifier(timeUp, s.getY(), 900));
                                                                                                // The balloon rises to y 900 over 2 seconds. The
                                                                                                // same 2 seconds, the cloud fall x, both right
                                                                                                // bounds and 500 are passed to animateBaloon.
                                                                                                player.animateBaloon(s, timeUp, cloudsFallX, 500, maxXBounds, maxXBounds2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }
                                                                        }));
                                                                        // An endless pulse between 0.95 and 1.05 scale,
                                                                        // taking one second each way.
                                                                        s.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0.95f, 1.05f), new ScaleModifier(1, 1.05f, 0.95f))));

                                                                        GameScene.this.attachChild(s);
                                                                    }
                                                                }
                                                            }

                                                            // A second check on the same property decides the
                                                            // block's own reaction after the content has been
                                                            // spawned.
                                                            if(props.size() > 1)
                                                            {
                                                                if(props.get(1).getValue().equals("coin"))
                                                                {
                                                                    afterCollision(false);

                                                                    // Each coin hit registers another 3-second timer.
                                                                    // After the first timer fires, canCoin is false for
                                                                    // good, and the next hit takes the last-coin path.
                                                                    registerUpdateHandler(new TimerHandler(3, new ITimerCallback() {
                                                                        @Override
                                                                        public void onTimePassed(TimerHandler pTimerHandler) {
                                                                            canCoin = false;
                                                                        }
                                                                    }));
                                                                }
                                                                else
                                                                {
                                                                    // Any content other than a coin makes the block
                                                                    // single-use. It switches to frame type * 3 + 1.
                                                                    touched = true;

                                                                    afterCollision(false);
                                                                    this.setCurrentTileIndex(type * 3 + 1);
                                                                }
                                                            }
                                                            else {
                                                                // A powered-up player breaks a plain block. The
                                                                // break adds 10 to the score, plays the break
                                                                // animation and calls editLineBodies with false.
                                                                if (player.playerState > 0) {
                                                                    blockDestroyed++;
                                                                    addToScore(10);
                                                                    afterCollision(true);

	                                                                if (resourcesManager.block_destroyed_sound != null) {
		                                                                resourcesManager.block_destroyed_sound.play();
	                                                                }

                                                                    animateDestoryElements(this.getX(), this.getY(), type);

                                                                    editLineBodies(this, false);

                                                                    // If there is room two rows above and those cells
                                                                    // are empty, a 64 by 32 enemy obstacle box is placed
                                                                    // just above the broken block's position. For row 5
                                                                    // the test reads blocksArray[3][col].
                                                                    if (row > 1) {
                                                                        if (blocksArray[row - 2][col] == null)
                                                                            PhysicsFactory.createBoxBody(physicsWorld, this.getX(), this.getY() + this.getWidth() / 2 + 16, 64, 32, BodyDef.BodyType.StaticBody, ENEMY_OBSTACLE_FIXTURE_DEF).setUserData("enemy_obstacle");
                                                                    }
                                                                } else {
	                                                                if (resourcesManager.hitblock_sound != null) {
		                                                                resourcesManager.hitblock_sound.play();
	                                                                }

                                                                    afterCollision(false);

                                                                }
                                                            }
                                                         }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    };

                    // The first property must be an integer, or parseInt throws while the level is
                    // loading. With no properties the type is 0.
                    if(props.size() > 0)
                    {
                        ((DestroyableBlock) b).type = Integer.parseInt(props.get(0).getValue());
                    }
                    else
                        ((DestroyableBlock) b).type = 0;

                    // Blocks holding content get z-index 2 and plain blocks get z-index 1. The
                    // z-index only affects draw order after the children are sorted.
                    if(props.size() > 1)
                    {
                        ((DestroyableBlock)b).setZIndex(2);

                        // Only coin, star, diamond and mush raise the maximum score. A coin block
                        // adds 500, since it can give several coins.
                        if(props.get(1).getValue().equals("coin"))
                        {
                            maximum_score += 500;
                        }
                        else if(props.get(1).getValue().equals("star"))
                        {
                            maximum_score += 250;
                        }
                        else if(props.get(1).getValue().equals("diamond"))
                        {
                            maximum_score += 350;
                        }
                        else if(props.get(1).getValue().equals("mush"))
                        {
                            maximum_score += 100;
                        }
                    } else (b).setZIndex(1);

                    // (type + 1) * 3 - 3 is type * 3, the first frame of that type. Type 2 starts
                    // at frame 6 and uses frame 7 when spent.
                    b.setCurrentTileIndex((((DestroyableBlock) b).type + 1) * 3 - 3);

                    blocksArray[row][col] = (DestroyableBlock)b;

                    blocksArray[row][col + 1] = (DestroyableBlock)b;
                    blocksArray[row + 1][col] = (DestroyableBlock)b;
                    blocksArray[row + 1][col + 1] = (DestroyableBlock)b;

                    ((DestroyableBlock)b).rowArray = row;
                    ((DestroyableBlock)b).colArray = col;

                    attachChild(b);
                }
            }
            else if (pTMXObjectGroup.getName().equals("bonus_blocks"))
            {
                // Each bonus block reacts once. Its first property names the content, and the hit
                // rules match the destroyable blocks: rising, below the block and within half its
                // width.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    int row = (int)(pTMXObject.getY()/32 - 1);
                    int col = (int)(pTMXObject.getX()/32 - 1);

                    Entity b = new BlockBonus(pTMXObject.getX() + 0,  704 - pTMXObject.getY(), resourcesManager.bonus_block_region, vbom, physicsWorld, PHYSICS_FIXTURE_DEF) {
                        private boolean touched = false;
                        @Override
                        public void Collided() {

                            if(!isCulled(camera)) {

                                // touched and the shared canDestroyBlock latch both have to allow
                                // the hit. touched is set on the first hit and never cleared here.
                                if (canDestroyBlock && !touched) {
                                    if (player.collidesWith(this)) {
                                        if (player.getBody().getLinearVelocity().y >= 0) {
                                            if (player.getY() < this.getY()) {
                                                if (Math.abs(player.getX() - getX()) < this.getWidth() / 2) {
                                                    if (!player.dead) {
                                                        touched = true;
                                                        canDestroyBlock = false;

                                                        final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                                                        if (props.size() != 0) {
                                                            if (props.get(0).getValue().equals("coin")) {
                                                                coinsCollected++;
                                                                addToCoin();
	                                                            if (resourcesManager.hitblock_sound != null) {
		                                                            resourcesManager.hitblock_sound.play();
	                                                            }
                                                                registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                                                                    @Override
                                                                    public void onTimePassed(TimerHandler pTimerHandler) {
	                                                                    if (resourcesManager.coin_sound != null) {
		                                                                    resourcesManager.coin_sound.play();
	                                                                    }
                                                                    }
                                                                }));
                                                                GameScene.this.attachChild(new CoinBlock(this.getX(), this.getY() + this.getHeight() / 2 + 20 + resourcesManager.coin_region.getHeight() / 2, resourcesManager.coin_region, vbom));
                                                                addToScore(50);
                                                            } else {
	                                                            if (resourcesManager.hitblock_sound != null) {
		                                                            resourcesManager.hitblock_sound.play();
	                                                            }
                                                                if (props.get(0).getValue().equals("star")) {
	                                                                if (resourcesManager.bonus_sound != null) {
		                                                                resourcesManager.bonus_sound.play();
	                                                                }

                                                                    Entity s = new Star(this.getX() + 1, this.getY() + 11,
                                                                            resourcesManager.bonus_star_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 1f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                        boolean collided = false;

                                                                        @Override
                                                                        public void Collided() {
                                                                            if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                collidedStart();
                                                                                collided = true;

                                                                                addToScore(250);
                                                                                player.setProtectedByStar(50);
                                                                            }
                                                                        }
                                                                    };

                                                                    behindTMXMap.attachChild(s);
                                                                } else if (props.get(0).getValue().equals("diamond")) {
	                                                                if (resourcesManager.bonus_sound != null) {
		                                                                resourcesManager.bonus_sound.play();
	                                                                }

                                                                    Entity s = new Diamond(this.getX() + 1, this.getY() + this.getHeight() / 2 + 20,
                                                                            resourcesManager.diamond_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 0.6f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                        boolean collided = false;

                                                                        @Override
                                                                        public void Collided() {
                                                                            if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                collidedStart();
                                                                                collided = true;
	                                                                            if (resourcesManager.bonus_sound != null) {
		                                                                            resourcesManager.bonus_sound.play();
	                                                                            }

                                                                                addToScore(350);
                                                                            }
                                                                        }
                                                                    };

                                                                    GameScene.this.attachChild(s);
                                                                } else if (props.get(0).getValue().equals("mush")) {
	                                                                if (resourcesManager.mushroom_appear_sound != null) {
		                                                                resourcesManager.mushroom_appear_sound.play();
	                                                                }

                                                                    if (player.playerState == 0) {
                                                                        Entity s = new Mushroom(this.getX(), this.getY() + 10,
                                                                                resourcesManager.mushroom_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 0f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                            boolean collided = false;

                                                                            @Override
                                                                            public void Collided() {
                                                                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                    collidedStart();
                                                                                    collided = true;

                                                                                    player.increasePlayerState(1);
                                                                                    changeBullets(10);
                                                                                    addToScore(100);
                                                                                }
                                                                            }
                                                                        };

                                                                        // This mushroom is attached to the scene itself with
                                                                        // z-index 0, and sortChildren runs at once. That
                                                                        // places it before children with a higher z-index,
                                                                        // such as the blocks.
                                                                        s.setZIndex(0);
                                                                        GameScene.this.attachChild(s);
                                                                        GameScene.this.sortChildren();
                                                                    } else {
                                                                        Flower_shot s = new Flower_shot(this.getX(), 11 + this.getY(),
                                                                                resourcesManager.flower_shot_region, vbom) {
                                                                            boolean collided = false;

                                                                            @Override
                                                                            public void Collided() {
                                                                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                    if(player.getY() >= this.getY() && player.getX() + 10 > this.getX() - this.getWidth() / 2 && player.getX() - 10 < this.getX() + this.getWidth() / 2) {
                                                                                        collidedStart();
                                                                                        collided = true;

                                                                                        if (player.playerState == 0)
                                                                                            player.increasePlayerState(1);
                                                                                        else if (player.playerState > 0) {
                                                                                            player.increasePlayerState(2);
                                                                                        }
                                                                                        player.startAnimation();
                                                                                        changeBullets(10);
                                                                                        addToScore(100);
                                                                                    }
                                                                                }
                                                                            }
                                                                        };

                                                                        behindTMXMap.attachChild(s);
                                                                    }
                                                                } else if (props.get(0).getValue().equals("baloon")) {
                                                                    final Sprite s = new Sprite(this.getX(), 800, resourcesManager.baloon_region, vbom);
                                                                    s.setScaleCenterY(0);
	                                                                if (resourcesManager.baloon_sound != null) {
		                                                                resourcesManager.baloon_sound.play();
	                                                                }

                                                                    s.registerEntityModifier(new MoveYModifier(2, s.getY(), this.getY() + 160, new IEntityModifier.IEntityModifierListener() {

                                                                        @Override
                                                                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                                                        }

                                                                        @Override
                                                                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                                            s.registerUpdateHandler(new IUpdateHandler() {
                                                                                boolean collided = false;

                                                                                @Override
                                                                                public void reset() {

                                                                                }

                                                                                @Override
                                                                                public void onUpdate(float pSecondsElapsed) {
                                                                                    if (!collided) {
                                                                                        if (s.collidesWith(player) && player.getY() > s.getY() - s.getHeight() / 2 && !player.dead) {
                                                                                            collided = true;
                                                                                            Log.e("aa", "balon");

                                                                                            float timeUp = 2;
                                                                                            s.registerEntityModifier(new MoveYModifier(timeUp, s.getY(), 900));
                                                                                            player.animateBaloon(s, timeUp, cloudsFallX, 500, maxXBounds, maxXBounds2);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }));
                                                                    s.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0.95f, 1.05f), new ScaleModifier(1, 1.05f, 0.95f))));

                                                                    GameScene.this.attachChild(s);
                                                                }
                                                            }
                                                        }

                                                        // afterCollision runs for every accepted hit, even
                                                        // when the block has no properties and spawns
                                                        // nothing.
                                                        afterCollision();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    };

                    // A bonus coin block gives a single coin, so it adds only 50 to the maximum
                    // score, unlike the 500 for a destroyable coin block.
                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();
                    if(props.size() != 0) {
                        if (props.get(0).getValue().equals("coin")) {
                            maximum_score += 50;
                        } else if (props.get(0).getValue().equals("star")) {
                            maximum_score += 250;
                        } else if (props.get(0).getValue().equals("diamond")) {
                            maximum_score += 350;
                        } else if (props.get(0).getValue().equals("mush")) {
                            maximum_score += 100;
                        }
                    }
                    b.setZIndex(2);

                    // Bonus blocks are written into the grid at load time. Hidden blocks are
                    // written only when revealed.
                    blocksArray[row][col] = (BlockBonus)b;

                    blocksArray[row][col + 1] = (BlockBonus)b;
                    blocksArray[row + 1][col] = (BlockBonus)b;
                    blocksArray[row + 1][col + 1] = (BlockBonus)b;

                    ((BlockBonus)b).rowArray = row;
                    ((BlockBonus)b).colArray = col;

                    attachChild(b);
                }
            }
            else if (pTMXObjectGroup.getName().equals("hidden_blocks"))
            {
                // Hidden blocks start invisible with their body inactive, and they are left out of
                // blocksArray until the player reveals them with a head hit.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    int row = (int)(pTMXObject.getY()/32 - 1);
                    int col = (int)(pTMXObject.getX()/32 - 1);

                    // Recorded in the same pass as the hiddenBlocksArray entry further down, so
                    // the three lists keep the same indices.
                    hiddenBlocksCols.add(col);
                    hiddenBlocksRows.add(row);

                    Entity b = new BlockBonus(pTMXObject.getX() + 0,  704 - pTMXObject.getY(), resourcesManager.bonus_block_region, vbom, physicsWorld, PHYSICS_FIXTURE_DEF) {
                        private boolean touched = false;
                        @Override
                        public void Collided() {

                            if(!isCulled(camera)) {

                                if (canDestroyBlock && !touched) {
                                    if (player.collidesWith(this)) {
                                        if (player.getBody().getLinearVelocity().y >= 0) {
                                            // The player's head must be well below the block. The
                                            // test is centre y minus half the height plus a third
                                            // of the height times scaleY, which must be under the
                                            // block's y minus 32. For y 100, height 48 and scale 1
                                            // this gives 92, so the block's y must be above 124.
                                            if (player.getY() - player.getHeight() / 2 + player.getHeight() / 3 * player.getScaleY()<  this.getY() - 32) {
                                                // The horizontal window here is a fixed 16 pixels,
                                                // narrower than the half-width window used for
                                                // visible blocks.
                                                if (Math.abs(player.getX() - getX()) <= 16) {
                                                    if (!player.dead) {
                                                        touched = true;
                                                        canDestroyBlock = false;

                                                        // With showHiddenBlocks false, a revealed block
                                                        // takes its four grid cells and calls editLineBodies
                                                        // with true. From then on, neighbouring blocks see
                                                        // it as solid.
                                                        if (!showHiddenBlocks) {
                                                            blocksArray[row][col] = this;

                                                            blocksArray[row][col + 1] = this;
                                                            blocksArray[row + 1][col] = this;
                                                            blocksArray[row + 1][col + 1] = this;

                                                            editLineBodies(this, true);
                                                        }

                                                        // The reveal stops any running animation, shows the
                                                        // last frame of the tile set and makes the block
                                                        // visible.
                                                        this.stopAnimation();
                                                        this.setCurrentTileIndex(this.getTileCount() - 1);
                                                        this.setVisible(true);

                                                        final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                                                        if (props.size() != 0) {
                                                            if (props.get(0).getValue().equals("coin")) {
                                                                coinsCollected++;
                                                                addToCoin();
	                                                            if (resourcesManager.hitblock_sound != null) {
		                                                            resourcesManager.hitblock_sound.play();
	                                                            }
                                                                registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
                                                                    @Override
                                                                    public void onTimePassed(TimerHandler pTimerHandler) {
	                                                                    if (resourcesManager.coin_sound != null) {
		                                                                    resourcesManager.coin_sound.play();
	                                                                    }
                                                                    }
                                                                }));
                                                                GameScene.this.attachChild(new CoinBlock(this.getX(), this.getY() + this.getHeight() / 2 + 20 + resourcesManager.coin_region.getHeight() / 2, resourcesManager.coin_region, vbom));
                                                                addToScore(50);
                                                            } else {
                                                                if (resourcesManager.hitblock_sound != null) {
                                                                    resourcesManager.hitblock_sound.play();
                                                                }
                                                                if (props.get(0).getValue().equals("star")) {
	                                                                if (resourcesManager.bonus_sound != null) {
		                                                                resourcesManager.bonus_sound.play();
	                                                                }

                                                                    Entity s = new Star(this.getX(), this.getY() + 11,
                                                                            resourcesManager.bonus_star_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 1f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                        boolean collided = false;

                                                                        @Override
                                                                        public void Collided() {
                                                                            if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                collidedStart();
                                                                                collided = true;

                                                                                addToScore(250);
                                                                                player.setProtectedByStar(50);
                                                                            }
                                                                        }
                                                                    };

                                                                    behindTMXMap.attachChild(s);
                                                                } else if (props.get(0).getValue().equals("diamond")) {
	                                                                if (resourcesManager.bonus_sound != null) {
		                                                                resourcesManager.bonus_sound.play();
	                                                                }

                                                                    Entity s = new Diamond(this.getX() + 1, this.getY() + this.getHeight() / 2 + 20,
                                                                            resourcesManager.diamond_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 0.6f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                        boolean collided = false;

                                                                        @Override
                                                                        public void Collided() {
                                                                            if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                collidedStart();
                                                                                collided = true;
	                                                                            if (resourcesManager.bonus_sound != null) {
		                                                                            resourcesManager.bonus_sound.play();
	                                                                            }

                                                                                addToScore(350);
                                                                            }
                                                                        }
                                                                    };

                                                                    GameScene.this.attachChild(s);
                                                                } else if (props.get(0).getValue().equals("mush")) {
	                                                                if (resourcesManager.mushroom_appear_sound != null) {
		                                                                resourcesManager.mushroom_appear_sound.play();
	                                                                }

                                                                    if (player.playerState == 0) {
                                                                        Entity s = new Mushroom(this.getX(), this.getY() + 10,
                                                                                resourcesManager.mushroom_region, vbom, physicsWorld, PhysicsFactory.createFixtureDef(0, 0f, 0, false, (short) 4, (short) 129, (short) 0)) {
                                                                            boolean collided = false;

                                                                            @Override
                                                                            public void Collided() {
                                                                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                    collidedStart();
                                                                                    collided = true;

                                                                                    player.increasePlayerState(1);
                                                                                    changeBullets(10);
                                                                                    addToScore(100);
                                                                                }
                                                                            }
                                                                        };

                                                                        behindTMXMap.attachChild(s);
                                                                    } else {
                                                                        Flower_shot s = new Flower_shot(this.getX(), 11 + this.getY(),
                                                                                resourcesManager.flower_shot_region, vbom) {
                                                                            boolean collided = false;

                                                                            @Override
                                                                            public void Collided() {
                                                                                if ((!collided && player.collidesWith(this)) && !player.dead) {
                                                                                    if(player.getY() >= this.getY() && player.getX() + 10 > this.getX() - this.getWidth() / 2 && player.getX() - 10 < this.getX() + this.getWidth() / 2) {
                                                                                        collidedStart();
                                                                                        collided = true;

                                                                                        if (player.playerState == 0)
                                                                                            player.increasePlayerState(1);
                                                                                        else if (player.playerState > 0) {
                                                                                            player.increasePlayerState(2);
                                                                                        }
                                                                                        player.startAnimation();
                                                                                        changeBullets(10);

                                                                                        addToScore(100);
                                                                                    }
                                                                                }
                                                                            }
                                                                        };

                                                                        behindTMXMap.attachChild(s);
                                                                    }
                                                                } else if (props.get(0).getValue().equals("baloon")) {
                                                                    final Sprite s = new Sprite(this.getX(), 800, resourcesManager.baloon_region, vbom);
                                                                    s.setScaleCenterY(0);
	                                                                if (resourcesManager.baloon_sound != null) {
		                                                                resourcesManager.baloon_sound.play();
	                                                                }

                                                                    s.registerEntityModifier(new MoveYModifier(2, s.getY(), this.getY() + 160, new IEntityModifier.IEntityModifierListener() {

                                                                        @Override
                                                                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                                                        }

                                                                        @Override
                                                                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                                            s.registerUpdateHandler(new IUpdateHandler() {
                                                                                boolean collided = false;

                                                                                @Override
                                                                                public void reset() {

                                                                                }

                                                                                @Override
                                                                                public void onUpdate(float pSecondsElapsed) {
                                                                                    if(!collided) {
                                                                                        if(s.collidesWith(player) && player.getY() > s.getY() - s.getHeight() / 2 && !player.dead) {
                                                                                            collided = true;
                                                                                            Log.e("aa", "balon");

                                                                                            float timeUp = 2;
                                                                                            s.registerEntityModifier(new MoveYModifier(timeUp, s.getY(), 900));
                                                                                            player.animateBaloon(s, timeUp, cloudsFallX, 500, maxXBounds, maxXBounds2);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                                        }
                                                                    }));
                                                                    s.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1, 0.95f, 1.05f), new ScaleModifier(1, 1.05f, 0.95f))));

                                                                    GameScene.this.attachChild(s);
                                                                }
                                                            }
                                                        }

                                                        // Counted for every reveal, whatever the block
                                                        // contains.
                                                        hiddenBlocksFound++;

                                                        body2.setActive(true);

                                                        // The achievement is unlocked only while the Google
                                                        // Play Games client is connected. The "hiddenFound"
                                                        // preference makes sure it is sent once per install.
                                                        if((!prefs.getBoolean("hiddenFound", false)) && resourcesManager.mGoogleApiClient.isConnected()) {
                                                            Games.Achievements.unlock(ResourcesManager.getInstance().mGoogleApiClient, ResourcesManager.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
                                                            prefs.edit().putBoolean("hiddenFound", true).commit();
                                                        }

                                                        // With the default false value, a hidden block never
                                                        // calls afterCollision.
                                                        if (showHiddenBlocks)
                                                            afterCollision();

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    };

                    // Hidden blocks add the same amounts to the maximum score as bonus blocks, so
                    // finding them is needed to reach the maximum.
                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();
                    if(props.size() != 0) {
                        if (props.get(0).getValue().equals("coin")) {
                            maximum_score += 50;
                        } else if (props.get(0).getValue().equals("star")) {
                            maximum_score += 250;
                        } else if (props.get(0).getValue().equals("diamond")) {
                            maximum_score += 350;
                        } else if (props.get(0).getValue().equals("mush")) {
                            maximum_score += 100;
                        }
                    }

                    hiddenBlocksArray.add((BlockBonus)b);
                    b.setZIndex(2);
                    // Until revealed, the block is invisible and has no active body, so the player
                    // passes through it.
                    b.setVisible(false);
                    ((BlockBonus)b).body.setActive(false);

                    ((BlockBonus)b).rowArray = row;
                    ((BlockBonus)b).colArray = col;

                    attachChild(b);
                }
            }
            else if(pTMXObjectGroup.getName().equals("finish") )
            {
                // Only the first object in this group is used. It places the pole, the flag, the
                // ground under them and the house.
                if(tmxObjects.size() > 0) {
                    // Reaching the finish can be worth up to 2500, so the maximum score includes
                    // the top flag bonus.
                    maximum_score += 2500;

                    final TMXObject pTMXObject = tmxObjects.get(0);

                    // Sprites are placed by their centre. Adding half the height puts the pole's
                    // bottom at the object's point.
                    Sprite flag1 = new Sprite(pTMXObject.getX(), 704 - pTMXObject.getY(), resourcesManager.flag1_region, vbom);
                    flag1.setY(flag1.getY() + flag1.getHeight() / 2);

                    AnimatedSprite flag2 = new AnimatedSprite(pTMXObject.getX(), 0, resourcesManager.flag2_region, vbom);
                    // flag2 is shifted left by half its width and flipped, so it hangs to the left
                    // of the pole.
                    flag2.setX(flag2.getX() - flag2.getWidth() / 2);
                    flag2.setFlippedHorizontal(true);
                    final float flag1Y = flag1.getY();

                    // flag2 starts with its top 125 pixels below the pole's top.
                    flag2.setY(flag1.getY() + flag1.getHeight() / 2 - flag2.getHeight() / 2 - 125);
                    // Each frame of the waving flag lasts 180 ms.
                    flag2.animate(180);

                    flag1.registerUpdateHandler(new IUpdateHandler() {
                        boolean collided = false;

                        public void reset() {

                        }

                        public void onUpdate(float pSecondsElapsed) {
                            if (!collided && flag1.collidesWith(player) && !player.dead) {
                                // The finish starts once the player has reached the pole, within a
                                // quarter of the player's width to its left.
                                if(player.getX() > flag1.getX() - player.getWidth() / 4) {
                                    Log.e("aa", "flaga");
                                    // The body is deactivated and the physics connector is
                                    // removed, so from here on only entity animations move the
                                    // player.
                                    player.getBody().setActive(false);

                                    // Saved before the lives bonus and the flag bonus are added to
                                    // score.
                                    resourcesManager.score = score;

                                    // Over 1 second the flag slides down until its bottom is 40
                                    // pixels above the pole's base.
                                    flag2.registerEntityModifier(new MoveYModifier(1, flag2.getY(), flag1Y - flag1.getHeight() / 2 + flag2.getHeight() / 2 + 40));
                                    player.unregisterPhysicsConnector();

                                    // The player is kept at most 100 pixels below the top of the
                                    // pole. It is placed 24 pixels left of the pole when small and
                                    // 28 when powered up.
                                    if (player.getY() > flag1.getY() + flag1.getHeight() / 2 - 100) {
                                        player.setY(flag1.getY() + flag1.getHeight() / 2 - 100);
                                    }
                                    if (player.playerState < 1)
                                        player.setX(flag1.getX() - 24);
                                    else
                                        player.setX(flag1.getX() - 28);

                                    pauseTime = true;
                                    levelFinished = true;

                                    player.setJumpTileIndex();

                                    // The slide ends with the player's bottom 5 pixels below the
                                    // pole's base. GameScene.this is passed along with the target.
                                    player.animateLevelFinish(flag1Y - flag1.getHeight() / 2 + player.getHeight() / 2 - 5, GameScene.this);

									if (music != null) {
										music.pause();
									}
	                                if (resourcesManager.flag_down_sound != null) {
		                                resourcesManager.flag_down_sound.play();
	                                }

                                    player.setProtectedInfinite(true);

                                    // Each remaining life adds 500. For example, 3 lives add 1500
                                    // to score after resourcesManager.score was already saved.
                                    score += player.getLifes() * 500;

                                    collided = true;

                                    Log.e("dupa", player.getY() + "   " + flag2.getY());
                                    // The ratio of the player's height to the flag's height picks
                                    // the grab bonus. For player y 300 and flag y 400 the ratio is
                                    // 0.75, which gives 1500.
                                    float scoreCounter = player.getY() / flag2.getY();
                                    Log.e("scorecounter", "" + scoreCounter);

                                    // The placeholder "12345678" sets the text's capacity to eight
                                    // characters. The bonus values written later fit within it.
                                    final Text finishScoreText = new Text(player.getX() + 100, player.getY(),
                                            resourcesManager.fontSmall, "12345678", vbom);

                                    // Thresholds run from highest to lowest: above 0.97 gives
                                    // 2500, above 0.84 gives 2000, above 0.71 gives 1500, above
                                    // 0.58 gives 1000, and anything else gives 500.
                                    if(scoreCounter > 0.97f) {
                                        addToScore(2500);
                                        finishScoreText.setText("2500");
                                    }
                                    else if(scoreCounter > 0.84f) {
                                        addToScore(2000);
                                        finishScoreText.setText("2000");
                                    }
                                    else if(scoreCounter > 0.71f){
                                        addToScore(1500);
                                        finishScoreText.setText("1500");
                                    }
                                    else if(scoreCounter > 0.58f) {
                                        addToScore(1000);
                                        finishScoreText.setText("1000");
                                    }
                                    else {
                                        addToScore(500);
                                        finishScoreText.setText("500");
                                    }

                                    // The bonus text rises 130 pixels over one second. When the
                                    // rise ends it fades out over 0.3 s.
                                    finishScoreText.registerEntityModifier(new MoveYModifier(1, finishScoreText.getY(), finishScoreText.getY() + 130, new IEntityModifier.IEntityModifierListener() {
                                        @Override
                                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                                        }

                                        @Override
                                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                            finishScoreText.registerEntityModifier(new AlphaModifier(0.3f, 1, 0));
                                        }
                                    }));

                                    attachChild(finishScoreText);
                                }
                            }
                        }
                    });

                    // A 64 by 32 static box tagged "ground" is centred 16 pixels above the
                    // object's point. It holds the player up at the pole.
                    Body bb = PhysicsFactory.createBoxBody(physicsWorld, pTMXObject.getX(), 704 - pTMXObject.getY() + 16, 64, 32, BodyDef.BodyType.StaticBody, PHYSICS_FIXTURE_DEF);
                    bb.setUserData("ground");

                    flag1.setCullingEnabled(true);
                    flag2.setCullingEnabled(true);
                    // The house is placed 400 pixels right of the pole, with its bottom at the
                    // object's y.
                    Sprite house = new Sprite(pTMXObject.getX() + 400, 704 - pTMXObject.getY() + resourcesManager.house_region.getHeight() / 2, resourcesManager.house_region, vbom);
                    house.setCullingEnabled(true);
                    attachChild(house);
                    attachChild(flag1);
                    attachChild(flag2);
                }
            }
            else if(pTMXObjectGroup.getName().equals("enemies_obstacles"))
            {
                // TMX rectangles are anchored at the top-left, so the centre is x + w/2 and 704 -
                // y - h/2. For x 100, y 200, w 64 and h 32, that gives 132 and 488.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    PhysicsFactory.createBoxBody(physicsWorld, pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, pTMXObject.getWidth(), pTMXObject.getHeight(), BodyDef.BodyType.StaticBody, ENEMY_OBSTACLE_FIXTURE_DEF).setUserData("enemy_obstacle");
                }
            }
            else if(pTMXObjectGroup.getName().equals("enemies"))
            {
                // The first property names the enemy type passed to createEnemy. Objects without
                // properties are skipped.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                    if (props.size() != 0)
                    {
                        String type = props.get(0).getValue();
                        createEnemy(pTMXObject, type);
                    }
                }
            }
            else if(pTMXObjectGroup.getName().equals("player"))
            {
                // Only the first object is used, so the group must not be empty.
                final TMXObject fin = tmxObjects.get(0);

                int playerState = prefs.getInt("playerState", 0);
                // The saved state carries over only within one level of where it was saved. Saved
                // in level 3, it is kept in level 4 but reset to 0 in level 5.
                if(prefs.getInt("playerStateInLevel", 0) + 1 < currentLevel)
                {
                    playerState = 0;
                }
                // The starting position comes from the object, but a checkpoint restart moves the
                // body further down this branch.
                player = new Player(fin.getX(),  704 - fin.getY(), vbom, camera, physicsWorld,PLAYER_FIXTURE_DEF, LINE_FIXTURE_DEF, FOOT_SENSOR_FIXTURE_DEF, playerState) {

                    @Override
                    protected void preDraw(GLState pGLState, Camera pCamera) {
                        super.preDraw(pGLState, pCamera);
                        // Dithering is turned on just before the player is drawn.
                        pGLState.enableDither();
                    }

                    @Override
                    protected void onManagedUpdate(float pSecondsElapsed) {
                        super.onManagedUpdate(pSecondsElapsed);
                        if(collidedWithTrap && !player.isProtected())
                        {
                            // When the last life is lost, the music pauses and playerDie(true,
                            // false) is called. Otherwise setProtected(8) and changeLifes run.
                            if(player.decreaseLife() == 0) {
	                            if (music != null) {
		                            music.pause();
	                            }
                                playerDie(true, false);
                            }
                            else
                            {
                                player.setProtected(8);
                                changeLifes();
                            }
                        }
                    }

                    @Override
                    public void onDie() {
                        // The body keeps its x but is moved to y -12.5 before playerDie(false,
                        // false) is called.
                        player.getBody().setTransform(player.getBody().getPosition().x, -12.5f, 0);
                        GameScene.this.playerDie(false, false);
                    }
                };

                if(resourcesManager.checkpointReached)
                {
                    // On a checkpoint restart the lives start at 2. The body is moved to the saved
                    // position, and the sprite follows at 32 pixels per physics unit, the same
                    // factor used throughout this file.
                    player.setLifeStart(2);
                    player.getBody().setTransform(new Vector2(resourcesManager.checkpointPositionX, resourcesManager.checkpointPositionY), 0.0f);
                    player.setPosition(player.getBody().getPosition().x * 32, player.getBody().getPosition().y * 32);
                    // The camera's left bound is kept 600 pixels behind the restored player, up to
                    // maxXBounds, which is the bonus start only if that group was read earlier.
                    camera.setBounds(player.getX() - 600, 0, maxXBounds, mTMXTiledMap.getTileRows() * mTMXTiledMap.getTileHeight());

                    player.updateLineBody();

                    // The score saved with the checkpoint is restored, and the label is rebuilt
                    // from the localised "score" string.
                    score = resourcesManager.score;
                    scoreText.setText(resourcesManager.activity.getString(R.string.score) + " " + score);

                }

                // countDownScene is placed at the camera's left bound, which is 0 unless a
                // checkpoint moved it.
                ResourcesManager.getInstance().countDownScene.setX(camera.getBoundsXMin());
            }
            else if(pTMXObjectGroup.getName().equals("trampoline"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // The trampoline is placed 32 pixels below the object's y.
                    Trampoline tramp = new Trampoline(pTMXObject.getX(), 704 - pTMXObject.getY() - 32, resourcesManager.trampoline_region, vbom) {
                        @Override
                        public void Collided() {
                            // Only a falling player whose bottom is near or above the trampoline's
                            // centre, plus 5, starts the check. isAnimating blocks a second start
                            // while one is running.
                            if(!isAnimating && (player.getY() - player.getHeight() / 2 + this.getHeight() / 2 + 5 > this.getY() && player.getBody().getLinearVelocity().y < 0)) {
                                if(!player.dead) {
                                    isAnimating = true;
                                    final Trampoline o = this;
                                    // The contact is checked again 0.02 s later. start(player)
                                    // runs only if the player still overlaps, is above the top
                                    // edge and is within 50 pixels horizontally; otherwise
                                    // isAnimating is released.
                                    this.registerUpdateHandler(new TimerHandler(0.02f, new ITimerCallback() {
                                        @Override
                                        public void onTimePassed(TimerHandler pTimerHandler) {
                                            if (player.collidesWith(o) && player.getY() > o.getY() + o.getHeight() && Math.abs(player.getX() - o.getX()) < 50){
                                                isAnimating = true;
                                                start(player);
                                            }
                                            else
                                                isAnimating = false;
                                        }
                                    }));
                                }
                            }
                        }
                    };

                    // The static body is three fifths of the sprite's height and centred 10 pixels
                    // higher. A 40-pixel sprite gets a 24-pixel body.
                    Body body = PhysicsFactory.createBoxBody(physicsWorld, tramp.getX(), tramp.getY() + 10, tramp.getWidth(), tramp.getHeight() / 5 * 3, BodyDef.BodyType.StaticBody, PHYSICS_FIXTURE_DEF);
                    body.setUserData("physics");

                    tramp.body = body;
                    attachChild(tramp);
                }
            }
            else if(pTMXObjectGroup.getName().equals("trap"))
            {
                // A trap is a static sensor box tagged "trap". Because it is a sensor, contacts
                // are reported but nothing pushes against it.
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    final Body bodyKin = PhysicsFactory.createBoxBody(physicsWorld, pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, pTMXObject.getWidth(), pTMXObject.getHeight(), BodyDef.BodyType.StaticBody, FIXTURE_DEF);
                    bodyKin.setUserData("trap");
                    bodyKin.getFixtureList().get(0).setSensor(true);
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_horizontal"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // The distance is 12.5 unless the first property gives a float. A value that
                    // is not a number throws while the level is loading.
                    float moveDistance = 12.5f;

                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                    if (props.size() != 0) {
                        moveDistance = Float.parseFloat(props.get(0).getValue());
                    }

                    // The constructor receives player as it is at this moment, which is null if
                    // the player group comes later in the map.
                    final MovingPlatform side = new MovingPlatform(pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, resourcesManager.platforms_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, PHYSICS_PLATFORM_FIXTURE_DEF, camera, 0, player, moveDistance, currentLevel) {
                        // xx stores the platform's x after each update. Collided moves the player
                        // by getX() - xx, which is how far the platform has moved since then.
                        float xx = getX();
                        @Override
                        public void Collided() {
                            // The player is carried only when not running, alive, and with the
                            // bottom edge near or above the platform's centre.
                            if(player.collidesWith(this) && !player.runEnabled() && player.getY() - player.getHeight() / 2 + getHeight() / 2 + 5 > getY() && !player.dead)
                            {
                                player.setX(player.getX() + (getX() - xx));
                                // The body is moved to the new sprite position, divided by 32, so
                                // physics and the sprite stay together.
                                player.getBody().setTransform(new Vector2(player.getX() / 32, player.getY() / 32), 0);
                            }
                        }
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            xx = getX();
                        }
                    };

                    side.setZIndex(2);
                    attachChild(side);
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_vertical"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // Vertical platforms default to a distance of 18 unless the first property
                    // gives a float.
                    float moveDistance = 18;

                    final TMXProperties<TMXObjectProperty> props = pTMXObject.getTMXObjectProperties();

                    if (props.size() != 0) {
                        moveDistance = Float.parseFloat(props.get(0).getValue());
                    }

                    final MovingPlatform side = new MovingPlatform(pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, resourcesManager.platforms_region, vbom, 1 , physicsWorld, BodyDef.BodyType.KinematicBody, PHYSICS_PLATFORM_FIXTURE_DEF, camera, 1, player, moveDistance, currentLevel) {
                        boolean col = false;
                        @Override
                        public void Collided() {
                            // When a grounded player stands on a platform that is moving down, the
                            // player and the platform both get velocity (0, -vel), so the player
                            // sinks with it.
                            if (player.collidesWith(this) && (player.onGround)&& !player.dead) {
                                if(!col)
                                if (this.body.getLinearVelocity().y < 0) {
                                    player.getBody().setLinearVelocity(new Vector2(0, -vel));
                                    this.body.setLinearVelocity(new Vector2(0, -vel));
                                    col = true;
                                }
                            } else {
                                // col is cleared as soon as contact or grounding is lost, so each
                                // new landing applies the speed again once.
                                col = false;
                            }
                        }
                    };

                    side.setZIndex(2);
                    attachChild(side);
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_vertical_multiple"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // The controller builds a set of vertical platforms from one object. Each one
                    // is given z-index 2 and attached.
                    MultiplePlatformsController p = new MultiplePlatformsController();

                    MultipleVerticalPlatform[] out = p.load(pTMXObject,pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, resourcesManager.platforms_region, vbom, 1 , physicsWorld, BodyDef.BodyType.KinematicBody, PHYSICS_PLATFORM_FIXTURE_DEF, camera, 1, player, 0, currentLevel);
                    for (int k = 0; k < out.length; k++)
                    {
                        out[k].setZIndex(2);
                        attachChild(out[k]);
                    }
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_zigzag"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // This platform is always created at y 50, whatever the object's y. Only its x
                    // comes from the object.
                    final Platform_ZigZag z = new Platform_ZigZag(pTMXObject.getX() + pTMXObject.getWidth() / 2, 50, resourcesManager.platforms_region,vbom,1, physicsWorld, BodyDef.BodyType.KinematicBody, PHYSICS_PLATFORM_FIXTURE_DEF, camera, 1, player, 0, currentLevel) {
                        boolean col = false;
                        float xx = getX();
                        @Override
                        public void Collided() {

                            if(player.collidesWith(this) && !player.runEnabled() && player.getY() - player.getHeight() / 2 + getHeight() / 2 + 5 > getY() && !player.dead)
                            {
                                player.setX(player.getX() + (getX() - xx));
                                player.getBody().setTransform(new Vector2(player.getX() / 32, player.getY() / 32), 0);
                            }

                            // While not going up, a grounded player on the descending platform is
                            // given a speed of (0, -6) once per contact. The platform's own speed
                            // is not changed.
                            if (!goUp && player.collidesWith(this) && (player.onGround) && !player.dead) {
                                if(!col)
                                if (this.body.getLinearVelocity().y < 0) {
                                    player.getBody().setLinearVelocity(new Vector2(0, -6f));
                                    col = true;
                                }
                            } else {
                                col = false;
                            }
                        }
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            xx = getX();
                        }
                    };
                    z.setZIndex(2);
                    attachChild(z);
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_gravity"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // The platform carries the player the same way as the horizontal platform,
                    // using the per-frame x change.
                    final MovingPlatform platform_gravity = new MovingPlatform(pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, resourcesManager.platforms_region, vbom, 1 , physicsWorld, BodyDef.BodyType.KinematicBody, PHYSICS_PLATFORM_FIXTURE_DEF, camera, 2, player, 0, currentLevel) {
                        float xx = getX();
                        @Override
                        public void Collided() {

                            if(player.collidesWith(this) && !player.runEnabled() && player.getY() - player.getHeight() / 2 + getHeight() / 2 + 5 > getY() && !player.dead)
                            {
                                player.setX(player.getX() + (getX() - xx));
                                player.getBody().setTransform(new Vector2(player.getX() / 32, player.getY() / 32), 0);
                            }
                        }
                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            xx = getX();
                        }
                    };
                    platform_gravity.setZIndex(2);
                    attachChild(platform_gravity);
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_motor"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // Unlike the other platforms, this one has a dynamic body with the 0.1-density
                    // fixture. Player contact clears its entity modifiers.
                    PlatformMotor platform_motor = new PlatformMotor(pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, resourcesManager.platforms_region, vbom, 1 , physicsWorld, BodyDef.BodyType.DynamicBody, PHYSICS_PLATFORM_JOINT_FIXTURE_DEF, camera, 2, player, 0, currentLevel) {
                        @Override
                        public void Collided() {

                            if(player.collidesWith(this))
                            {
                                clearEntityModifiers();
                            }

                        }
                    };
                    platform_motor.setZIndex(2);
                    attachChild(platform_motor);
                }
            }
            else if(pTMXObjectGroup.getName().equals("platform_motor_big"))
            {
                for (final TMXObject pTMXObject : tmxObjects)
                {
                    // this is the scene, passed to the big motor platform. Its carry logic matches
                    // the horizontal platform.
                    final PlatformMotorBig motor_platform_big = new PlatformMotorBig(pTMXObject.getX() + pTMXObject.getWidth() / 2, 704 - pTMXObject.getY() - pTMXObject.getHeight() / 2, resourcesManager.platforms_region, vbom, 1 , physicsWorld, BodyDef.BodyType.KinematicBody, PHYSICS_PLATFORM_FIXTURE_DEF, camera, 2, player, 0, this, currentLevel) {
                        boolean col = false;
                        float xx = getX();

                        @Override
                        public void Collided() {

                            if (player.collidesWith(this) && !player.runEnabled() && player.getY() - player.getHeight() / 2 + getHeight() / 2 + 5 > getY() && !player.dead) {
                                player.setX(player.getX() + (getX() - xx));
                                player.getBody().setTransform(new Vector2(player.getX() / 32, player.getY() / 32), 0);
                            }
                        }

                        protected void onManagedUpdate(float pSecondsElapsed) {
                            super.onManagedUpdate(pSecondsElapsed);
                            xx = getX();
                        }
                    };
                    attachChild(motor_platform_big);
                }
            }
        }

        // Attached after every other object with z-index 3, so the player is drawn over them. This
        // fails if the map had no player group.
        player.setZIndex(3);
        attachChild(player);

        // Bullets always come from preferences, including on a checkpoint restart. Passing 0 to
        // changeBullets leaves the count as loaded.
        bulletCount = prefs.getInt("bullets", 0);

        changeBullets(0);
    }

    /**
     * Called once the finish animation ends. It stops running, shows the ad, opens the summary
     * with all counters, and saves state for the next level.
     */
    public void levelFinishPlayer()
    {
        player.cancelRun();

        // The ad is shown before the level-complete window is displayed.
        resourcesManager.activity.setAdVisible(true);

        // maximum_score is the total counted at load, so the window can compare score with it.
        levelCompleteWindow.display(this, camera, currentLevel, score, maximum_score, coinsCollected, enemiesKilled, blockDestroyed, hiddenBlocksFound);

        // Each line commits its own edit, so three synchronous writes are made. playerStateInLevel
        // records this level for the carry-over test in the next loadLevel.
        prefs.edit().putInt("playerState", player.playerState).commit();
        prefs.edit().putInt("playerStateInLevel", currentLevel).commit();
        prefs.edit().putInt("bullets", bulletCount).commit();
    }

	/*
	 * Turns enemy objects read from a TMX map into physics-backed sprites on this scene, and hooks
	 * each one's per-call collision handling to the scene's shared state. createEnemy picks a class by
	 * the object's type string and converts the map position into scene coordinates. It then builds an
	 * anonymous subclass whose Collided override passes player contact to EnemyCollisionDetection and
	 * scans activeBullets for hits. Every scoring enemy spawned raises maximum_score, the ceiling
	 * later handed to the completion windows. Killing the skeleton boss ends the level: it unlocks
	 * achievements, halts the run, shows a result window and stores bulletCount, so player, prefs and
	 * levelCompleteWindow must be set before any boss can die.
	 */
	/**
	 * The anonymous enemy subclasses built in createEnemy read and write these instance fields
	 * directly, so the score counters, the bullet list and the level flags are shared between the
	 * scene and every enemy it spawns.
	 */

	
	
	//####### in this method we create our enemies
	private void createEnemy(TMXObject pTMXObject, String pType) 
	{
		// The 100 is added before the type is checked. The types that give no score (fblock,
		// chain, chain2, fireball, saw) subtract it again, and an unknown type string still raises
		// the ceiling by 100 without creating anything.
		maximum_score += 100;
		
		//creates worm
		if(pType.equals("worm"))
		{
			// x adds half the object's width; y mirrors TMX's top-down value around 704 and
			// subtracts half the height. Together they give the object's centre: an object at x
			// 64, y 100, 32 by 32, lands at 80, 588. The worm starts with life 1.
			Beetle enemy = new Beetle(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.beetle_region, vbom, 1, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, camera) 
			{
				// Holds the last contact result so it can be passed into the next
				// EnemyCollisionDetection call.
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					// Either death result sets collided and NO_COLLISION clears it. The flag goes
					// back in on the next call, so the detection can tell whether the previous
					// call already reported a contact.
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case PLAYER_DIE:
						collided = true;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case NO_COLLISION:
						collided = false;
						break;
					}
					
					// isDead() is checked again for each bullet, so once a hit leaves the worm
					// dead, the remaining bullets in the list no longer hit it and stay active.
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							// Passes the player's horizontal offset from the enemy, truncated
							// toward zero: a player at 300.5 and a worm at 420 give -119.
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							// The bullet is deactivated only after ManageCollision has run for
							// this hit.
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};	
			enemy.setZIndex(2);
			attachChild(enemy);
		}
		
		//creates snail
		else if(pType.equals("snail"))
		{
			// Unlike the worm, built with life 2 and the extra values 459 and 256; 459 equals
			// ENEMY_SLIDING_FIXTURE_DEF's mask.
			Snail enemy = new Snail(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.snail_region, vbom, 2, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, (short) 459, (short) 256, camera) 
			{
				boolean collided = false; //at first makes collide false
				boolean playerDie = false;
				
				@Override
				public void Collided() 
				{
					// Same collided bookkeeping as the worm: either death result sets it and
					// NO_COLLISION clears it.
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					// With life 2, one bullet hit may leave the snail alive; isDead() decides
					// whether later bullets in the same scan still count against it.
					for(int i=0; i<activeBullets.size(); i++)
					{
						//collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							activeBullets.get(i).deactivateBullet();		
						}
					}	
				}
			};
			enemy.setZIndex(2);
			attachChild(enemy);
		}
		
		//creates turtle
		else if(pType.equals("turtle"))
		{	
			// Built like the snail, with life 2 and the same extra values 459 and 256.
			Turtle enemy = new Turtle(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.turtle_region, vbom, 2, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, (short) 459, (short) 256, camera) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					// Bullets touching the turtle are only deactivated. There is no score, no
					// setKilledByBullet and no ManageCollision, so shooting it only uses up the
					// bullet.
					for(int i=0; i<activeBullets.size(); i++)
					{
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							activeBullets.get(i).deactivateBullet();
						}
					}		
				}
			};
			enemy.setZIndex(2);
			attachChild(enemy);
			
		}
		
		//creates hedghog
		else if(pType.equals("hedgehog"))
		{
			// Dynamic body with the default enemy fixture and life 1.
			Hedgehog enemy = new Hedgehog(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.hedgehog_region, vbom, 1, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					// Passes false as the last argument, as the fish, crab, egg, fblock, octopus
					// and saw do; the worm, snail, turtle, spiders, birds, bee, frog, skeleton and
					// bones pass true.
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					// As with the turtle, a bullet that hits is only deactivated and the hedgehog
					// is untouched.
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							activeBullets.get(i).deactivateBullet();		
						}
					}	
				}
			};
			enemy.setZIndex(2);
			attachChild(enemy);
		}
		
		//creates falling block, it gives no score
		else if(pType.equals("fblock"))
		{
			// Cancels the 100 added at the top of the method, because the falling block gives no
			// score.
			maximum_score -= 100;
			// The two extra values, 1006 and 1, are the mask and category of PHYSICS_FIXTURE_DEF.
			FallingBlockEnemy enemy = new FallingBlockEnemy(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.falling_block_enemy_region, vbom, 1, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, camera, (short) 1006, (short) 1) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					// Bullets are absorbed without harming the block.
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							activeBullets.get(i).deactivateBullet();		
						}
					}	
				}
			};
			enemy.setZIndex(2);
			attachChild(enemy);
		}
		
		//creates flying fish
		else if(pType.equals("ffish"))
		{
			// Kinematic body with the bird fixture and the same extra values as the falling block.
			FlyingFish enemy = new FlyingFish(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.flying_fish_enemy_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BIRD_FIXTURE_DEF, camera, (short) 1006, (short) 1) 
			{
				boolean collided = false; //at first makes collide false
	
				@Override
				public void CollidedBullet()
				{
					super.CollidedBullet();
					for(int i=0; i<activeBullets.size(); i++)
					{
						//collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							setStarted();
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}
				}
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates sea bomb
		else if(pType.equals("sea_bomb"))
		{
			// Kinematic body with the bird fixture and life 1.
			SeaBomb enemy = new SeaBomb(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.sea_bomb_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BIRD_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						// On a PLAYER_DIE result the bomb also calls ManageCollision itself; no
						// other enemy here does that in this case.
						ManageCollision();
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							// A shot bomb adds a flat 100 points directly instead of calling
							// setKilledByBullet.
							addToScore(100);
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates sea fish
		else if(pType.equals("sea_fish"))
		{
			// Kinematic body with the bird fixture; bullet hits go through setKilledByBullet as
			// they do for the worm.
			SeaFish enemy = new SeaFish(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.sea_fish_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BIRD_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			attachChild(enemy);
		}
		
		//creates crab
		else if(pType.equals("crab"))
		{
			// Dynamic body with the default enemy fixture and life 1.
			Crab enemy = new Crab(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.crab_region, vbom, 1, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates octopus
		else if(pType.equals("octopus"))
		{
			// A dynamic body, but it uses ENEMY_BULLET_FIXTURE_DEF, so by the filter bits above it
			// does not collide with bodies that use PHYSICS_FIXTURE_DEF.
			Octopus enemy = new Octopus(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.octopus_region, vbom, 1, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_BULLET_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{					
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}			
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates spider
		else if(pType.equals("spider"))
		{
			// Kinematic, life 2, the same extra values as the snail; the final false is what
			// separates it from the white spider.
			Spider enemy = new Spider(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.spider_region, vbom, 2, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_FIXTURE_DEF, (short) 459, (short) 256, camera,false) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					//collision of the player with the spider's thread
					if(player.collidesWith(this.getLine()) && Math.abs(player.getX() - this.getX()) < 10f && this.life > 1)
					{
						// The thread counts only while the spider's life is above 1 and the player
						// is within 10 px of it horizontally: with the spider at x 200, a player
						// at 205 is hit and one at 215 is not. Star protection cuts the thread for
						// 100 points, ordinary protection lets the player pass, and otherwise a
						// life is lost.
						if(player.isProtectedByStar())
						{
							ManageCollision();
							collided = true;
							addToScore(100);
						}
						else if(!player.isProtected())
						{
							ManageCollision();
							// decreaseLife's result is compared with 0: 0 ends the run through
							// playerDie(true, false), any other value refreshes the life display
							// and calls setProtected(8).
							if(player.decreaseLife() == 0)
							{
								playerDie(true,false);
							}
							else
							{	
								changeLifes();
								player.setProtected(8);
							}
							collided = true;
						}
					}
			
					// A bullet hits when it touches the spider's body or, while life is above 1,
					// its thread; either way 100 points are added directly.
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&(this.collidesWith(activeBullets.get(i)) || (this.life > 1 && this.getLine().collidesWith(activeBullets.get(i)))))
						{
							addToScore(100);
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates white spider
		else if(pType.equals("spider_white"))
		{
			// Identical to the spider above except that the last constructor argument is true.
			Spider enemy = new Spider(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2 , resourcesManager.spider_region, vbom, 2, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_FIXTURE_DEF, (short) 459, (short) 256, camera,true) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					//collision of the player with the spider's thread
					if(player.collidesWith(this.getLine()) && Math.abs(player.getX() - this.getX()) < 10f && this.life > 1)
					{
						// Same thread rule as the other spider: within 10 px horizontally and life
						// above 1, with star, ordinary and unprotected outcomes.
						if(player.isProtectedByStar())
						{
							ManageCollision();
							collided = true;
							addToScore(100);
						}
						else if(!player.isProtected())
						{
							ManageCollision();
							if(player.decreaseLife() == 0)
							{
								playerDie(true,false);
							}
							else
							{	
								changeLifes();
								player.setProtected(8);
							}
							collided = true;
						}
					}
			
					// A bullet hits the body or, while life is above 1, the thread, for a flat 100
					// points.
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&(this.collidesWith(activeBullets.get(i)) || (this.life > 1 && this.getLine().collidesWith(activeBullets.get(i)))))
						{
							addToScore(100);
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates bird
		else if(pType.equals("bird"))
		{
			final Bird enemy = new Bird(pTMXObject.getX() -  getWidth()/2f  , 704-pTMXObject.getY()-getHeight()/2f, resourcesManager.bird_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BIRD_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			
			// The handler repeats every 4 seconds. Each firing starts a throw only when the bird
			// has started and is still alive.
			enemy.registerUpdateHandler(new TimerHandler(4f,true, new ITimerCallback()
			{
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) 
				{
					//every few seconds the bird throws an egg
					if(enemy.started && !enemy.isDead())
					{
						long pFrameDurations = 100;
						long pFrameDurations1 = 0;
						// Frames 0 to 3 get 0 ms and frames 4 to 7 get 100 ms, so each loop
						// visibly shows only the last four frames, 400 ms in all. The egg is
						// released only after the 3-loop throw finishes.
						long birdDur[] = {pFrameDurations1,pFrameDurations1,pFrameDurations1,pFrameDurations1,pFrameDurations,pFrameDurations,pFrameDurations,pFrameDurations};
						//start to animate and add listener which creates egg when it finishes animate
						enemy.animate(birdDur, 3, new AnimatedSprite.IAnimationListener()
						{
							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {
								
							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {

								
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
								
								
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) 
							{
								//after it finish animation egg will push from bird
								enemy.setCurrentTileIndex(enemy.getCurrentTileIndex() - 4);
								// After the throw the tile index is moved back by 4 and a looping
								// four-frame animation at 100 ms per frame resumes.
								enemy.animate(new long[]{100,100,100,100});
								
								// The egg starts at the bird's x and a third of the bird's height
								// lower: a bird at y 500 that is 60 px tall drops it at y 480.
								Egg egg = new Egg(enemy.getX(), enemy.getY() - enemy.getHeight()/3f, resourcesManager.egg_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_EGG_FIXTURE_DEF, camera) 
								{
									boolean collided = false; //at first makes collide false
									
									@Override
									public void Collided() 
									{
										switch(EnemyCollisionDetection(player,this,collided,false))
										{
										case NO_COLLISION:
											collided = false;
											break;
										case ENEMY_DIE:
											collided = true;
											break;
										case PLAYER_DIE:
											collided = true;
											break;
										}
										
										for(int i=0; i<activeBullets.size(); i++)
										{
											//check for collision with bullets
											if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
											{
												// Shooting an egg adds a flat 100 points.
												addToScore(100);
												ManageCollision();
												activeBullets.get(i).deactivateBullet();
											}
										}	
										
									}
								};
								// The egg takes the bird's horizontal flip.
								if(enemy.isFlippedHorizontal())
								{
									egg.setFlippedHorizontal(true);
								}
								// The sound plays only while the bird is inside the camera view
								// and the sound is loaded.
								if(!enemy.isCulled(camera) && resourcesManager.bird_stone_sound != null)
									resourcesManager.bird_stone_sound.play();
								// GameScene.this is needed because inside these anonymous classes
								// this refers to the listener and the egg, not to the scene.
								GameScene.this.attachChild(egg);	
							}					
						});
					}
					
				}	
			}));
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates vertical bird
		else if(pType.equals("vbird"))
		{
			// Centred from the TMX object like the ground enemies, with a kinematic body and the
			// bird fixture.
			final BirdVertical enemy = new BirdVertical(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.vbird_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BIRD_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates bee
		else if(pType.equals("bee"))
		{
			// The bee also receives this scene as its last constructor argument.
			final Bee enemy = new Bee(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.bee_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BIRD_FIXTURE_DEF, camera, this) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case ENEMY_DIE:
						collided = true;
						break;
					case NO_COLLISION:
						collided = false;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							// On a bullet hit, the bee's entity modifiers are cleared, its body is
							// moved to the sprite's position divided by 32 (pixels to physics
							// units) with zero angle, and the body is made dynamic, so from then
							// on the physics world moves it instead of the modifiers.
							this.clearEntityModifiers();
							this.body.setTransform(this.getX()/32, this.getY()/32, 0);
							this.body.setType(BodyDef.BodyType.DynamicBody);
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);	
		}
		
		//creates frog
		else if(pType.equals("frog"))
		{
			// Uses the sliding fixture, whose mask includes the bird category, and receives the
			// scene like the bee.
			final Frog enemy = new Frog(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.frog_region, vbom, 1, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_SLIDING_FIXTURE_DEF, camera, this) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case ENEMY_DIE:
						collided = true;
						break;
					case NO_COLLISION:
						collided = false;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							setKilledByBullet((int)(player.getX()-this.getX()));
							
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);	
			
		}
		
		//creates chain
		else if(pType.equals("chain"))
		{	
			// Chains give no score, so the 100 from the top of the method is taken back.
			maximum_score -= 100;
			// Built without a physics world or fixture, so overlap is tested sprite against
			// sprite; the final true is what separates it from chain2.
			Chain enemy = new Chain(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.chain_region, vbom, camera ,true) 
			{
				@Override
				public void Collided() 
				{
					// Checked only while the chain is inside the camera view. Touching
					// player.playerRect costs a life unless either kind of protection is active,
					// and since no collided flag is kept, the test repeats on every call.
					if(!this.isCulled(camera))
					{
						if(this.collidesWith(player.playerRect) && !player.isProtectedByStar() && !player.isProtected())
						 {
								if(player.decreaseLife() == 0)
								{
									playerDie(true,false);
								}
								else
								{	
									changeLifes();
									player.setProtected(8);
								}
						 }
					}
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates chain2
		else if(pType.equals("chain2"))
		{
			// Gives no score.
			maximum_score -= 100;
			// Same as chain but with chain2_region and false as the last argument.
			Chain enemy = new Chain(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.chain2_region, vbom, camera ,false) 
			{
				@Override
				public void Collided() 
				{
					if(!this.isCulled(camera))
					{
						if(this.collidesWith(player.playerRect) && !player.isProtectedByStar() && !player.isProtected())
						 {
								if(player.decreaseLife() == 0)
								{
									playerDie(true,false);
								}
								else
								{	
									changeLifes();
									player.setProtected(8);
								}
						 }
					}
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);	
		}
		
		//creates fireball
		else if(pType.equals("fireball"))
		{
			// Fireballs give no score.
			maximum_score -= 100;
			
			Fireball enemy = new Fireball(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.fireball_enemy_region, vbom, camera) 
			{
				@Override
				public void Collided() 
				{
					if(!this.isCulled(camera))
					{
						// A hit needs overlap and a horizontal gap below 80% of the fireball's
						// width: a 40 px fireball hits only within 32 px.
						if(this.collidesWith(player) && Math.abs(player.getX() - this.getX()) < this.getWidth()*0.8f && !player.isProtectedByStar() && !player.isProtected())
						 {
								if(player.decreaseLife() == 0)
								{
									playerDie(true,false);
								}
								else
								{	
									changeLifes();
									player.setProtected(8);
								}
						 }
					}
				}
			};	
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates saw
		else if(pType.equals("saw"))
		{	
			// Saws give no score.
			maximum_score -= 100;
			// Static body; its Collided has no bullet loop, so bullets pass through the saw.
			Saw enemy = new Saw(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.saw_region, vbom, 1, physicsWorld, BodyDef.BodyType.StaticBody, ENEMY_FIXTURE_DEF, camera) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
				}
			};
			enemy.setZIndex(2);
			// Attached to behindTMXMap, not to the scene.
			behindTMXMap.attachChild(enemy);
		}
		
		//creates cactus
		else if(pType.equals("cactus"))
		{	
			// Static body with the default enemy fixture; the cactus also receives the scene.
			Cactus enemy = new Cactus(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.cactus_region, vbom, 1, physicsWorld, BodyDef.BodyType.StaticBody, ENEMY_FIXTURE_DEF, camera, this) 
			{
				boolean collided = false; //at first makes collide false

				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,false))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							// The cactus plays the bullet-kill sound itself and adds 100 points,
							// while its own sound is switched off below.
							if(resourcesManager.killed_by_bullet_sound != null)
								resourcesManager.killed_by_bullet_sound.play();
							addToScore(100);
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
			};
			enemy.playSound = false;
			behindTMXMap.attachChild(enemy);
		}
		
		//creates boss
		else if(pType.equals("skeleton"))
		{	
			// Together with the 100 added at the top of the method, a boss raises the ceiling by
			// 7100.
			maximum_score += 7000;
			// The map object must carry at least two properties, and the second must be an
			// integer; otherwise this line throws. The value picks the boss number used below.
			int boss_type = Integer.parseInt(pTMXObject.getTMXObjectProperties().get(1).getValue());
			// The boss starts with life 5 and also receives the boss number, the player and this
			// scene.
			Skeleton enemy = new Skeleton(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.skeleton_region, vbom, 5, physicsWorld, BodyDef.BodyType.DynamicBody, ENEMY_FIXTURE_DEF, camera, boss_type, player, this, true) 
			{
				boolean collided = false; //at first makes collide false
				
				@Override
				public void Collided() 
				{
					switch(EnemyCollisionDetection(player,this,collided,true))
					{
					case NO_COLLISION:
						collided = false;
						break;
					case ENEMY_DIE:
						collided = true;
						break;
					case PLAYER_DIE:
						collided = true;
						break;
					}
					for(int i=0; i<activeBullets.size(); i++)
					{
						//check for collision with bullets
						if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
						{
							ManageCollision();
							activeBullets.get(i).deactivateBullet();
						}
					}	
				}
				
				@Override
				public void onDie()
				{
					//when the boss dies the level is finished
					levelFinished = true;
					// Only levels 20, 40, 60 and 80 set a world achievement; every other level
					// leaves levelID at 0.
					int levelID = 0;
					//checking achievements for running for world 1...
					if(currentLevel == 20)
					{
						levelID = R.string.achievement_world_1_finished;
					}
					//checking achievements for running for world 2...
					else if(currentLevel == 40)
					{
						levelID = R.string.achievement_world_2_finished;
					}
					//checking achievements for running for world 3...
					else if(currentLevel == 60)
					{
						levelID = R.string.achievement_world_3_finished;
					}
					//checking achievements for running for world 4...
					else if(currentLevel == 80)
					{
						levelID = R.string.achievement_world_4_finished;
					}
					// Boss numbers 1 to 8 map to their own achievement; any other value leaves
					// bossID at 0.
					int bossID = 0;
					switch(boss_type)
					{
					case 1: bossID = R.string.achievement_1st_boss_killed;
						break;
					case 2: bossID = R.string.achievement_2nd_boss_killed;
						break;
					case 3: bossID = R.string.achievement_3rd_boss_killed;
						break;
					case 4: bossID = R.string.achievement_4th_boss_killed;
						break;
					case 5: bossID = R.string.achievement_5th_boss_killed;
						break;
					case 6: bossID = R.string.achievement_6th_boss_killed;
						break;
					case 7: bossID = R.string.achievement_7th_boss_killed;
						break;
					case 8: bossID = R.string.achievement_8th_boss_killed;
						break;
					}
					
					// Both unlocks happen only when the games client is connected; the world
					// achievement needs a non-zero levelID and the boss achievement a non-zero
					// bossID.
					if(ResourcesManager.getInstance().mGoogleApiClient.isConnected())
					{
						if(levelID != 0)
							Games.Achievements.unlock(ResourcesManager.getInstance().mGoogleApiClient, ResourcesManager.getInstance().activity.getString(levelID));
						if(bossID != 0)
							Games.Achievements.unlock(ResourcesManager.getInstance().mGoogleApiClient, ResourcesManager.getInstance().activity.getString(bossID));
					}
					
					pauseTime = true;
					// the last boss finishes the game
					if(boss_type != 8)
					{
						// Runs for every boss except number 8: 7000 points, the run is cancelled,
						// the music paused, the player made permanently protected and the level
						// window shown.
						addToScore(7000);
						player.cancelRun();
						if(music != null) // pause music
							music.pause();
						
						if(resourcesManager.levelcomplete_sound != null)
							resourcesManager.levelcomplete_sound.play();
						player.setProtectedInfinite(true); //make player protected
						// The life bonus goes straight into score, not through addToScore: 3
						// remaining lives add 1500.
						score = score + player.getLifes()*500; // bonus score for each remaining life
						
						//show the ad banner
						resourcesManager.activity.setAdVisible(true);
						
						// Receives the score after both bonuses, together with the ceiling and the
						// four counters.
						levelCompleteWindow.display(GameScene.this,camera,currentLevel, score,maximum_score,coinsCollected,enemiesKilled,blockDestroyed,hiddenBlocksFound);
						// commit() writes synchronously, so the bullet count is stored before the
						// window is used.
						prefs.edit().putInt("bullets", bulletCount).commit(); // and saving to preferences
						if(currentLevel % 20 != 0)
							Log.e("Boss","Next world unlocked");	
						// setIgnoreUpdate(true) stops the scene's updates, so enemies, timers and
						// collision checks stop running once the window is up.
						setIgnoreUpdate(true);
					}
					else
					{
						// Boss number 8 shows the game complete window instead and also unlocks
						// the game-finished achievement when connected.
						GameCompleteWindow gameCompleteWindow = new GameCompleteWindow(GameScene.this.vbom);
						if(ResourcesManager.getInstance().mGoogleApiClient.isConnected())
						{
							Games.Achievements.unlock(ResourcesManager.getInstance().mGoogleApiClient, ResourcesManager.getInstance().activity.getString(R.string.achievement_game_finished));
						}
						addToScore(7000);
						player.cancelRun();
						if(music != null)
							music.pause();
						if(resourcesManager.levelcomplete_sound != null)
							resourcesManager.levelcomplete_sound.play();
						player.setProtectedInfinite(true);
						score = score + player.getLifes()*500;	
						
						//show the ad banner
						resourcesManager.activity.setAdVisible(true);
						
						gameCompleteWindow.display(GameScene.this,camera,currentLevel, score,maximum_score,coinsCollected,enemiesKilled,blockDestroyed,hiddenBlocksFound);
						// Same synchronous save of bulletCount as in the other branch.
						prefs.edit().putInt("bullets", bulletCount).commit();
						if(currentLevel % 20 != 0)
							Log.e("Boss","Next world unlocked");
						setIgnoreUpdate(true);
					}
				}
				
				@Override
				public void throwBone()
				{
					// Stops the current animation so the throw starts from its own frames.
					this.stopAnimation();
					
					long pFrameDurations1 = 150;
					// Two 0 ms frames followed by six 150 ms frames, played once without looping:
					// 900 ms of visible throw.
					long throwDur[] = {0,0,pFrameDurations1,pFrameDurations1,pFrameDurations1,pFrameDurations1,pFrameDurations1,pFrameDurations1};
					this.animate(throwDur, false, new AnimatedSprite.IAnimationListener()
					{
						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) 
						{
							// The catch sound plays as the throw animation starts.
							if(resourcesManager.boss7_catch_music != null)
								resourcesManager.boss7_catch_music.play();
						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount,
								int pInitialLoopCount) {

							
						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
														
							if(pNewFrameIndex == 6)//the bone is thrown at frame 6
							{	
								if(resourcesManager.boss7_shot_music != null)
									resourcesManager.boss7_shot_music.play();
								
								// The bone starts at the boss's left edge (x minus half its width)
								// and 40 px below its y.
								BossBone bone = new BossBone(getX()-getWidth()/2f, getY() - 40, resourcesManager.boss_bone_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BULLET_FIXTURE_DEF, camera) 
								{
									@Override
									public void Collided() 
									{
										switch(EnemyCollisionDetection(player,this,collided,true))
										{
										case NO_COLLISION:
											collided = false;
											break;
										case ENEMY_DIE:
											collided = true;
											break;
										case PLAYER_DIE:
											collided = true;
											break;
										}
										
										for(int i=0; i<activeBullets.size(); i++)
										{
											//check for collision with bullets
											if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
											{
												setKilledByBullet((int)(player.getX()-this.getX()));
												ManageCollision();
												activeBullets.get(i).deactivateBullet();
											}
										}	
									}
								};
								GameScene.this.attachChild(bone);
							}
						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							// After the throw the boss loops two frames at 160 ms each.
							animate(new long[]{160,160});
						}					
					});					
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
		//creates special enemy, small golem
		else if(pType.equals("snowman"))
		{
			// On top of the 100 at the top of the method, a golem raises the ceiling by 200.
			maximum_score += 100;
			// Uses the cannon region, a static body and the solid-level fixture, with life 2 and 0
			// in the place where the skeleton passes its boss number.
			Golem_Small enemy = new Golem_Small(pTMXObject.getX()+pTMXObject.getWidth()/2, 704-pTMXObject.getY()-pTMXObject.getHeight()/2, resourcesManager.cannon_region, vbom, 2, physicsWorld, BodyDef.BodyType.StaticBody, PHYSICS_FIXTURE_DEF, camera, 0, player, this) 
			{
				boolean collided = false; //at first makes collide false

				// Empty, so touching the golem itself is never handled here; only its snowballs
				// can hurt the player.
				@Override
				public void Collided() 
				{}
				
				@Override
				public void throwBone()
				{
					// The golem throws only while its life is above 1.
					if(this.life > 1)
					{
						// Five 150 ms frames played once, so each throw takes 750 ms before the
						// snowball appears.
						long throwDur[] = {150,150,150,150,150};
						this.animate(throwDur, false, new AnimatedSprite.IAnimationListener()
						{
							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {
								
							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
								
								
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) 
							{
								
								BoundCamera cam = GameScene.this.camera;
								// The throw sound plays only when the golem is inside the camera
								// view and the game has started.
								if(!isCulled(cam) && gameStarted)
								{
									if(resourcesManager.falling_block_sound != null)
										resourcesManager.falling_block_sound.play();
								}
								// The snowball starts left of the golem's left edge by a quarter
								// of the snowball region's width.
								BossBone bone = new BossBone(getX()-getWidth()/2f - resourcesManager.snowball_region.getWidth()/4f, getY(), resourcesManager.snowball_region, vbom, 1, physicsWorld, BodyDef.BodyType.KinematicBody, ENEMY_BULLET_FIXTURE_DEF, camera) 
								{
									@Override
									public void Collided() 
									{
										switch(EnemyCollisionDetection(player,this,collided,true))
										{
										case NO_COLLISION:
											collided = false;
											break;
										case ENEMY_DIE:
											collided = true;
											break;
										case PLAYER_DIE:
											collided = true;
											break;
										}
										
										for(int i=0; i<activeBullets.size(); i++)
										{
											//check for collision with bullets
											if(!isDead()&&activeBullets.get(i).body.isActive()&&this.collidesWith(activeBullets.get(i)))
											{
												// A fixed -1 is passed here, instead of the player
												// offset the other enemies use.
												setKilledByBullet(-1);
												ManageCollision();
												activeBullets.get(i).deactivateBullet();
											}
										}	
									}
								};
								// Drawn at 70% size.
								bone.setScale(0.7f);
								GameScene.this.attachChild(bone);
								// Stops the golem's animation on frame 0 until the next throw.
								stopAnimation(0);
							}
						});
					}
				}
			};
			enemy.setZIndex(2);
			this.attachChild(enemy);
		}
		
	}

	/*
	 * Handles player–enemy contact and player death for the running level. The contact check decides
	 * whether a touch kills the enemy (a stomp, a star or a stopped sliding shell) or costs the player
	 * a life. When the lives reach zero it calls playerDie, which freezes the player and stops audio,
	 * then offers a relive or a game-over screen after a delay. The methods share collidedWithEnemy,
	 * time, reliveCount, prefs and music.
	 */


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

	/*
	 * Builds the in-game HUD and wires touch input to the player. A transparent left pad steers left
	 * or right, a down button squats and moves the player through pipes, and a rotated right pad is
	 * split into a shoot half and a jump half. A pause button, four consumable item buttons and score,
	 * time and coin texts complete it. The pads keep small per-instance state (area, touched, canShot,
	 * jumptime) across DOWN, MOVE and UP events, and the pipe fields must be set before the down
	 * button can use them.
	 */


    /********************* Creation of the HUD ********************/
	private void createHUD()
	{
	    gameHUD = new HUD();
	    float alphav = 0.4f;

	    //left/right movement pad, transparent area used to trigger touch
        Rectangle buttons = new Rectangle(180, 150, 400, 160, vbom){
        	// Half of the pad currently held: 0 none, 1 left, 2 right. Each branch breaks when
        	// area already equals its own half, so repeated MOVE events inside one half are
        	// ignored and the run state changes only when the finger enters a different half.
        	int area=0;@Override
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
        			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        		switch(pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
				case TouchEvent.ACTION_MOVE:

				    if(pTouchAreaLocalX < this.getWidth()/2f){
				    	if((area != 2) && (area !=0)){break;}
				    	rightArrow.setCurrentTileIndex(0);
    				    leftArrow.setCurrentTileIndex(1);
    				    area = 1;
    				    player.setRun(false);
        				player.startAnimation();
				    }else {
				    	if((area != 1) && (area !=0)){break;}
                        rightArrow.setCurrentTileIndex(1);
                        leftArrow.setCurrentTileIndex(0);
						area = 2;
                        player.setRun(true);
                        player.startAnimation();
				    }
				    break;
				// Releasing anywhere on the pad stops running and resets both arrow tiles, so the
				// next touch is accepted by either half.
				case TouchEvent.ACTION_UP:
				    area=0;
						player.cancelRun();
						rightArrow.setCurrentTileIndex(0);
	            		leftArrow.setCurrentTileIndex(0);
					break;
				}

        		return true;
        	}};

		buttons.setColor(Color.TRANSPARENT);
		// The pad background is centered in the touch rectangle; the arrows and downArrow are
		// attached to it, so their coordinates are relative to the background.
		Sprite buttonDabBg = new Sprite(buttons.getWidth()/2,buttons.getHeight()/2,resourcesManager.dpad, vbom);

        rightArrow = new TiledSprite(buttonDabBg.getWidth()-35,buttonDabBg.getHeight()/2, resourcesManager.dpad_button, vbom);
        rightArrow.setAlpha(alphav);
	    leftArrow = new TiledSprite(35,buttonDabBg.getHeight()/2, resourcesManager.dpad_button, vbom);
	    leftArrow.setFlippedHorizontal(true);
		leftArrow.setAlpha(alphav);

		downArrow = new ButtonSprite(buttonDabBg.getWidth()/2, 20,resourcesManager.down_button_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				switch (pSceneTouchEvent.getAction()) {


					case TouchEvent.ACTION_DOWN:
						// The squat pose is set on every press, even when no pipe is available.
						player.setSquatTileIndex();
						if(canEnterPipe){
							if(pipeTypeDownArrowEnter){
								// Layers are re-sorted before the enter animation starts.
								sortLayers();
								player.animateEnterPipe(pipeEnterX, maxXBounds, GameScene.this, maxXBounds2);
								// With the water bonus, entering the pipe puts the player in
								// swimming mode and exiting takes it away again.
								if(isWaterBonus){
									player.isSwimming = true;
								}
								
							}else{
								player.animateExitPipe(pipeEndX, pipeEndY, maxXBounds, GameScene.this);		
								if(isWaterBonus){
									player.isSwimming = false;
								}
							}

						}
						break;
					case TouchEvent.ACTION_UP:
					// On release the idle pose comes back only if the player is not inside a pipe
					// and is standing on something (footContacts > 0); otherwise the current
					// animation is left alone.
					if (!player.isInPipe2) {
						if (player.footContacts > 0) {
							player.setIdleTileIndex();
						}
					}

						break;

				}
				return true;
			}

		};
        downArrow.setAlpha(alphav);
		//actually transparent button, just used to trigger touch
		Rectangle buttons1 = new Rectangle(1020, 110, 360, 160, vbom){
            int area=0;
            // touched tracks whether the shoot half is still held for the fast-run timer; canShot
            // allows one bullet per press and is reset only on ACTION_UP.
            boolean touched=false,canShot=true;
            // Time of the first jump in milliseconds, used to space out the second jump.
            long jumptime=0;
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                switch(pSceneTouchEvent.getAction()){
                case TouchEvent.ACTION_DOWN:
                case TouchEvent.ACTION_MOVE:
                    // Local coordinates are in the rectangle's own rotated frame, so the split
                    // into halves follows the pad's -45 degree rotation.
                    if(pTouchAreaLocalX < this.getWidth()/2f){
                        if((area != 2) && (area !=0)){break;}
                        jumpArrow.setCurrentTileIndex(0);
                        shotArrow.setCurrentTileIndex(1);
                        area = 1;
                        touched=true;
                        // Clearing handlers drops any pending run-slow timer from an earlier
                        // release or jump, so it cannot fire while the shoot half is held.
                        this.clearUpdateHandlers();
                        // Holding the shoot half for 0.7 s switches to fast running, unless the
                        // finger was lifted first or the player is swimming.
                        registerUpdateHandler(new TimerHandler(.7f, new ITimerCallback()  {
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                if(touched&&!player.isSwimming){player.setRunFast();}
                            }

                        }));
                        // Shooting needs player state 2. canShot is cleared even when every bullet
                        // is active, so no bullet fires until the finger is lifted and pressed
                        // again.
                        if(player.playerState==2&&canShot){
                        	canShot=false;
                              for(int i=0; i<activeBullets.size(); i++){
                                  Body body = activeBullets.get(i).body;
                                  if(!body.isActive()){ //if bullet is not active
                                	  player.startShotAnimation();
                                	  if(resourcesManager.shot_sound!=null){resourcesManager.shot_sound.play();}
                            	   activeBullets.get(i).setVisible(true);
                                   body.setActive(true);
	                  	  			activeBullets.get(i).setScale(.8f);
	                  	  			float vel=25f;
	                  	  			activeBullets.get(i).setFlippedHorizontal(false);
	                  	  			if(player.isFlippedHorizontal()){
	                  	  				// Facing left reverses both the spawn offset and the
	                  	  				// speed; the bullet is also flipped to match.
	                  	  				vel=vel * -1f;
	                  	  				activeBullets.get(i).setFlippedHorizontal(true);
	                  	  			}
	                  	  			// Pixel positions are divided by 32 to give physics units.
	                  	  			// Example: a player at x = 320 facing right puts the bullet at
	                  	  			// (320 + 25) / 32 ≈ 10.78.
	                  	  			body.setTransform((player.getX()+vel)/32f, player.getY()/32f, 0);
	                  	  			activeBullets.get(i).setCanUpdate();
	                  	  			activeBullets.get(i).initVelocity=vel;
	                             //reset the animation to its first frame
	                  	  			activeBullets.get(i).stopAnimation();
	                                activeBullets.get(i).setCurrentTileIndex(0);
                                    body.setLinearVelocity(vel, 0);
                                    activeBullets.get(i).startRotation(vel);
                                    // One bullet is used up from the count; break stops the loop
                                    // so only one pooled bullet fires per press.
                                    changeBullets(-1);
                                    break;
                                  }
                                }
                            }
                        }else {
                        	// With Java precedence this reads (area is 2) or player.resizing: the
                        	// jump half is ignored while it is already held or while the player is
                        	// resizing.
                        	if((area != 1) && (area !=0) || player.resizing){break;}
                        	if(player.jumpedCount==0){
	                        	jumpArrow.setCurrentTileIndex(1);
		                        shotArrow.setCurrentTileIndex(0);
		                        area = 2;
		                        player.jumpedhigh=false;
				                touched=false;
		                        // If the jump half is not pressed again within 3.5 s, running
		                        // drops back to slow, and touched is set so this happens only
		                        // once.
		                        registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback()  {
		                            public void onTimePassed(final TimerHandler pTimerHandler) {
		                                if(!touched){player.setRunSlow();touched=true;}

		                            }}));
		                        jumptime=System.currentTimeMillis();
		                        registerUpdateHandler(new TimerHandler(.4f, true, new ITimerCallback()  {
									public void onTimePassed(final TimerHandler pTimerHandler) {
		                                
		                            }}));
		                        player.jump(1);
                        	}else if(player.jumpedCount==1&& !player.jumpedhigh){
                        		long jumptime2 =  System.currentTimeMillis();
                        		area = 2;
                        		// The second jump is kept at least 250 ms after the first.
                        		// Example: a tap 100 ms after the first jump schedules a
                        		// DelayModifier of (250 - 100) / 1000 = 0.15 s before jump(1).
                        		if(jumptime2-jumptime>250){player.jump(1);
                        		}else {player.registerEntityModifier(new DelayModifier((250-(jumptime2-jumptime))/1000f,
                       			new IEntityModifier.IEntityModifierListener() {
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										}@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											player.jump(1);

										}
									}));}
								}

                    	}
                    break;
                    case TouchEvent.ACTION_UP:
                        System.out.println("jumpup");
                        // Release re-arms shooting, frees both halves and cancels the pending
                        // fast-run timer.
                        canShot=true;area=0;
                        jumpArrow.setCurrentTileIndex(0);
                        shotArrow.setCurrentTileIndex(0);
                        this.clearUpdateHandlers();
                        touched=false;
                        // After release, running slows after 3.5 s unless a new touch sets touched
                        // first.
                        registerUpdateHandler(new TimerHandler(3.5f, new ITimerCallback()  {
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                if(!touched){player.setRunSlow();touched=true;}
                            }
                        }));
                        break;
                    }
                return true;
            } };
			// The pad is shifted 20 px right and 50 px up before it is rotated.
			buttons1.setY(buttons1.getY()+50);
			buttons1.setX(buttons1.getX()+20);
        buttons1.setColor(Color.TRANSPARENT);
     	jumpArrow = new TiledSprite(buttons1.getWidth()/4*3,buttons1.getHeight()/2, resourcesManager.jump_arrow_button_region, vbom);
        jumpArrow.setAlpha(alphav);
     	shotArrow = new TiledSprite(buttons1.getWidth()/4,buttons1.getHeight()/2, resourcesManager.shot_button_region, vbom);
        shotArrow.setAlpha(alphav);
     	buttons1.setRotation(-45);
     	// The icons are turned back by the pad's rotation (+45 degrees) so they look upright while
     	// their touch halves stay rotated.
     	jumpArrow.setRotation(-buttons1.getRotation());
     	shotArrow.setRotation(-buttons1.getRotation());

     	ButtonSprite pause = new ButtonSprite( 80,650, resourcesManager.pause_button_region,vbom);
     	pause.setOnClickListener(new ButtonSprite.OnClickListener() {
			
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// Moving the HUD 1000 px down takes its controls off-screen while the pause scene
				// is shown.
				gameHUD.setY(-1000);
				 if (resourcesManager.isBossFight) {
					try {
						// Any exception from pausing the boss music is swallowed, so the pause
						// scene still opens.
						resourcesManager.bossFightSound.pause();
					} catch (Exception e) {
					}
				 } 
				 // In AndEngine's setChildScene(scene, modalDraw, modalUpdate, modalTouch), false
				 // keeps this scene drawn behind the pause scene, while true, true stop its
				 // updates and touches.
				 setChildScene(new PauseScene(camera, resourcesManager, vbom,GameScene.this,engine, currentLevel, music), false, true, true);

				if(music!=null){music.pause();}
			}
		});
		pause.setScale(.9f);

	 int stx=840;
		 ButtonSprite powerbtn = new ButtonSprite(stx, 650, resourcesManager.power_icon_region,vbom);

	     ButtonSprite bombbtn = new ButtonSprite(stx+70, 650, resourcesManager.bomb_icon_region,vbom);

		 ButtonSprite shieldbtn = new ButtonSprite(stx+140, 650, resourcesManager.shield_icon_region,vbom);

		 ButtonSprite showbtn = new ButtonSprite(stx+210, 650, resourcesManager.show_icon_region,vbom);

		 // Width 56 and height 0 with a bottom-left anchor, so the overlay starts invisible; only
		 // a later height change makes it cover the shield button.
		 sprite = new Sprite(stx+112, 622, 56, 0, resourcesManager.keepout_icon_region,vbom);

		 sprite.setAnchorCenter(0, 0);

		powerbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// Power can be used only while the player state is 0 or lower. Each item button
				// plays the same pattern: use one stored item if the count is above zero, write
				// count minus one with commit, refresh the counters and report the use through
				// onPassLevel; with a count of zero it opens the store instead.
				if(player.playerState<=0){
					if(inAppBillingPreferences.getInt("power", 0)>0){
						player.increasePlayerState(1);
						int num=inAppBillingPreferences.getInt("power", 0);
						inAppBillingPreferences.edit().putInt("power", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("usepowerItem");
					}else{
						showStore();
					}
				}
			}
		});
		bombbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// Bomb is refused while the player is already in state 2, so a stored bomb is
				// never spent for nothing.
				if(player.playerState!=2){
					if(inAppBillingPreferences.getInt("bomb", 0)>0){
						player.increasePlayerState(2);
						int num=inAppBillingPreferences.getInt("bomb", 0);
						inAppBillingPreferences.edit().putInt("bomb", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("usebombItem");
					}else{
						showStore();
					}
				}
			}
		});
		shieldbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// The shield is refused while the keep-out overlay has a positive height.
				if(!(sprite.getHeight()>0)){
					if(inAppBillingPreferences.getInt("shield", 0)>0){
						player.setProtectedByStar(50);
						int num=inAppBillingPreferences.getInt("shield", 0);
						inAppBillingPreferences.edit().putInt("shield", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("useshieldItem");
					}else{
						showStore();
					}
				}
			}
		});
		showbtn.setOnClickListener(new ButtonSprite.OnClickListener() {
			

			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(resourcesManager.bubble_sound!=null){resourcesManager.bubble_sound.play();}
				// showHiddenBlocks is never cleared here, so the reveal item can be spent only
				// once per scene.
				if(!showHiddenBlocks){
					if(inAppBillingPreferences.getInt("hidden_block", 0)>0){
						showHiddenBlocks=true;
						showHiddenBlocks();
						int num=inAppBillingPreferences.getInt("hidden_block", 0);
						inAppBillingPreferences.edit().putInt("hidden_block", num-1).commit();
						updateToolsText();
						resourcesManager.activity.onPassLevel("usehiddenblockItem");
					}else{
						showStore();
					}
				}
			}
		});
		 
		   text1=new Text(stx+25, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		   text2=new Text(stx+25+70, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		   text3=new Text(stx+25+140, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		   text4=new Text(stx+25+210, 625, resourcesManager.fontSmall, "00", new TextOptions(HorizontalAlign.CENTER), vbom);
		
		   text1.setScale(.7f);
		   text2.setScale(.7f);
		   text3.setScale(.7f);
		   text4.setScale(.7f);
		
		   updateToolsText();     
		// Score, time and coin texts.
	    scoreText = new Text(250, 645, resourcesManager.fontSmall, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
	    scoreText.setScale(.9f);
	    scoreText.setText(resourcesManager.activity.getString(R.string.score)+" 0");
	    timeText = new Text(scoreText.getX()+230, 645, resourcesManager.fontSmall, resourcesManager.activity.getString(R.string.time)+" "+time, new TextOptions(HorizontalAlign.CENTER), vbom);
	    timeText.setScale(.9f);
	    gameHUD.attachChild(timeText);
	    // The "XXXXXX" placeholder also reserves characters for larger coin counts.
	    coinText = new Text(timeText.getX()+200, 645, resourcesManager.fontSmall, "Coins: XXXXXX" + coinsCollected, new TextOptions(HorizontalAlign.CENTER), vbom);
		coinText.setText(resourcesManager.activity.getString(R.string.coins)+" "+coinsCollected);
	    coinText.setScale(.9f);
	    gameHUD.attachChild(coinText);
	    
	     // With binding on ACTION_DOWN, MOVE and UP events go to the area that got the DOWN, so
	     // the pads still see ACTION_UP when the finger slides off them.
	     gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		 // Only registered areas receive touches; attaching a child only makes it drawn.
		 gameHUD.registerTouchArea(powerbtn);
		 gameHUD.registerTouchArea(bombbtn);
		 gameHUD.registerTouchArea(shieldbtn);
		 gameHUD.registerTouchArea(showbtn);
			
	     gameHUD.registerTouchArea(pause);
		 gameHUD.registerTouchArea(buttons1);
		 gameHUD.registerTouchArea(buttons);
		 gameHUD.registerTouchArea(downArrow);


	     buttonDabBg.attachChild(leftArrow);
	     buttonDabBg.attachChild(rightArrow);
         buttonDabBg.attachChild(downArrow);
         buttonDabBg.setAlpha(alphav);
         buttons.attachChild(buttonDabBg);

         buttons1.attachChild(jumpArrow);
         buttons1.attachChild(shotArrow);

	     gameHUD.attachChild(powerbtn);
		 gameHUD.attachChild(bombbtn);
		 gameHUD.attachChild(shieldbtn);
		 gameHUD.attachChild(showbtn);
	     gameHUD.attachChild(pause);
     	 gameHUD.attachChild(scoreText);
	     gameHUD.attachChild(text1);
	     gameHUD.attachChild(text2);
	     gameHUD.attachChild(text3);
	     gameHUD.attachChild(text4);
	     gameHUD.attachChild(sprite);
	     // The pads are attached last, so they draw above the other HUD elements.
	     gameHUD.attachChild(buttons1);
         gameHUD.attachChild(buttons);


	     camera.setHUD(gameHUD);
	 }

	/*
	 * Runs one level as a scene, with HUD texts for time, score and coins, a parallax background, and
	 * a fixed-step Box2D world. A repeating timer counts the level clock down and shrinks a protection
	 * bar. The contact listener turns body user-data tags ("player", "ground", "ground1", "trap",
	 * "star", "bullet", "physics", or UserDataCustom enemies) into player state and flags. It tracks
	 * ground contact with the shared counter beginBeforeEnd. The store, relive and pause child scenes
	 * hide the HUD by moving it off screen. unloadScene releases the map, the scene and the physics
	 * world.
	 */


	/**
	 * setChildScene(scene, false, true, true) is modal for update and touch but not for drawing.
	 * The level stays visible, while its timer and physics stop updating under the store.
	 */
	private void showStore() {
		// move the HUD off screen while the store is shown
		camera.getHUD().setY(-5000);
		if (resourcesManager.isBossFight) {
			try {
				resourcesManager.bossFightSound.pause();
			} catch (Exception e) {}
		}
		if (music != null) music.pause();
		setChildScene(new StoreScene(camera, resourcesManager, vbom, this, engine, true, music, false), false, true, true);
	}

	/**
	 * Same hiding steps as showStore. It also passes isSwimming and currentLevel so the relive
	 * screen knows the player's situation.
	 */
	private void showRelive(boolean isSwimming) {
		camera.getHUD().setY(-5000);
		if (resourcesManager.isBossFight) {
			try {
				resourcesManager.bossFightSound.pause();
			} catch (Exception e) {}
		}
		if (music != null) music.pause();
		setChildScene(new ReliveScene(camera, resourcesManager, vbom, this, engine, music, isSwimming, currentLevel), false, true, true);
	}

	/**
	 * Does nothing once the level is finished, so the pause menu cannot open over the completion
	 * flow.
	 */
	public void pauseScene() {
		if (!levelFinished) {
			gameHUD.setY(-1000);
			setChildScene(new PauseScene(camera, resourcesManager, vbom, this, engine, currentLevel, music), false, true, true);
		}
	}

	/**
	 * Raises the player above the map (3 against 0); sortChildren is needed because setting the
	 * z-index alone does not reorder drawing.
	 */
	public void sortLayersBack() {
		mTMXTiledMap.setZIndex(0);
		player.setZIndex(3);
		sortChildren();
	}

	/**
	 * Puts the player behind the map layer (0 against 1), so map tiles draw over the player.
	 */
	public void sortLayers() {
		mTMXTiledMap.setZIndex(1);
		player.setZIndex(0);
		sortChildren();
	}

	private void updateTime() {
		// Fires every 0.5 s and repeats. The anonymous callback keeps animationStarted, so the
		// hurry-up warning is only set up once.
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			boolean animationStarted = false;

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!pauseTime) {
					if (time > 0) {
						// warn the player once when time is running out
						if (time <= 50 && !animationStarted) {
							timeText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.9f, 0.9f, 1.0f), new ScaleModifier(0.9f, 1.0f, 0.9f))));
							animationStarted = true;
							final Text hurryUpText = new Text(600, 450, resourcesManager.font, resourcesManager.activity.getString(R.string.hurry_up), vbom);
							gameHUD.attachChild(hurryUpText);
							if (resourcesManager.runningtime_sound != null) resourcesManager.runningtime_sound.play();
							registerEntityModifier(new DelayModifier(2.0f, new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									hurryUpText.registerEntityModifier(new AlphaModifier(5.0f, 1.0f, 0.0f));
								}
							}));
						}
						// The bar height scales linearly with 56 at a value of 15. For example,
						// protectedBlood 15 gives 56 and 7.5 gives 28. Each tick then lowers the
						// value by 0.5.
						if (player.protectedBlood > 0) {
							sprite.setHeight(player.protectedBlood / 15.0f * 56.0f);
							player.protectedBlood -= 0.5f;
						} else
							sprite.setHeight(0);
						timeText.setText(resourcesManager.activity.getString(R.string.time) + " " + time);
					} else
						playerDie(true, true);
					time--;
				}
			}
		}));
	}

	private void createBackground() {
		// The layer width is the map's tile-column count times 2 times 32, so the background spans
		// the whole map.
		ParallaxLayer parallaxLayer = new ParallaxLayer(camera, true, mTMXTiledMap.getTileColumns() * 2 * 32, true);
		int layerIndex = 0;
		// Regions are read from last to first. The layer at index k gets speed -4.0 + 0.5k, for
		// example -4.0, -3.5 and -3.0 for three regions.
		for (int i = resourcesManager.backgroundRegions.size() - 1; i >= 0; i--) {
			Sprite mountainsSprite = new Sprite(600, 352, 1200, 704, ResourcesManager.getInstance().backgroundRegions.get(i), vbom);
			parallaxLayer.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(-4.0f + layerIndex * 0.5f, mountainsSprite, true, 1));
			layerIndex++;
		}
		attachChild(parallaxLayer);
		// Invisible entity attached after the parallax layer, so anything added to it is drawn
		// above the background.
		bonusBackEntity = new Entity(0, 0);
		bonusBackEntity.setVisible(false);
		attachChild(bonusBackEntity);
	}

	/**
	 * The score pulses from scale 0.9 to 1.0 over 0.5 s, then is reset to 0.9, which is its
	 * resting scale.
	 */
	public void addToScore(int i) {
		score += i;
		scoreText.setText(resourcesManager.activity.getString(R.string.score) + " " + score);
		scoreText.registerEntityModifier(new ScaleModifier(0.5f, 0.9f, 1.0f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				scoreText.setScale(0.9f);
			}
		}));
	}

	/**
	 * Only shows coinsCollected and does not increase it, so callers must update the field first.
	 */
	public void addToCoin() {
		coinText.setText(resourcesManager.activity.getString(R.string.coins) + " " + coinsCollected);
		coinText.registerEntityModifier(new ScaleModifier(0.5f, 0.9f, 1.0f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				coinText.setScale(0.9f);
			}
		}));
	}

	public void addToCoinNoAnimation() {
		coinText.setText(resourcesManager.activity.getString(R.string.coins) + " " + coinsCollected);
	}

	public void changeLifes() {}

	public void changeBullets(int x) {}

	private void createPhysics() {
		// Steps 60 times a second with gravity of -35 on y, with sleeping off, 8 velocity
		// iterations and 3 position iterations. Registering it as an update handler is what makes
		// it step with the scene.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -35), false, 8, 3);
		physicsWorld.setContactListener(contactListener());
		registerUpdateHandler(physicsWorld);
	}

	private ContactListener contactListener() {
		ContactListener contactListener = new ContactListener() {

			@Override
			@SuppressWarnings("unchecked")
			public void beginContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();
				// Every branch below compares body user data, so the check is skipped when either
				// body has none. Each pair appears twice because Box2D gives no order for fixtures
				// A and B.
				if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
					if (x2.getBody().getUserData().equals("player")
							&& (x1.getBody().getUserData().equals("ground") || x1.getBody().getUserData().equals("ground1"))) {
						// Only the fixture tagged "foot" counts as standing; other player fixtures
						// touching ground are ignored.
						if (x2.getUserData().toString().equals("foot")) {
							// Only "ground1" lets a living player record its position; touching
							// plain "ground" turns recording off.
							if (x1.getBody().getUserData().equals("ground1") && !player.dead) {
								player.canRecordPlayerPos = true;
								player.recordPos();
							} else
								player.canRecordPlayerPos = false;
							canDestroyBlock = true;
							// Landing reactions run only on the first open contact. Example: the
							// foot touches two tiles, so the counter goes to 1 and then to 2, and
							// only the first contact stops the animation and sets onGround.
							if (beginBeforeEnd == 0) {
								player.increaseFootContacts();
								player.onGround = true;
								player.stopAnimation();
								// Shows the idle frame only when the body has no horizontal speed
								// and the player still has lives.
								if (x2.getBody().getLinearVelocity().x == 0 && player.getLifes() > 0) player.setIdleTileIndex();
								if (player.isRunning() && !player.isAnimationRunning()) player.startAnimation();
							}
							beginBeforeEnd++;
						}
					}
					else if (x1.getBody().getUserData().equals("player")
							&& (x2.getBody().getUserData().equals("ground") || x2.getBody().getUserData().equals("ground1"))) {
						if (x1.getUserData().toString().equals("foot")) {
							if (x2.getBody().getUserData().equals("ground1") && !player.dead) {
								player.canRecordPlayerPos = true;
								player.recordPos();
							} else
								player.canRecordPlayerPos = false;
							canDestroyBlock = true;
							if (beginBeforeEnd == 0) {
								player.increaseFootContacts();
								player.onGround = true;
								player.stopAnimation();
								if (x1.getBody().getLinearVelocity().x == 0 && player.getLifes() > 0) player.setIdleTileIndex();
								if (player.isRunning() && !player.isAnimationRunning()) player.startAnimation();
							}
							beginBeforeEnd++;
						}
					} else if (x2.getBody().getUserData().equals("player") && x1.getBody().getUserData().equals("trap")) {
						collidedWithTrap = true;
					} else if (x2.getBody().getUserData().equals("trap") && x1.getBody().getUserData().equals("player")) {
						collidedWithTrap = true;
					} else if (x2.getBody().getUserData().equals("star") && x1.getBody().getUserData().equals("ground")) {
						// The star becomes a sensor, and falls through, when its centre lies below
						// the ground centre minus both shapes' radii; otherwise it collides as a
						// solid body.
						if (x2.getBody().getPosition().y < x1.getBody().getPosition().y - ((Fixture) x1.getBody().getFixtureList().get(0)).getShape().getRadius()
								- ((Fixture) x2.getBody().getFixtureList().get(0)).getShape().getRadius()) {
							((Fixture) x2.getBody().getFixtureList().get(0)).setSensor(true);
						} else {
							((Fixture) x2.getBody().getFixtureList().get(0)).setSensor(false);
						}
					} else if (x2.getBody().getUserData().equals("ground") && x1.getBody().getUserData().equals("star")) {
						if (x1.getBody().getPosition().y < x2.getBody().getPosition().y - ((Fixture) x1.getBody().getFixtureList().get(0)).getShape().getRadius()
								- ((Fixture) x2.getBody().getFixtureList().get(0)).getShape().getRadius()) {
							((Fixture) x1.getBody().getFixtureList().get(0)).setSensor(true);
						} else {
							((Fixture) x1.getBody().getFixtureList().get(0)).setSensor(false);
						}
					} else if (x2.getBody().getUserData().equals("bullet") && (x1.getBody().getUserData().equals("ground") || x1.getBody().getUserData().equals("physics")))
						x2.getBody().setLinearVelocity(new Vector2(x2.getBody().getLinearVelocity().x, 8));
					else if ((x2.getBody().getUserData().equals("ground") || x2.getBody().getUserData().equals("physics")) && x1.getBody().getUserData().equals("bullet"))
						x1.getBody().setLinearVelocity(new Vector2(x1.getBody().getLinearVelocity().x, 8));
					else if (x2.getBody().getUserData().equals("player") && x1.getBody().getUserData() instanceof UserDataCustom)
						collidedWithEnemy = true;
					else if (x2.getBody().getUserData() instanceof UserDataCustom && x1.getBody().getUserData().equals("player"))
						collidedWithEnemy = true;
					else if (x2.getBody().getUserData() instanceof UserDataCustom && x1.getBody().getUserData().equals("trap")) {
						// A sliding enemy that hits a trap is finished with -1 and stops sliding,
						// so it cannot trigger this again.
						EnemyBase e1 = ((UserDataCustom) x2.getBody().getUserData()).getObject();
						if (e1.isSliding) {
							e1.FinishCollidedFromDestroyableBlock(-1);
							e1.isSliding = false;
						}
					} else if (x1.getBody().getUserData() instanceof UserDataCustom && x2.getBody().getUserData().equals("trap")) {
						EnemyBase e1 = ((UserDataCustom) x1.getBody().getUserData()).getObject();
						if (e1.isSliding) {
							e1.FinishCollidedFromDestroyableBlock(-1);
							e1.isSliding = false;
						}
					} else if (x2.getBody().getUserData() instanceof UserDataCustom && x1.getBody().getUserData() instanceof UserDataCustom) {
						// A sliding enemy knocks out a living enemy it hits; two sliding enemies
						// knock out each other. When neither is sliding and both are alive, both
						// reverse their x velocity and keep their y velocity.
						EnemyBase e1 = ((UserDataCustom) x1.getBody().getUserData()).getObject();
						EnemyBase e2 = ((UserDataCustom) x2.getBody().getUserData()).getObject();

						if (e1.isSliding && e2.isSliding) {
							if (!e1.isDead())  e1.FinishCollidedFromDestroyableBlock(-1);
							if (!e2.isDead())  e2.FinishCollidedFromDestroyableBlock(-1);
						} else if (e1.isSliding) {
							if (!e2.isDead())  e2.FinishCollidedFromDestroyableBlock(-1);
						} else if (e2.isSliding) {
							if (!e1.isDead())  e1.FinishCollidedFromDestroyableBlock(-1);
						} else {
							if (!e1.isDead() && !e2.isDead()) {
								x1.getBody().setLinearVelocity(-x1.getBody().getLinearVelocity().x, x1.getBody().getLinearVelocity().y);
								x2.getBody().setLinearVelocity(-x2.getBody().getLinearVelocity().x, x2.getBody().getLinearVelocity().y);
							}
						}
					}
				}
			}

			@Override
			public void endContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();
				if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
					if ((x1.getBody().getUserData().equals("ground") || x1.getBody().getUserData().equals("ground1")) && x2.getBody().getUserData().equals("player")) {
						if (x2.getUserData().toString().equals("foot")) {
							// Ignored while the player has no lives or the body is inactive, so
							// dying or respawning does not change the counter or play a jump.
							if (player.getLifes() > 0 && player.getBody().isActive()) {
								player.canRecordPlayerPos = false;
								// The player only becomes airborne when the last open contact
								// ends. The counter then drops and is clamped at 0, so an extra
								// end call cannot push it negative.
								if (beginBeforeEnd == 1) {
									player.onGround = false;
									player.decreaseFootContacts();
									player.stopAnimation();
									if (player.getLifes() > 0) player.animateJump();
								}
								beginBeforeEnd--;
								if (beginBeforeEnd < 0) beginBeforeEnd = 0;
							}
						}
					} else if ((x2.getBody().getUserData().equals("ground") || x2.getBody().getUserData().equals("ground1")) && x1.getBody().getUserData().equals("player")) {
						if (x1.getUserData().toString().equals("foot")) {
							if (player.getLifes() > 0 && player.getBody().isActive()) {
								player.canRecordPlayerPos = false;
								if (beginBeforeEnd == 1) {
									player.onGround = false;
									player.decreaseFootContacts();
									player.stopAnimation();
									if (player.getLifes() > 0) player.animateJump();
								}
								beginBeforeEnd--;
								if (beginBeforeEnd < 0) beginBeforeEnd = 0;
							}
						}
					} else if (x2.getBody().getUserData().equals("player") && x1.getBody().getUserData().equals("trap"))
						collidedWithTrap = false;
					else if (x2.getBody().getUserData().equals("trap") && x1.getBody().getUserData().equals("player"))
						collidedWithTrap = false;
					else if (x2.getBody().getUserData().equals("player") && x1.getBody().getUserData() instanceof UserDataCustom)
						collidedWithEnemy = false;
					else if (x2.getBody().getUserData() instanceof UserDataCustom && x1.getBody().getUserData().equals("player"))
						collidedWithEnemy = false;
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();
				// Unlike the other callbacks, this one also checks the fixtures themselves for
				// null before reading their bodies.
				if (x1 != null && x2 != null && x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
					// the player passes through enemies physically; the collision is handled elsewhere
					if (x2.getBody().getUserData().equals("player") && x1.getBody().getUserData() instanceof UserDataCustom)
						contact.setEnabled(false);
					else if (x2.getBody().getUserData() instanceof UserDataCustom && x1.getBody().getUserData().equals("player"))
						contact.setEnabled(false);
				}
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

		};
		return contactListener;
	}

	public void unloadScene() {
		// The steps run in order inside one try block. An exception ends the sequence silently, so
		// the steps after the failing one are skipped.
		try {
			resourcesManager.unloadTMXMap(mTMXTiledMap);
			resourcesManager.unloadScene(this);
			resourcesManager.unloadPhysics(physicsWorld);
			// The completion window's children are detached before the window itself is removed
			// from the scene, and the field is then cleared.
			levelCompleteWindow.detachChildren();
			levelCompleteWindow.detachSelf();
			levelCompleteWindow = null;
			activeBullets.clear();
		} catch (Exception e) {}
	}

	/*
	 * GameScene turns keyboard input into player movement and shooting, plays a debris effect when
	 * blocks break, and can reveal hidden bonus blocks into the block grid. Shooting reuses a fixed
	 * pool of bullet bodies, where an inactive body marks a free slot, and spends one unit of
	 * bulletCount per shot. The debris effect draws on four sets of four bodies, so
	 * initDestroyElements must run before animateDestoryElements, which otherwise reads an empty list.
	 * Item counts shown in the four texts come from shared preferences.
	 */

	
	@Override
	public boolean onKeyPressed( int keyCode, KeyEvent event) {

		int FLY=KeyEvent.KEYCODE_C;
		int SHOOT=KeyEvent.KEYCODE_Z;
		int MOVE_LEFT=KeyEvent.KEYCODE_A;
		int MOVE_RIGHT=KeyEvent.KEYCODE_D;
		
		if(keyCode == MOVE_LEFT) {
			// A cancelled press stops the run before the action is examined.
			if(event.isCanceled()) {
				player.cancelRun();
			}
			switch(event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					// The flag passed to setRun differs by key: false here, true for MOVE_RIGHT.
					player.setRun(false);
					player.startAnimation();
					break;
				case 3:
					player.cancelRun();
					break;
				// Key release lands here and stops the run.
				default:
					player.cancelRun();
					break;
			}
			return true;
	   } else if(keyCode == MOVE_RIGHT) {
			switch(event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					player.setRun(true);
					player.startAnimation();
					break;
				case 3:
					player.cancelRun();
					break;
				default:
					player.cancelRun();
					break;
			}
			return true;
	   } else if(keyCode == FLY) {	   
		   switch(event.getAction()){
			   case KeyEvent.ACTION_DOWN:
				   break;
		   }
		   return true;
	   } else if(keyCode==SHOOT) {
		   switch(event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					// If every pooled bullet is already active, nothing fires and the count is
					// kept.
					if(bulletCount>0) {
						// fire the first inactive bullet from the pool
						for(int i=0;i<activeBullets.size();i++) {
							Body tempBul=activeBullets.get(i).body;
							if(tempBul.isActive()==false) {
								if(resourcesManager.shot_sound!=null) resourcesManager.shot_sound.play();
								activeBullets.get(i).setVisible(true);
								tempBul.setActive(true);
								// Although named velY, this is the horizontal speed and spawn
								// offset: 15 normally, -15 when the player sprite is flipped.
								float velY=15;
								activeBullets.get(i).setFlippedHorizontal(false);
								if(player.isFlippedHorizontal()) {
									velY=-15;
								}
								// Pixels are divided by 32 to give physics units, so a player at x
								// 320 facing unflipped spawns the bullet at (320+15)/32 ≈ 10.47.
								tempBul.setTransform((player.getX()+velY)/32, player.getY()/32, 0f);
								activeBullets.get(i).setCanUpdate();
								activeBullets.get(i).initVelocity = velY;
								activeBullets.get(i).stopAnimation();
								activeBullets.get(i).setCurrentTileIndex(0);
								tempBul.setLinearVelocity(velY, 3);
								changeBullets(-1);
								// Stop after one bullet so each press fires once.
								break;
							}
						}
					}
					break;
			}
		}
		// Every key is reported as handled, including ones matched by no branch.
		return true;
	}
	
	private void initDestroyElements() {
		for(int j=0;j<4;j++) {
			Body[] tempElementArray=new Body[4];
			for(int i=0;i<4;i++) {
				TiledSprite drop = new TiledSprite(-100f, -100f, resourcesManager.destroyblock_region, vbom);
				drop.setCurrentTileIndex((destroyableType*3)-1);
				drop.setZIndex(3);
				drop.setScale(0.3f);
				attachChild(drop);
				// Category and mask bits of 0 make debris collide with nothing; it only falls and
				// spins.
				FixtureDef dropFixture = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f,false,(short)0,(short)0,(short)0);
				Body dropBody = PhysicsFactory.createBoxBody(physicsWorld, drop, BodyDef.BodyType.DynamicBody, dropFixture);					
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(drop, dropBody));
				dropBody.setUserData(drop);
				tempElementArray[i]=dropBody;
			}
			destroyElements.add(tempElementArray);
		}
	}
	
	/**
	 * Sets are reused round robin, so a fifth burst inside the four-set pool moves the bodies of
	 * the first; from counter 3 the next is (3+1)%4 = 0.
	 */
	private void animateDestoryElements(float x,float y,int type) {
		// cycle through the pooled element sets
		Body[] tempElementArray=destroyElements.get(destroyableCounter);
		destroyableCounter=(destroyableCounter+1)%destroyElements.size();
		float minus=16f;
		for(int i=0;i<tempElementArray.length;i++) {
			Body dropBody=tempElementArray[i];
			TiledSprite drop=(TiledSprite)dropBody.getUserData();
			
			// type+1 keeps tiles in step with initDestroyElements: type 0 gives tile 2.
			drop.setCurrentTileIndex(((type+1)*3)-1);
			
			// Pieces sit 16 pixels off each corner; the two at y+16 get vertical speed 17, the two
			// at y-16 get 14, and each left piece moves left with spin 7.
			if(i==0) {
				dropBody.setTransform((x-minus)/32, (y+minus)/32, 0f);
				dropBody.setLinearVelocity(-2, 17);
				dropBody.setAngularVelocity(7);
			} else if(i==1) {
				dropBody.setTransform((x+minus)/32, (y+minus)/32, 0f);
				dropBody.setLinearVelocity(2, 17);
				dropBody.setAngularVelocity(-7);
			} else if(i==2){
				dropBody.setTransform((x-minus)/32, (y-minus)/32, 0f);
				dropBody.setLinearVelocity(-2, 14);
				dropBody.setAngularVelocity(7);
			} else {
				dropBody.setTransform((x+minus)/32, (y-minus)/32, 0f);
				dropBody.setLinearVelocity(2, 14);
				dropBody.setAngularVelocity(-7);
			}
		}
	}
	
	/**
	 * Row+1 and column+1 must lie inside the grid; the lists are not cleared, so a second call
	 * repeats the work.
	 */
	private void showHiddenBlocks() {
		for(int i=0;i<hiddenBlocksArray.size();i++) {
			hiddenBlocksArray.get(i).setVisible(true);
			hiddenBlocksArray.get(i).body2.setActive(true);
			// a hidden block covers a 2x2 area of the grid
			blocksArray[hiddenBlocksRows.get(i)][hiddenBlocksCols.get(i)]=hiddenBlocksArray.get(i);
			blocksArray[hiddenBlocksRows.get(i)][hiddenBlocksCols.get(i)+1]=hiddenBlocksArray.get(i);
			blocksArray[hiddenBlocksRows.get(i)+1][hiddenBlocksCols.get(i)]=hiddenBlocksArray.get(i);
			blocksArray[hiddenBlocksRows.get(i)+1][hiddenBlocksCols.get(i)+1]=hiddenBlocksArray.get(i);
			editLineBodies(hiddenBlocksArray.get(i), true);
		}
	}
	
	public void updateToolsText() {
		// A count never stored shows as 0.
		text1.setText(""+inAppBillingPreferences.getInt("power", 0));
		text2.setText(""+inAppBillingPreferences.getInt("bomb", 0));
		text3.setText(""+inAppBillingPreferences.getInt("shield", 0));
		text4.setText(""+inAppBillingPreferences.getInt("hidden_block", 0));
	}



}
