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
package com.bellelio.scene;

import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.base.BaseScene;
import com.bellelio.extras.LevelCompleteWindow;
import com.bellelio.extras.ParallaxLayer;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.object.BlockBase;
import com.bellelio.object.BlockBonus;
import com.bellelio.object.DestroyableBlock;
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
import com.bellelio.penguin.run.R;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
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
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * The public counters and flags below are read from outside the class. The private fields are
 * shared by the anonymous object subclasses that loadLevel creates, so a change made by one
 * callback is seen by every other callback.
 */
public class GameScene extends BaseScene {

    /**
     * On a checkpoint restart the player branch of loadLevel writes the restored score here, so
     * this text must already exist before a map's player group is read.
     */
    private Text scoreText;
    /**
     * Used only by levelFinishPlayer, which passes it the level counters and both scores, so it
     * must be set before the level can be finished.
     */
    private LevelCompleteWindow levelCompleteWindow;
    /**
     * Grid of blocks indexed [row][col] in 32-pixel tiles, sized from the map. Every block fills a
     * 2x2 square of cells, so four cells point to the same object. The destroyable-block code
     * reads it to decide whether the space two rows above a broken block is empty.
     */
    private BlockBase[][] blocksArray;
    /**
     * Starts false and is never changed in this class. While it is false, a revealed hidden block
     * adds itself to blocksArray and edits line bodies, but its afterCollision call is skipped.
     */
    private boolean showHiddenBlocks = false;

    /**
     * These four counters are raised by the block and coin callbacks and passed unchanged to the
     * level-complete window. They are not persisted to preferences.
     */
    public int coinsCollected = 0;
    public int enemiesKilled = 0;
    public int blockDestroyed = 0;
    public int hiddenBlocksFound = 0;
    /**
     * Shared latch for all destroyable, bonus and hidden blocks. A block reacting to a head hit
     * sets it false, and every block checks it first, so no other block reacts while it stays
     * false.
     */
    private boolean canDestroyBlock = true;
    /**
     * Set and cleared only by the invisible pipe "enter" and "exit" rectangles. It stays true
     * while the player touches either one, and is cleared only when neither is touched.
     */
    private boolean canEnterPipe = false;

    /**
     * Set to true only when the map's hidden bonus object names a water background. It is set
     * together with bonusType 2.
     */
    private boolean isWaterBonus = false;

    /**
     * Set when the player reaches the finish flag, at the same moment as pauseTime.
     */
    public boolean levelFinished = false;

    /**
     * Read every frame in the player's onManagedUpdate. While it is true and the player is not
     * protected, the player loses a life on each update.
     */
    private boolean collidedWithTrap = false;

    /**
     * Loaded from the "bullets" preference at the end of loadLevel and written back in
     * levelFinishPlayer.
     */
    private int bulletCount = 0;
    /**
     * Restored from resourcesManager.score on a checkpoint restart. It is copied back to
     * resourcesManager.score when the finish flag is reached, before the lives bonus is added.
     */
    private int score = 0;
    /**
     * Starts at 1000. loadLevel adds the value of every collectible it finds: coin 50, star 250,
     * diamond 350, mushroom 100, finish 2500, and 500 for a destroyable coin block or 50 for a
     * bonus coin block. For example, a map with 4 coins and one star bonus block gives 1000 + 200
     * + 250 = 1450 before the finish.
     */
    private int maximum_score = 1000;

    /**
     * Set to true by the finish flag. It is public so code outside this class can read it.
     */
    public boolean pauseTime = false;

    /**
     * These three lists are filled in the same loop pass for each hidden block, so index i of each
     * list refers to the same block. Together they give the block and its top-left row and column.
     */
    private ArrayList<BlockBonus> hiddenBlocksArray = new ArrayList<BlockBonus>();
    private ArrayList<Integer> hiddenBlocksRows = new ArrayList<Integer>();
    private ArrayList<Integer> hiddenBlocksCols = new ArrayList<Integer>();

    public int bonusType = -1; //-1 - none (default) 0 - under ground, 1 - behind cloud, 2 - in water

    /**
     * pipeStartX comes from the "enter" object, pipeEndX and pipeEndY from "spawn", and pipeEnterX
     * from "fall". pipeEndY keeps the raw TMX y, with no flip through 704.
     */
    private float pipeStartX;
    private float pipeEndX;
    private float pipeEndY;
    private float pipeEnterX;

    /**
     * Each pipe rectangle sets one of these flags. A rectangle that loses contact clears
     * canEnterPipe only when the other flag is false.
     */
    private boolean touchingPipeRect1 = false;
    private boolean touchingPipeRect2 = false;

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

    /**
     * Both values come from the "clouds_enter" and "clouds_finish" objects. They are passed to the
     * balloon and cloud-exit player animations as horizontal targets.
     */
    private float cloudsFallX;
    private float cloudsFallFinishX;

    /**
     * Tells the two pipe rectangles apart: true after contact with the "enter" rectangle, false
     * after contact with the "exit" rectangle.
     */
    private boolean pipeTypeDownArrowEnter;

    /**
     * Passed to every platform constructor. It is also compared with the saved
     * "playerStateInLevel" value and stored back when the level is finished.
     */
    private int currentLevel;

    /**
     * Holds "playerState", "playerStateInLevel", "bullets" and the "hiddenFound" achievement flag.
     * It must be set before loadLevel runs, because the player and bullet branches read it.
     */
    private SharedPreferences prefs;

	/**
	 * May be null, and every use here checks for that before calling pause.
	 */
	public Music music;

    /**
     * Every body in loadLevel is created in this world, so it must exist before loadLevel is
     * called.
     */
    private PhysicsWorld physicsWorld;

    //FIXTURES DEFS
    public static final FixtureDef PHYSICS_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.0f, 0, false, (short) 1, (short) 1006, (short) 0);
    /**
     * Each definition uses AndEngine's createFixtureDef(density, elasticity, friction, isSensor,
     * categoryBits, maskBits, groupIndex). The category and mask pairs decide which fixtures
     * collide, so changing one number changes which kinds of object touch.
     */
    public static final FixtureDef PHYSICS_PLATFORM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.0f, 0, false, (short) 1, (short) 418, (short) 0);
    /**
     * Same category and mask as the plain platform definition, but with density 0.1. This lets the
     * dynamic platform_motor body have mass.
     */
    public static final FixtureDef PHYSICS_PLATFORM_JOINT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.1f, 0.0f, 0, false, (short) 1, (short) 418, (short) 0);
    public static final FixtureDef PHYSICS_SLOPINGFIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f, false, (short) 1, (short) 1006, (short) 0);
    /**
     * The player fixture is the only one with friction 1. Its own category and mask set what the
     * player collides with.
     */
    public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.0f, 1, false, (short) 2, (short) 1995, (short) 0);
    public static final FixtureDef LINE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.0f, 0, false, (short) 2, (short) 130, (short) 0);
    /**
     * Elasticity 1 makes bodies bounce off these static walls. They are placed beside solid tiles
     * and above broken blocks, and tagged "enemy_obstacle".
     */
    public static final FixtureDef ENEMY_OBSTACLE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 1.0f, 0, false, (short) 16, (short) 172, (short) 0);
    /**
     * A sensor fixture. It reports contacts but produces no collision response.
     */
    public static final FixtureDef FOOT_SENSOR_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.0f, 0, true, (short) 128, (short) 1, (short) 0);

    //LOAD LEVEL
    public TMXTiledMap mTMXTiledMap;
    /**
     * Created in the "player" group branch as an anonymous subclass. Most callbacks read this
     * field when they run, but platform constructors receive whatever value it holds when their
     * group is read.
     */
    public Player player;
    /**
     * Attached before the map, so stars, mushrooms and flowers added to it are drawn beneath the
     * map tiles.
     */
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
                                                                resourcesManager.hitblock_sound.play();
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

}
