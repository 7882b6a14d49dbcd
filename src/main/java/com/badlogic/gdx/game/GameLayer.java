/*
 * Runs one playable level: setup() builds the dialogs and layers, initLevel() and loadTiledMap()
 * turn the level's TMX map into a physics world full of actors, buildControls() adds the touch
 * controls and item HUD, and registerCollisionHandlers() wires the contact rules. Each frame
 * a(delta) copies the pressed-control flags into the player, steps the world at a fixed 1/60 and
 * spawns enemies whose markers come near the player. The rest reacts to play: hidden bonus areas,
 * items, checkpoints, respawns, the finish sequence, star scoring and saving. Level-wide counters
 * live in GameState statics, and persistent values go through SaveManager.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.TransformGroup;
import com.badlogic.gdx.actors.dialogs.DialogRegistry;
import com.badlogic.gdx.actors.dialogs.PauseDialog;
import com.badlogic.gdx.actors.dialogs.ResultDialog;
import com.badlogic.gdx.dialogs.ShopDialog;
import com.badlogic.gdx.dialogs.ToggleSwitch;
import com.badlogic.gdx.actors.game.Block;
import com.badlogic.gdx.actors.game.CloudExit;
import com.badlogic.gdx.actors.game.Coin;
import com.badlogic.gdx.actors.game.CrumblingBlock;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.ExitFlag;
import com.badlogic.gdx.actors.game.FlameBullet;
import com.badlogic.gdx.actors.game.Flag;
import com.badlogic.gdx.actors.game.HintSign;
import com.badlogic.gdx.actors.game.PassageTrap;
import com.badlogic.gdx.actors.game.PhysicsActor;
import com.badlogic.gdx.actors.game.PhysicsScreen;
import com.badlogic.gdx.actors.game.Player;
import com.badlogic.gdx.actors.game.RotatingBaffle;
import com.badlogic.gdx.actors.game.ShieldEffect;
import com.badlogic.gdx.actors.game.Springboard;
import com.badlogic.gdx.actors.game.ToggleBlock;
import com.badlogic.gdx.actors.game.Trampoline;
import com.badlogic.gdx.enemy.AltChainBall;
import com.badlogic.gdx.enemy.Octopus;
import com.badlogic.gdx.enemy.Bat;
import com.badlogic.gdx.enemy.BeeEnemy;
import com.badlogic.gdx.enemy.Beetle;
import com.badlogic.gdx.enemy.BossEnemy;
import com.badlogic.gdx.enemy.Cactus;
import com.badlogic.gdx.enemy.Cannon;
import com.badlogic.gdx.enemy.ChainBall;
import com.badlogic.gdx.enemy.Crab;
import com.badlogic.gdx.enemy.DiamondBox;
import com.badlogic.gdx.enemy.EyeBoss;
import com.badlogic.gdx.enemy.FallBlockEnemy;
import com.badlogic.gdx.enemy.Fireball;
import com.badlogic.gdx.enemy.FlyingFish;
import com.badlogic.gdx.enemy.Hedgehog;
import com.badlogic.gdx.enemy.LongEnemy;
import com.badlogic.gdx.enemy.MultiFrameFish;
import com.badlogic.gdx.enemy.RescueEnemy;
import com.badlogic.gdx.enemy.Saw;
import com.badlogic.gdx.enemy.SeaBomb;
import com.badlogic.gdx.enemy.SeaFish;
import com.badlogic.gdx.enemy.ShieldEnemy;
import com.badlogic.gdx.enemy.Snail;
import com.badlogic.gdx.enemy.SnowBoss;
import com.badlogic.gdx.enemy.Snowball;
import com.badlogic.gdx.enemy.Spider;
import com.badlogic.gdx.enemy.TongueBoss;
import com.badlogic.gdx.enemy.Turtle;
import com.badlogic.gdx.enemy.TurretEnemy;
import com.badlogic.gdx.enemy.Walker;
import com.badlogic.gdx.callback.ActorCallback;
import com.badlogic.gdx.callback.EventCallback;
import com.badlogic.gdx.callback.ValueCallback;
import com.badlogic.gdx.core.Audio;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.core.MainGame;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.input.ClickHandler;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.math.o;
import com.badlogic.gdx.model.Assets;
import com.badlogic.gdx.model.BodyCategory;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.model.BonusLink;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.lanrario.g.prrb.data.ItemType;
import com.badlogic.gdx.game.model.Marker;
import com.badlogic.gdx.model.ProgressKind;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.model.StatKind;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.platform.PlatformBridge;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.util.ColorUtils;
import com.badlogic.gdx.util.FontUtils;
import com.badlogic.gdx.util.GameClock;
import com.badlogic.gdx.util.PhysicsUtils;
import com.badlogic.gdx.util.RandomUtils;
import com.badlogic.gdx.util.TextUtils;
import com.badlogic.gdx.util.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p.sunmes.les.data.Data;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class GameLayer extends GameGroup {
	/**
	 * Selected by bgLevel modulo the array length in initLevel; the front layer indexes
	 * backgroundPngs with backgroundJpgs.length, so both arrays must keep the same number of
	 * entries.
	 */
	private static final String[] backgroundJpgs = new String[] {"gfx/game/background_desert2.jpg", "gfx/game/background_rainforest2.jpg", "gfx/game/background_wildwest2.jpg", "gfx/game/background_lavacave2.jpg", "gfx/game/background_huosan2.jpg"};
	private static final String[] backgroundPngs = new String[] {"gfx/game/background_desert1.png", "gfx/game/background_rainforest1.png", "gfx/game/background_wildwest1.png", "gfx/game/background_lavacave1.png", "gfx/game/background_huosan1.png"};

	/**
	 * Each background layer exists twice so updateParallax can park the B copy right after the A
	 * copy and cover the seam while A scrolls.
	 */
	com.badlogic.gdx.v.a.b.f bgLayerA;
	com.badlogic.gdx.v.a.b.f bgLayerB;
	com.badlogic.gdx.v.a.b.f bgFrontA;
	com.badlogic.gdx.v.a.b.f bgFrontB;
	/**
	 * Extra background shown only inside a hidden bonus area; f() creates it for the bonus kind,
	 * and both e() and f() remove it before replacing it.
	 */
	com.badlogic.gdx.v.a.b.f underlayImage;
	com.badlogic.gdx.v.a.e_2 hintGroup;
	/**
	 * Respawn point used by respawnOnLevel; it starts at the player's map position and is moved by
	 * updateCheckpoint and by entering or leaving a bonus area.
	 */
	float checkpointX;
	float checkpointY;
	/**
	 * Created in initLevel, stepped in a(delta), and disposed then set to null in v_(), which is
	 * why fireBullet checks it for null.
	 */
	World physicsWorld;
	/**
	 * debugRenderer and debugCamera are only created when Assets.c is set, and the draw override
	 * only uses them under the same flag.
	 */
	com.badlogic.gdx.physics.box2d.b_2 debugRenderer;
	j debugCamera;
	Player player;
	/**
	 * When set, a(delta) updates only the player actor and does not step the physics world.
	 */
	boolean playerOnly;
	/**
	 * While true, a(delta) updates only resultPanel and pausePanel, so the level and its physics
	 * stand still behind hints and result screens.
	 */
	boolean resultShowing;
	Flag finishFlag;
	int levelIndex;

	/**
	 * powerPotionOn and powerPotionOff share one HUD spot; usePowerItem shows one or the other
	 * depending on whether free potion charges remain.
	 */
	com.badlogic.gdx.v.a.b.a_2 powerPotionOn;
	/**
	 * shieldOn and shieldOff are built the same way in buildHud; their visibility is switched from
	 * outside the shown methods.
	 */
	com.badlogic.gdx.v.a.b.a_2 shieldOn;

	com.badlogic.gdx.v.a.b.a_2 powerPotionOff;
	com.badlogic.gdx.v.a.b.a_2 shieldOff;

	com.badlogic.gdx.v.a.b.f pauseButton;
	com.badlogic.gdx.v.a.b.i scoreLabel;
	com.badlogic.gdx.v.a.b.i timeLabel;
	com.badlogic.gdx.v.a.b.i coinLabel;

	/**
	 * Dark 86 by 86 overlay drawn over the Shield button by buildHud.
	 */
	com.badlogic.gdx.v.a.b.f shieldCircle;
	/**
	 * Control state copied into the player every frame by a(delta) unless levelEnded is set;
	 * respawnOnLevel clears all four so a held button does not carry over a death.
	 */
	boolean leftPressed;
	boolean rightPressed;
	boolean firePressed;
	boolean duckPressed;

	/**
	 * jumpButton is tinted each frame from player.c().m(); shotButton is the fire control placed
	 * by buildControls.
	 */
	ToggleSwitch jumpButton;
	ToggleSwitch shotButton;

	/**
	 * Music key saved when entering a bonus area so e() can resume it on the way out.
	 */
	String currentMusic;

	/**
	 * Player status for the level start, taken from GameState.q and clamped to 0..2 in initLevel.
	 */
	int startStatus;
	/**
	 * Set while a scripted animation owns the player (bonus transitions, flag ride, finish); it
	 * stops input forwarding in a(delta) and swim updates in spawnSwimBubbles.
	 */
	boolean levelEnded;
	/**
	 * Makes the UnHidden item usable at most once per level.
	 */
	boolean hiddenBlocksRevealed;
	ResultDialog resultPanel;
	PauseDialog pausePanel;
	ShopDialog itemHud;

	/**
	 * Map data, its renderer and camera; all are created in initLevel and the map and renderer are
	 * disposed in v_().
	 */
	com.badlogic.gdx.r.b.b_2 tiledMap;
	com.badlogic.gdx.v.a.b_2 mapActor;
	com.badlogic.gdx.r.b.b.a_2 tiledRenderer;
	j mapCamera;

	float bgScroll;
	/**
	 * For levels with a finish flag, the value at which the view reaches the flag with it centred;
	 * for castle levels, mapWidth minus the visible width.
	 */
	float scrollMax;
	float bonusTop;
	float bonusBottom;
	/**
	 * Pixel size of the map, computed in loadTiledMap from the tile size and tile counts of the
	 * "layer1" layer.
	 */
	float mapWidth;
	float mapHeight;
	float tileWidth;
	float tileHeight;

	/**
	 * True for every level number divisible by 10; such levels use the castle background, have no
	 * finish flag and play Assets.m.
	 */
	boolean isCastle;
	boolean inHiddenBonus;
	boolean finished = false;

	/**
	 * Entry, spawn, exit, fall and area-bound coordinates of the hidden bonus area, filled from
	 * the "hidden_bonus_level" map layer.
	 */
	BonusLink bonusLink = new BonusLink();

	/**
	 * Added to the layer in setup() as background, map and HUD, in that order; foregroundGroup is
	 * placed inside mapGroup in initLevel and holds every level actor.
	 */
	com.badlogic.gdx.v.a.e_2 backgroundGroup = new com.badlogic.gdx.v.a.e_2();
	TransformGroup mapGroup = new TransformGroup();
	com.badlogic.gdx.v.a.e_2 foregroundGroup = new com.badlogic.gdx.v.a.e_2();
	com.badlogic.gdx.v.a.e_2 hudGroup = new com.badlogic.gdx.v.a.e_2();

	/**
	 * spawnList holds every enemy marker read from the map; activeEnemies holds markers not yet
	 * spawned, and updateSpawnRange removes each one as it spawns its enemy.
	 */
	com.badlogic.gdx.utils.a_2<Marker> spawnList = new com.badlogic.gdx.utils.a_2<>();
	com.badlogic.gdx.utils.a_2<Marker> activeEnemies = new com.badlogic.gdx.utils.a_2<>();
	/**
	 * Links each marker to the enemy it produced so respawnOnLevel can re-queue only markers whose
	 * enemy reports c().
	 */
	Map<Marker, Enemy> spawnedActors = new HashMap<>();
	/**
	 * Every ToggleBlock from the append layer; triggerJumpSwitches calls a() on all of them at
	 * once.
	 */
	com.badlogic.gdx.utils.a_2<ToggleBlock> jumpSwitches = new com.badlogic.gdx.utils.a_2<>();
	/**
	 * Keyed by their map rectangle so respawnOnLevel can rebuild each crumbling block and gravity
	 * platform at its original spot.
	 */
	Map<n, CrumblingBlock> standDestroyBlocks = new HashMap<>();
	Map<n, PhysicsScreen> gravityPlatforms = new HashMap<>();

	/**
	 * Collision handlers, each bound to a pair of body categories; registerCollisionHandlers fills
	 * all four lists.
	 */
	com.badlogic.gdx.utils.a_2<CollisionHandler> beginHandlers = new com.badlogic.gdx.utils.a_2<>();
	com.badlogic.gdx.utils.a_2<CollisionHandler> playerHandlers = new com.badlogic.gdx.utils.a_2<>();
	com.badlogic.gdx.utils.a_2<CollisionHandler> enemyHandlers = new com.badlogic.gdx.utils.a_2<>();
	com.badlogic.gdx.utils.a_2<CollisionHandler> endHandlers = new com.badlogic.gdx.utils.a_2<>();
	/**
	 * Copied into GameState.o at every level start.
	 */
	int defaultLimit = 200;

	/**
	 * Installed as GameState.m in initLevel and given to every spawned enemy.
	 */
	EventCallback<com.badlogic.gdx.math.Vector2, Integer> pointsEvent = new B2Closure78(this);
	private ValueCallback<com.badlogic.gdx.v.a.e_2> pauseCloseCallback = new B2Closure83(this);
	private ValueCallback<ShopDialog> closeListener = new ActionCallbackListener(this);
	private ValueCallback<Boolean> adListener = new B2Closure3(this);
	ActorCallback onLandingListener = new B2Closure4(this);
	ActorCallback onSwitchListener = new B2Closure5(this);
	ActorCallback onHurtListener = new B2Closure6(this);
	ActorCallback leaveListener = new B2Closure7(this);
	com.badlogic.gdx.v.a.g gameListener = new B2Closure8(this);
	com.badlogic.gdx.physics.box2d.c_2 contactFilter = new B2Closure9(this);
	com.badlogic.gdx.physics.box2d.e_2 contactListener = new ContactListenerAdapter(this);
	com.badlogic.gdx.v.a.c.e_2 itemButtonListener = new B2Closure72(this);
	/**
	 * The order decides the HUD layout: buildHud puts the item at index i at startX + i*100.
	 */
	ItemType[] hudItems = {ItemType.PowerPotion, ItemType.Bomb, ItemType.Shield, ItemType.UnHidden};
	/**
	 * Free power-potion charges that usePowerItem spends before touching the saved PowerPotion
	 * stock.
	 */
	int potionCount = 0;

	// enemies that add no kill score to the level total
	List<String> normalEnemyNames = new ArrayList<>(Arrays.asList(new String[] {"cactus", "sea_fish", "crab", "octopus",
			"hedgehog", "sea_bomb", "ffish", "fblock", "chain", "chain2", "fireball", "saw", "snowman"}));
	/**
	 * Given to every enemy built for a "skeleton" marker in spawnEnemy.
	 */
	private ActorCallback bonusLeftListener = new B2Closure79(this);

	// accessors used by the listener classes
	static int access$3100(GameLayer layer, int count) {
		// Returns the value just stored so a caller can assign and use it in one expression.
		layer.potionCount = count;
		return count;
	}

	static com.badlogic.gdx.v.a.b.a_2 access$3200(GameLayer layer) {
		return layer.powerPotionOn;
	}

	static void access$3300(GameLayer layer, float position) {
		layer.updateParallax(position);
	}

	static void access$3400(GameLayer layer, ExitFlag flag) {
		layer.rideExitFlag(flag);
	}

	static void access$3500(GameLayer layer, BodyData data) {
		layer.updateCheckpoint(data);
	}

	static void access$3600(GameLayer layer, BodyData first, BodyData second) {
		layer.onEnemiesCollide(first, second);
	}

	static void access$3700(GameLayer layer, boolean flag) {
		layer.showFailResult(flag);
	}

	static com.badlogic.gdx.v.a.b.a_2 access$3800(GameLayer layer) {
		return layer.powerPotionOff;
	}

	static void access$3900(GameLayer layer, int level) {
		layer.showHint(level);
	}

	static void access$4000(GameLayer layer, BodyData data) {
		layer.onPlayerHitEnemy(data);
	}

	static boolean access$4100(GameLayer layer, BodyData enemy, BodyData weapon) {
		return layer.handleEnemyWeapon(enemy, weapon);
	}

	static com.badlogic.gdx.v.a.b.a_2 access$4200(GameLayer layer) {
		return layer.shieldOn;
	}

	static void access$4300(GameLayer layer, BodyData data) {
		layer.onPlayerHitBlock(data);
	}

	static void access$4400(GameLayer layer, BodyData enemy, BodyData cover) {
		layer.onEnemyHitCover(enemy, cover);
	}

	static com.badlogic.gdx.v.a.b.a_2 access$4500(GameLayer layer) {
		return layer.shieldOff;
	}

	static void access$4600(GameLayer layer, BodyData data) {
		layer.onPlatformLanding(data);
	}

	static void access$4700(GameLayer layer) {
		layer.showNewHandTutorial();
	}

	static void access$4800(GameLayer layer, BodyData data) {
		layer.onPlatformLeave(data);
	}

	static void access$4900(GameLayer layer) {
		layer.showRewardIcons();
	}

	static void access$5000(GameLayer layer) {
		layer.respawnOnLevel();
	}

	static void access$5100(GameLayer layer) {
		layer.fireBullet();
	}

	static void access$5200(GameLayer layer) {
		layer.spawnSwimBubbles();
	}

	static void access$5300(GameLayer layer) {
		layer.pauseGame();
	}

	static void access$5400(GameLayer layer) {
		layer.playExitBonus();
	}

	static void access$5500(GameLayer layer) {
		layer.showGameOver();
	}

	static void access$5600(GameLayer layer) {
		layer.useBombItem();
	}

	static void access$5700(GameLayer layer) {
		layer.usePowerItem();
	}

	static void access$5800(GameLayer layer) {
		layer.useShieldItem();
	}

	static void access$5900(GameLayer layer) {
		layer.useHiddenBlockItem();
	}

	static int access$6000(GameLayer layer) {
		return layer.potionCount;
	}

	static void access$6100(GameLayer layer) {
		layer.playFinishSequence();
	}

	static EventCallback access$6200(GameLayer layer) {
		return layer.pointsEvent;
	}

	static void access$6300(GameLayer layer) {
		layer.onLevelComplete();
	}

	static void access$6400(GameLayer layer) {
		layer.showGetReady();
	}

	/**
	 * Does nothing unless GameState.j is set. Otherwise it dims the screen at 0.75 alpha and
	 * starts three reward icons side by side at the centre, 200 apart. Each icon gets a 0.4-second
	 * action toward a HUD spot. The life and shield targets, s_()-480 and s_()-280 at j()-100, are
	 * the first and third item slots buildHud lays out (startX + 0*100 and startX + 2*100).
	 */
	final void showRewardIcons() {
		if (GameState.j) {
			com.badlogic.gdx.v.a.e_2 group = new com.badlogic.gdx.v.a.e_2();
			a((com.badlogic.gdx.v.a.b_2) group);
			com.badlogic.gdx.v.a.b.f dim = UiUtils.b();
			dim.a(com.badlogic.gdx.graphics.b_2.e);
			dim.ae().M = 0.75f;
			group.a(dim);
			com.badlogic.gdx.v.a.b.f coinIcon = UiUtils.b("gfx/level_select/reward_coin.png");
			coinIcon.a(s_() / 2.0f - 200.0f, j() / 2.0f, 1);
			coinIcon.a(Actions.a(580.0f, j() - 70.0f, 0.4f));
			group.a(coinIcon);
			com.badlogic.gdx.v.a.b.f lifeIcon = UiUtils.b("gfx/level_select/reward_life.png");
			lifeIcon.a(s_() / 2.0f, j() / 2.0f, 1);
			group.a(lifeIcon);
			lifeIcon.a(Actions.a(s_() - 480.0f, j() - 100.0f, 0.4f));
			com.badlogic.gdx.v.a.b.f shieldIcon = UiUtils.b("gfx/level_select/reward_shield.png");
			shieldIcon.a(s_() / 2.0f + 200.0f, j() / 2.0f, 1);
			group.a(shieldIcon);
			shieldIcon.a(Actions.a(s_() - 280.0f, j() - 100.0f, 0.4f));
			// Once its earlier steps have run, the group runs LevelStartListener and then its
			// final action.
			group.a(Actions.a(Actions.c(0.3f), Actions.a(0.4f),
					new LevelStartListener(this), Actions.a()));
		}
	}

	/**
	 * Runs the movement tutorial only once per save. Any stored "isNewHand" value other than
	 * "false", including none at all, counts as a new player. The flag is written and saved before
	 * the hint is shown, so closing the game during the hint does not bring it back.
	 */
	final void showNewHandTutorial() {
		if ("false".equals(SaveManager.a().getRecord("isNewHand"))) {
			return;
		}
		SaveManager.a().putRecord("isNewHand", "false");
		SaveManager.b();
		GameClock.c();
		showHint(1);
	}

	/**
	 * Marks resultShowing so a(delta) stops stepping the level while the hint is up, then lays a
	 * 0.7-alpha dim image over the screen with ClickEnabledListener on it. Level 1 shows the
	 * movement hint, 2 the jump hint and 3 the bomb hint; any other number leaves only the dim
	 * overlay.
	 */
	private void showHint(int level) {
		resultShowing = true;
		hintGroup = new com.badlogic.gdx.v.a.e_2();
		hintGroup.g(false);
		a((com.badlogic.gdx.v.a.b_2) hintGroup);
		UiUtils.a(hintGroup);
		com.badlogic.gdx.v.a.b.f image = UiUtils.b();
		image.a(com.badlogic.gdx.graphics.b_2.e);
		image.ae().M = 0.7f;
		image.a(new ClickEnabledListener(this));
		hintGroup.a(image);
		GameClock.c();
		switch (level) {
		case 1:
			showMoveHint();
			break;
		case 2:
			showJumpHint();
			break;
		case 3:
			showBombHint();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a copy of the shot button at the same spot buildControls uses, s_()-190-80 at y 92,
	 * so the hint points at where the real control will be; ClickResetListener on its group
	 * handles the tap.
	 */
	private void showBombHint() {
		com.badlogic.gdx.v.a.b.f image = UiUtils.b("gfx/hint_bomb.png");
		hintGroup.a(image);
		image.a(s_() / 2.0f, j() / 2.0f, 1);

		r roundButton = UiUtils.a("gfx/game/shot_button.png");
		ToggleSwitch shotButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 touchGroup = new com.badlogic.gdx.v.a.e_2();
		touchGroup.a((com.badlogic.gdx.v.a.b_2) shotButton);

		shotButton.a(touchGroup.s_() / 2.0f, touchGroup.j() / 2.0f, 1);
		hintGroup.a((com.badlogic.gdx.v.a.b_2) touchGroup);
		touchGroup.a(s_() - 190.0f - 80.0f, 92.0f, 20);

		shotButton.b(false);
		shotButton.ae().M = 0.8f;

		touchGroup.a(new ClickResetListener(this));

		GameClock.c();
	}

	/**
	 * Same idea for the jump button, placed at s_()-35-68 and y 138 exactly as in buildControls,
	 * with B2Closure34 handling the tap.
	 */
	private void showJumpHint() {
		com.badlogic.gdx.v.a.b.f image = UiUtils.b("gfx/hint_jump.png");
		hintGroup.a(image);
		image.a(s_() / 2.0f, j() / 2.0f, 1);

		r roundButton = UiUtils.a("gfx/game/jump_arrow.png");
		ToggleSwitch jumpButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 touchGroup = new com.badlogic.gdx.v.a.e_2();
		touchGroup.a((com.badlogic.gdx.v.a.b_2) jumpButton);

		jumpButton.a(touchGroup.s_() / 2.0f, touchGroup.j() / 2.0f, 1);
		jumpButton.g(1);
		hintGroup.a((com.badlogic.gdx.v.a.b_2) touchGroup);
		touchGroup.a(s_() - 35.0f - 68.0f, 138.0f, 20);

		jumpButton.b(false);
		jumpButton.ae().M = 0.8f;

		touchGroup.a(new B2Closure34(this));

		GameClock.c();
	}

	/**
	 * Rebuilds the d-pad with its left and right buttons using the same 180 by 130 groups, offsets
	 * and anchors as buildControls, so the hint buttons sit over the real ones.
	 */
	private void showMoveHint() {
		com.badlogic.gdx.v.a.b.f image = UiUtils.b("gfx/hint_move.png");
		hintGroup.a(image);
		image.a(s_() / 2.0f, j() / 2.0f, 1);

		com.badlogic.gdx.v.a.b.f pad = UiUtils.b("gfx/game/d_pad.png");
		hintGroup.a(pad);
		pad.c(70.0f, 10.0f);
		pad.ae().M = 0.8f;

		r roundButton = UiUtils.a("gfx/game/dpad_button.png");
		ToggleSwitch leftButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 touchGroup = new com.badlogic.gdx.v.a.e_2();
		touchGroup.a(180.0f, 130.0f);
		touchGroup.a((com.badlogic.gdx.v.a.b_2) leftButton);
		hintGroup.a((com.badlogic.gdx.v.a.b_2) touchGroup);
		leftButton.a(70.0f, touchGroup.j() / 2.0f, 8);
		leftButton.g(1);
		// j(-1) is applied to the left button only, so one image serves both directions.
		leftButton.j(-1.0f);
		leftButton.b(false);
		leftButton.ae().M = 0.8f;
		touchGroup.a(pad.U() + pad.s_() / 2.0f, pad.V() + pad.j() - 125.0f, 16);
		touchGroup.a(new B2Closure45(this));

		ToggleSwitch rightButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 rightGroup = new com.badlogic.gdx.v.a.e_2();
		rightGroup.a(180.0f, 130.0f);
		rightGroup.a((com.badlogic.gdx.v.a.b_2) rightButton);
		hintGroup.a((com.badlogic.gdx.v.a.b_2) rightGroup);
		rightButton.a(rightGroup.s_() - 70.0f, rightGroup.j() / 2.0f, 16);
		rightGroup.a(pad.U() + pad.s_() / 2.0f, pad.V() + pad.j() - 125.0f, 8);

		rightButton.b(false);
		rightButton.ae().M = 0.8f;

		rightGroup.a(new B2Closure56(this));
	}

	/**
	 * Intro played before the level starts. It sets levelEnded and resultShowing to freeze input
	 * and the world, hides the HUD, and shows two bars with the "Get Ready!" level text between
	 * them. After a 2-second wait B2Closure67 receives the group to end the intro.
	 */
	final void showGetReady() {
		// The same three-argument world call a(delta) makes every frame with 1/60, made here once
		// with 4.0.
		physicsWorld.a(4.0f, 4, 2);
		mapGroup.a(0.0f);
		mapGroup.a(0.0f);
		mapGroup.a(0.0f);
		levelEnded = true;
		resultShowing = true;
		hudGroup.a_(false);
		com.badlogic.gdx.v.a.e_2 group = new com.badlogic.gdx.v.a.e_2();
		MainGame.a.b(group);
		com.badlogic.gdx.v.a.b.f top = UiUtils.b();
		top.a(com.badlogic.gdx.graphics.b_2.e);
		// Each bar is as wide as the layer and j()/2-100 tall, which leaves a 200-unit band in the
		// middle for the text; with j()=720 each bar is 260 tall.
		top.a(s_(), j() / 2.0f - 100.0f);
		group.a(top);
		top.a(0.0f, j(), 10);
		top.a(Actions.a(Actions.c(1.0f),
				Actions.b(0.0f, top.j(), 1.0f), Actions.a()));
		com.badlogic.gdx.v.a.b.f bottom = UiUtils.b();
		bottom.a(com.badlogic.gdx.graphics.b_2.e);
		bottom.a(s_(), j() / 2.0f - 100.0f);
		group.a(bottom);
		bottom.c(0.0f, 0.0f);
		bottom.a(Actions.a(Actions.c(1.0f),
				Actions.b(0.0f, -bottom.j(), 1.0f), Actions.a()));
		com.badlogic.gdx.v.a.b.i label = FontUtils.b(TextUtils.a("Get Ready!\r\nLevel %d",
				new Object[] {Integer.valueOf(GameState.c)}));
		label.c(1);
		group.a(label);
		label.a(s_() / 2.0f, j() / 2.0f, 1);
		label.a(Actions.a(Actions.c(2.0f), new B2Closure67(this, group),
				Actions.a()));
	}

	/**
	 * Always answers false and opens the game-over panel instead.
	 */
	@Override
	protected boolean isRemovable() {
		showGameOver();
		return false;
	}

	/**
	 * Shows the result panel in its d() state and hides the HUD; resultShowing freezes the level
	 * while the panel is up.
	 */
	final void showGameOver() {
		resultShowing = true;
		hudGroup.a_(false);
		resultPanel.a_(true);
		resultPanel.d();
	}

	/**
	 * Shows the win panel with GameState.n, the star count and GameState.p.a(), and adds the stars
	 * to the winStar progress counter.
	 */
	private void showWinResult(int starNum) {
		finished = true;
		resultShowing = true;
		resultPanel.a_(true);
		hudGroup.a_(false);
		resultPanel.a(GameState.n, starNum, GameState.p.a());
		ProgressManager.a().b(ProgressKind.winStar.a(), starNum);
	}

	/**
	 * Besides showing the fail panel, this resets GameState.q to 0 and saves it as playerStatus,
	 * so the next level starts from status 0 through initLevel's clamp.
	 */
	private void showFailResult(boolean flag) {
		finished = true;
		Audio.f();
		resultShowing = true;
		resultPanel.a_(true);
		hudGroup.a_(false);
		resultPanel.a(flag);
		GameState.q = 0;
		SaveManager.a().playerStatus = GameState.q;
		SaveManager.b();
	}

	/**
	 * Registers each contact rule with the two body categories it matches. beginHandlers and
	 * endHandlers hold rules for contacts starting and ending; playerHandlers and enemyHandlers
	 * hold the rest. Within each list the rules keep the order they are added here.
	 */
	private void registerCollisionHandlers() {
		enemyHandlers.a(new PickupContactHandler(this, BodyCategory.Player, BodyCategory.StagePhysic));
		beginHandlers.a(new PlatformLandingHandler(this, BodyCategory.Player, BodyCategory.StagePhysic));
		endHandlers.a(new PlatformReleaseHandler(this, BodyCategory.Player, BodyCategory.StagePhysic));
		beginHandlers.a(new SpawnTriggerHandler(this, BodyCategory.Player, BodyCategory.HintSign));
		endHandlers.a(new ActivateSensorHandler(this, BodyCategory.Player, BodyCategory.HintSign));
		beginHandlers.a(new AttachTargetHandler(this, BodyCategory.Player, BodyCategory.Bonus));
		playerHandlers.a(new ForwardContactHandler(this, BodyCategory.EnemyMonster, BodyCategory.EnemyMonster));
		beginHandlers.a(new ImpactHandler(this, BodyCategory.EnemyMonster, BodyCategory.StagePhysic));
		beginHandlers.a(new SecondaryForwardHandler(this, BodyCategory.EnemyMonster, BodyCategory.OtherPhysic));
		beginHandlers.a(new StopActorHandler(this, BodyCategory.EnemyMonster, BodyCategory.EnemyCover));
		beginHandlers.a(new ConveyorHandler(this, BodyCategory.EnemyMonster, BodyCategory.BlockBoxs));
		beginHandlers.a(new StopAndLatchHandler(this, BodyCategory.EnemyMonster, BodyCategory.PlayerBullet));
		beginHandlers.a(new EdgeStopHandler(this, BodyCategory.Bonus, BodyCategory.BlockBoxs));
		beginHandlers.a(new FallDetectHandler(this, BodyCategory.Bonus, BodyCategory.StagePhysic));
		beginHandlers.a(new RecordPositionHandler(this, BodyCategory.StagePhysic, BodyCategory.PlayerBullet));
		beginHandlers.a(new NonSensorHandler(this, BodyCategory.BlockBoxs, BodyCategory.PlayerBullet));
		beginHandlers.a(new ForwardBoundsHandler(this, BodyCategory.OtherPhysic, BodyCategory.PlayerBullet));
		beginHandlers.a(new B2Closure30(this, BodyCategory.SnowBall, BodyCategory.PlayerBullet));
		beginHandlers.a(new B2Closure31(this, BodyCategory.Player, BodyCategory.EnemyMonster));
		playerHandlers.a(new B2Closure32(this, BodyCategory.Player, BodyCategory.EnemyMonster));
		beginHandlers.a(new B2Closure33(this, BodyCategory.Player, BodyCategory.BlockBoxs));
		endHandlers.a(new B2Closure35(this, BodyCategory.Player, BodyCategory.BlockBoxs));
		beginHandlers.a(new B2Closure36(this, BodyCategory.Player, BodyCategory.FinishFlag));
		endHandlers.a(new B2Closure37(this, BodyCategory.Player, BodyCategory.OtherPhysic));
		beginHandlers.a(new B2Closure38(this, BodyCategory.Player, BodyCategory.OtherPhysic));
		beginHandlers.a(new B2Closure39(this, BodyCategory.Player, BodyCategory.SnowBall));
		endHandlers.a(new B2Closure40(this, BodyCategory.Player, BodyCategory.SnowBall));
		beginHandlers.a(new B2Closure41(this, BodyCategory.Player, BodyCategory.Trap));
		endHandlers.a(new B2Closure42(this, BodyCategory.EnemyMonster, BodyCategory.StagePhysic));
		endHandlers.a(new B2Closure43(this, BodyCategory.EnemyMonster, BodyCategory.OtherPhysic));
		endHandlers.a(new B2Closure44(this, BodyCategory.EnemyMonster, BodyCategory.BlockBoxs));
		endHandlers.a(new B2Closure46(this, BodyCategory.Bonus, BodyCategory.BlockBoxs));
	}

	/**
	 * Links the player's c() object to the platform's w() only when the player's V() is at least
	 * the platform's V()+j() minus a 2-unit slack, so touching the side or underside of a platform
	 * does not attach the player.
	 */
	private void onPlatformLanding(BodyData platform) {
		if (platform.userData instanceof PhysicsActor) {
			PhysicsActor pb = (PhysicsActor) platform.userData;
			if (player.V() >= pb.V() + pb.j() - 2.0f) {
				player.c().a(pb.w());
			}
		}
	}

	/**
	 * Clears the link only if it still points at this platform's w(), so leaving one platform
	 * while already linked to another keeps the newer link.
	 */
	private void onPlatformLeave(BodyData platform) {
		if (platform.userData instanceof PhysicsActor) {
			PhysicsActor pb = (PhysicsActor) platform.userData;
			if (player.c().d() == pb.w()) {
				player.c().a((n) null);
			}
		}
	}

	/**
	 * Both bodies must carry Enemy user data; each enemy is told about the other, so the reaction
	 * is symmetric.
	 */
	private void onEnemiesCollide(BodyData enemyA, BodyData enemyB) {
		Enemy first = (Enemy) enemyA.userData;
		Enemy second = (Enemy) enemyB.userData;
		first.a(second);
		second.a(first);
	}

	/**
	 * The enemy reacts to the cover only when the cover rectangle's j+l lies below the enemy's
	 * V(); other contacts with the cover are ignored.
	 */
	private void onEnemyHitCover(BodyData enemy, BodyData cover) {
		Enemy e = (Enemy) enemy.userData;
		n box = cover.position;
		if (box.j + box.l < e.V()) {
			e.c(box);
		}
	}

	/**
	 * The enemy decides from the weapon body's stored rectangle; its boolean answer is passed back
	 * to the calling handler.
	 */
	private boolean handleEnemyWeapon(BodyData enemy, BodyData weapon) {
		return ((Enemy) enemy.userData).a(weapon.position);
	}

	/**
	 * Ignored when the enemy reports c() or J(). Otherwise there are three outcomes: if player.p()
	 * holds, the enemy gets n() and the player x(); else if player.a(e) accepts the hit, the
	 * player is pushed with b(800) and the enemy gets l(); in every other case the enemy gets r().
	 */
	private void onPlayerHitEnemy(BodyData data) {
		Enemy e = (Enemy) data.userData;
		if (!e.c() && !e.J()) {
			if (player.p()) {
				e.n();
				player.x();
			} else if (player.a(e)) {
				player.b(800.0f);
				e.l();
			} else {
				e.r();
			}
		}
	}

	// enters or leaves the hidden bonus area when the player stands on its marker
	protected void d() {
		if (!inHiddenBonus) {
			// Triggers when the player's V() is within 3 units of the marker's V and U()+s_()/2 is
			// within one player s_() of the marker; for a player s_() of 64 that is a 128-wide
			// window.
			if (Math.abs(player.V() - bonusLink.j) < 3.0f && Math.abs(player.U() + player.s_() / 2.0f - bonusLink.i) < player.s_()) {
				enterBonusStage();
			}
		} else if (Math.abs(player.V() - bonusLink.l) < 3.0f && Math.abs(player.U() + player.s_() / 2.0f - bonusLink.k) < player.s_()) {
			restoreFromBonus();
		}
	}

	/**
	 * Takes control from the input and switches the player's animation, then runs B2Closure47 and
	 * 48, waits 0.5 seconds and runs B2Closure49 and 50.
	 */
	final void playExitBonus() {
		levelEnded = true;
		player.b(false);
		player.a(player.l(), 3);
		player.a(Actions.a(new B2Closure47(this), new B2Closure48(this),
				Actions.c(0.5f), new B2Closure49(this), new B2Closure50(this)));
	}

	/**
	 * Flag and player both get the same 2-second action with offset distance, so they rise
	 * together. distance is 800 minus half the flag's j(); a flag 100 tall gives 750. The player
	 * is first placed at the flag's U()+20, V()+10.
	 */
	private void rideExitFlag(ExitFlag flag) {
		levelEnded = true;
		player.b(false);
		float distance = 800.0f - flag.j() / 2.0f;
		flag.a(Actions.a(Actions.c(0.1f),
				Actions.b(0.0f, distance, 2.0f), new B2Closure51(this)));
		player.a(player.l(), 3);
		player.h();
		player.a(Actions.a(new B2Closure52(this),
				Actions.a(flag.U() + 20.0f, flag.V() + 10.0f, 1, 0.1f), new B2Closure53(this),
				Actions.b(0.0f, distance, 2.0f), new B2Closure54(this)));
	}

	/**
	 * Walks the player onto the exit marker and plays the leave animation. delta is the gap
	 * between the player's U()+s_()/2 and bonusLink.k; its sign chooses g() or h(), and the action
	 * moves by -delta so the player ends on the marker. It then moves down 1.5 player heights, up
	 * 2, and hands off to B2Closure58.
	 */
	private void restoreFromBonus() {
		levelEnded = true;
		player.n();
		player.B();
		player.b(false);
		float delta = player.U() + player.s_() / 2.0f - bonusLink.k;
		if (delta > 0.0f) {
			player.g();
		} else {
			player.h();
		}
		player.a(player.l(), 1);
		player.a(Actions.a(Actions.b(-delta, 0.0f, 0.5f), new B2Closure55(this),
				Actions.b(0.0f, -player.j() * 1.5f, 0.5f), new B2Closure57(this),
				Actions.b(0.0f, player.j() * 2.0f, 0.5f), new B2Closure58(this)));
	}

	/**
	 * Places the player 1.5 player heights below the level spawn point stored in bonusLink, makes
	 * that the checkpoint, drops the bonus background and resumes the music saved in f().
	 */
	protected void e() {
		inHiddenBonus = false;
		player.a(bonusLink.g, bonusLink.h_3 - player.j() * 1.5f, 1);
		checkpointX = player.U();
		checkpointY = player.V();
		player.h();
		player.c(false);
		if (underlayImage != null) {
			underlayImage.l_();
			underlayImage = null;
		}
		Audio.a(currentMusic);
	}

	/**
	 * Same approach as restoreFromBonus but toward the entry marker bonusLink.i; only the downward
	 * part runs here, and B2Closure60 finishes the move.
	 */
	private void enterBonusStage() {
		levelEnded = true;
		player.n();
		player.B();
		player.b(false);
		float delta = player.U() + player.s_() / 2.0f - bonusLink.i;
		if (delta > 0.0f) {
			player.g();
		} else {
			player.h();
		}
		player.a(player.l(), 1);
		player.a(Actions.a(Actions.b(-delta, 0.0f, 0.5f), new B2Closure59(this),
				Actions.b(0.0f, -player.j() * 1.5f, 0.5f), new B2Closure60(this)));
	}

	/**
	 * Teleports the player into the bonus area, makes the landing point the checkpoint and gives
	 * input back by clearing levelEnded. The current music is stored in currentMusic and
	 * GameState.l before the bonus music starts, so respawnOnLevel, which plays GameState.l,
	 * returns to the outer level's music.
	 */
	protected void f() {
		inHiddenBonus = true;
		player.a(bonusLink.e, bonusLink.f, 1);
		player.r_();
		checkpointX = bonusLink.e;
		checkpointY = bonusLink.f;
		levelEnded = false;
		player.b(true);
		player.h();

		if (underlayImage != null) {
			underlayImage.l_();
			underlayImage = null;
		}
		currentMusic = Audio.c();
		GameState.l = currentMusic;
		// Water turns on player.c(true) and uses the sea background; Cloud uses a plain image
		// coloured with b_2.l; any other kind uses the underground background.
		switch (bonusLink.m) {
		case Water:
			underlayImage = UiUtils.b("gfx/game/sea_back.png");
			player.c(true);
			Audio.a(Assets.h);
			break;
		case Cloud:
			underlayImage = UiUtils.b();
			underlayImage.a(com.badlogic.gdx.graphics.b_2.l);
			Audio.a(Assets.k);
			break;
		default:
			underlayImage = UiUtils.b("gfx/game/background_under_bonus.png");
			Audio.a(Assets.g);
			break;
		}
		underlayImage.a(s_(), j());
		backgroundGroup.a(underlayImage);
		// Called so the background positions match the player's new place at once; while
		// inHiddenBonus is true, updateParallax only moves the B copies.
		updateParallax(player.U());
	}

	private void onPlayerHitBlock(BodyData wall) {
		Block box = (Block) wall.userData;
		// Reacts only when the player's V()+j() is not above the block's V() plus one third of its
		// j(), and only when player.c().n() holds.
		if (!(player.V() + player.j() > box.V() + box.j() / 3.0f) && player.c().n()) {
			float playerMiddleX = player.U() + player.s_() / 2.0f;
			// Only a hit whose U()+s_()/2 falls strictly inside the block's span counts; the
			// argument to b() is true whenever the player status l() is not 0.
			if (playerMiddleX > box.U() && playerMiddleX < box.U() + box.s_()) {
				box.b(player.l() != 0);
			}
		}
	}

	/**
	 * Only fires at player status 2, the status useBombItem sets. At sub-state 0 the player is
	 * first switched to sub-state 4. The world null check keeps a shot after v_() from creating a
	 * body in a disposed world.
	 */
	final void fireBullet() {
		if (player.l() != 2) {
			return;
		}
		if (player.k() == 0) {
			player.a(player.l(), 4);
		}
		if (physicsWorld == null) {
			return;
		}
		Audio.c(Assets.y);
		FlameBullet bullet = new FlameBullet(physicsWorld);
		foregroundGroup.a((com.badlogic.gdx.v.a.b_2) bullet);
		// The bullet starts at the player's U()+s_()/2 and 54 above V(), and takes the player's
		// G() value.
		bullet.a(player.U() + player.s_() / 2.0f, player.V() + 54.0f, 1);
		bullet.a(player.G());
		bullet.b(false);
	}

	private void updateCheckpoint(BodyData flag) {
		n box = flag.position;
		// Flags whose b()+d() is within 5 units of mapGroup's j() are skipped and never become
		// checkpoints.
		if (box.b() + box.d() >= mapGroup.j() - 5.0f) {
			return;
		}
		// The right bound subtracts the player's s_(), so the player's whole width must fit inside
		// the flag rectangle.
		if (player.V() >= box.b() + box.d() && player.U() > box.i && player.U() < box.i + box.k - player.s_()) {
			checkpointX = player.U();
			checkpointY = player.V();
		}
	}

	/**
	 * Builds every on-screen control, then the score, time and coin labels, and finally calls
	 * buildHud for the item buttons. Left and right buttons sit in 180 by 130 groups anchored to
	 * the same point above the d-pad image. Each group's listener receives its own ToggleSwitch.
	 */
	private void buildControls() {
		pauseButton = UiUtils.b("gfx/game/pause_button.png");
		hudGroup.a(pauseButton);
		pauseButton.a(pauseButton.s_() / 2.0f, hudGroup.j() - 10.0f, 10);
		pauseButton.a(new ClickHandler(new B2Closure61(this)));

		com.badlogic.gdx.v.a.b.f stickBase = UiUtils.b("gfx/game/d_pad.png");
		hudGroup.a(stickBase);
		stickBase.c(70.0f, 10.0f);
		stickBase.ae().M = 0.8f;

		r roundButton = UiUtils.a("gfx/game/dpad_button.png");
		ToggleSwitch leftButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 leftGroup = new com.badlogic.gdx.v.a.e_2();
		leftGroup.a(180.0f, 130.0f);
		leftGroup.a((com.badlogic.gdx.v.a.b_2) leftButton);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) leftGroup);
		leftButton.a(70.0f, leftGroup.j() / 2.0f, 8);
		leftButton.g(1);
		leftButton.j(-1.0f);
		leftButton.b(false);
		leftButton.ae().M = 0.8f;
		leftGroup.a(stickBase.U() + stickBase.s_() / 2.0f, stickBase.V() + stickBase.j() - 125.0f, 16);
		leftGroup.a(new B2Closure62(this, leftButton));

		ToggleSwitch rightButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(roundButton, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 rightGroup = new com.badlogic.gdx.v.a.e_2();
		rightGroup.a(180.0f, 130.0f);
		rightGroup.a((com.badlogic.gdx.v.a.b_2) rightButton);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) rightGroup);
		rightButton.a(rightGroup.s_() - 70.0f, rightGroup.j() / 2.0f, 16);
		rightGroup.a(stickBase.U() + stickBase.s_() / 2.0f, stickBase.V() + stickBase.j() - 125.0f, 8);

		rightButton.b(false);
		rightButton.ae().M = 0.8f;

		rightGroup.a(new B2Closure63(this, rightButton));

		r downRegion = UiUtils.a("gfx/game/down_button.png");
		ToggleSwitch downButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(downRegion, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(downRegion, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 downGroup = new com.badlogic.gdx.v.a.e_2();
		downGroup.a(140.0f, 100.0f);
		downGroup.a((com.badlogic.gdx.v.a.b_2) downButton);
		downButton.a(downGroup.s_() / 2.0f, 60.0f, 1);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) downGroup);
		downGroup.a(stickBase.U() + stickBase.s_() / 2.0f, stickBase.V() + 10.0f, 1);
		downButton.b(false);
		downButton.ae().M = 0.8f;
		downGroup.a(new B2Closure64(this, downButton));

		// When Assets.c is set, ak() is called on the three movement groups.
		if (Assets.c) {
			downGroup.ak();
			leftGroup.ak();
			rightGroup.ak();
		}

		r jumpRegion = UiUtils.a("gfx/game/jump_arrow.png");
		jumpButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(jumpRegion, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(jumpRegion, 2, 1, 0, 0)));
		com.badlogic.gdx.v.a.e_2 jumpGroup = new com.badlogic.gdx.v.a.e_2();
		jumpGroup.a((com.badlogic.gdx.v.a.b_2) jumpButton);
		jumpButton.a(jumpGroup.s_() / 2.0f, jumpGroup.j() / 2.0f, 1);
		jumpButton.g(1);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) jumpGroup);
		// Jump sits at s_()-103 and y 138 and shot at s_()-270 and y 92, the same spots
		// showJumpHint and showBombHint use.
		jumpGroup.a(s_() - 35.0f - 68.0f, 138.0f, 20);

		jumpButton.b(false);
		jumpButton.ae().M = 0.8f;

		jumpGroup.a(new B2Closure65(this));

		r shotRegion = UiUtils.a("gfx/game/shot_button.png");
		shotButton = new ToggleSwitch(
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(shotRegion, 2, 1, 1, 0)),
				new com.badlogic.gdx.v.a.b.f(UiUtils.a(shotRegion, 2, 1, 0, 0)));

		// A plain actor with no image, added to the layer itself rather than the HUD, carrying
		// B2Closure66.
		com.badlogic.gdx.v.a.b_2 source = new com.badlogic.gdx.v.a.b_2();
		a(source);
		source.a(new B2Closure66(this));

		com.badlogic.gdx.v.a.e_2 shotGroup = new com.badlogic.gdx.v.a.e_2();
		shotGroup.a((com.badlogic.gdx.v.a.b_2) shotButton);
		shotButton.a(shotGroup.s_() / 2.0f, shotGroup.j() / 2.0f, 1);
		shotButton.g(1);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) shotGroup);
		shotGroup.a(s_() - 190.0f - 80.0f, 92.0f, 20);

		shotButton.b(false);
		shotButton.ae().M = 0.8f;

		shotGroup.a(new B2Closure68(this));

		scoreLabel = FontUtils.b("Score:0123456789");
		timeLabel = FontUtils.b("Time:0123456789");
		coinLabel = FontUtils.b("Coin:0123456789");

		com.badlogic.gdx.v.a.e_2 scoreGroup = new com.badlogic.gdx.v.a.e_2();
		scoreGroup.a(scoreLabel);
		com.badlogic.gdx.v.a.e_2 timeGroup = new com.badlogic.gdx.v.a.e_2();
		timeGroup.a(timeLabel);
		com.badlogic.gdx.v.a.e_2 coinGroup = new com.badlogic.gdx.v.a.e_2();
		coinGroup.a(coinLabel);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) scoreGroup);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) timeGroup);
		hudGroup.a((com.badlogic.gdx.v.a.b_2) coinGroup);
		scoreLabel.b(0.5f);
		timeLabel.b(0.5f);
		coinLabel.b(0.5f);

		// The labels sit 200 apart on one row starting at x 180, 70 below the layer's top.
		scoreGroup.c(180.0f, j() - 70.0f);
		timeGroup.c(scoreGroup.U() + 200.0f, scoreGroup.V());
		coinGroup.c(timeGroup.U() + 200.0f, scoreGroup.V());

		scoreLabel.a("Score:0");
		timeLabel.a("Time:400");
		coinLabel.a("Coin:0");

		// B2Closure69, 70 and 71 are attached to the labels.
		scoreLabel.a(new B2Closure69(this));
		timeLabel.a(new B2Closure70(this));
		coinLabel.a(new B2Closure71(this));

		buildHud();
	}

	/**
	 * Runs only while the player is under input control. When player.c().m() is below
	 * player.c().l(), every jump switch toggles. When player.e() holds, a bubble appears 13 units
	 * beyond the side chosen by G() at three quarters of the player's height. It gets a 3-second
	 * action offset by twice the layer height, then a final action.
	 */
	final void spawnSwimBubbles() {
		if (!levelEnded) {
			if (player.c().m() < player.c().l()) {
				triggerJumpSwitches();
			}
			player.d();
			if (player.e()) {
				com.badlogic.gdx.v.a.b.f bubble = UiUtils.b("gfx/game/swim_bubble.png");
				foregroundGroup.a(bubble);
				if (player.G()) {
					bubble.a(player.U() - 13.0f, player.V() + player.j() / 4.0f * 3.0f, 1);
				} else {
					bubble.a(player.U() + player.s_() + 13.0f, player.V() + player.j() / 4.0f * 3.0f, 1);
				}
				bubble.a(Actions.a(Actions.b(0.0f, j() * 2.0f, 3.0f),
						Actions.a()));
			}
		}
	}

	/**
	 * All jump switches toggle together; there is no per-switch selection.
	 */
	private void triggerJumpSwitches() {
		for (ToggleBlock block : jumpSwitches) {
			block.a();
		}
	}

	/**
	 * Blocked at player status 2. With no Bomb stock itemHud.f() is called instead. Otherwise one
	 * bomb is removed and saved before the player gets status 2, and the use is reported through
	 * PlatformBridge.
	 */
	final void useBombItem() {
		if (player.l() == 2) {
			return;
		}
		Data data = SaveManager.a(ItemType.Bomb);
		if (data.getIntValue() < 1) {
			itemHud.f();
			return;
		}
		data.decreaseValue(1.0f);
		SaveManager.b();
		player.d(2);
		PlatformBridge.a("GameLayer", "usebombItem");
	}

	/**
	 * Only usable at status 0. A free charge in potionCount is spent first; only when there is
	 * none is one taken from the saved PowerPotion stock, and an empty stock calls itemHud.f().
	 * With potionCount 2 the use leaves 1 and powerPotionOn stays shown; with 1 it leaves 0 and
	 * powerPotionOff is shown.
	 */
	final void usePowerItem() {
		if (player.l() != 0) {
			return;
		}
		if (potionCount > 0) {
			potionCount -= 1;
		} else {
			Data data = SaveManager.a(ItemType.PowerPotion);
			if (data.getIntValue() < 1) {
				itemHud.f();
				return;
			}
			data.decreaseValue(1.0f);
			SaveManager.b();
		}
		powerPotionOn.a_(potionCount > 0);
		powerPotionOff.a_(potionCount <= 0);
		player.d(1);
		PlatformBridge.a("GameLayer", "usepowerItem");
	}

	/**
	 * Not usable while player.p() holds. The protection length is ShieldEffect.a scaled by
	 * GameState.k.
	 */
	final void useShieldItem() {
		if (player.p()) {
			return;
		}
		Data data = SaveManager.a(ItemType.Shield);
		if (data.getIntValue() < 1) {
			itemHud.f();
			return;
		}
		data.decreaseValue(1.0f);
		SaveManager.b();
		player.c(ShieldEffect.a * GameState.k);
		PlatformBridge.a("GameLayer", "useshieldItem");
	}

	/**
	 * One use per level; the stock is only spent when hidden blocks have not been revealed yet.
	 */
	final void useHiddenBlockItem() {
		if (hiddenBlocksRevealed) {
			return;
		}
		Data data = SaveManager.a(ItemType.UnHidden);
		if (data.getIntValue() < 1) {
			itemHud.f();
			return;
		}
		data.decreaseValue(1.0f);
		SaveManager.b();
		revealHiddenBlocks();
		PlatformBridge.a("GameLayer", "usehiddenblockItem");
	}

	/**
	 * Only Block children present in foregroundGroup right now are checked; each one reporting b()
	 * gets a(false).
	 */
	private void revealHiddenBlocks() {
		hiddenBlocksRevealed = true;
		for (com.badlogic.gdx.v.a.b_2 element : foregroundGroup.ao()) {
			if (element instanceof Block) {
				Block box = (Block) element;
				if (box.b()) {
					box.a(false);
				}
			}
		}
	}

	private void buildHud() {
		// With s_()=1280 the four item buttons land at x 800, 900, 1000 and 1100, 100 below the
		// top.
		float startX = s_() - 480.0f;
		float y = j() - 100.0f;
		for (int index = 0; index < hudItems.length; index++) {
			ItemType type = hudItems[index];
			r buttonAtlas = UiUtils.a(Assets.a(type));
			com.badlogic.gdx.v.a.b.a_2 button = new com.badlogic.gdx.v.a.b.a_2(
					new com.badlogic.gdx.v.a.c.n(UiUtils.a(buttonAtlas, 2, 1, 0, 0)),
					new com.badlogic.gdx.v.a.c.n(UiUtils.a(buttonAtlas, 2, 1, 1, 0)));
			hudGroup.a((com.badlogic.gdx.v.a.b_2) button);
			// Each button is enlarged to 1.5 times its texture size.
			button.a(button.s_() * 1.5f, button.j() * 1.5f);
			float x = index * 100.0f + startX;
			button.c(x, y);
			button.a(type);
			button.a(itemButtonListener);
			// PowerPotion and Shield each get a second, hidden button at the same spot built from
			// Assets.b(type); the plain button becomes the matching Off field.
			if (type == ItemType.PowerPotion) {
				r alterAtlas = UiUtils.a(Assets.b(type));
				powerPotionOn = new com.badlogic.gdx.v.a.b.a_2(
						new com.badlogic.gdx.v.a.c.n(UiUtils.a(alterAtlas, 2, 1, 0, 0)),
						new com.badlogic.gdx.v.a.c.n(UiUtils.a(alterAtlas, 2, 1, 1, 0)));
				hudGroup.a((com.badlogic.gdx.v.a.b_2) powerPotionOn);
				powerPotionOn.a(powerPotionOn.s_() * 1.5f, powerPotionOn.j() * 1.5f);
				powerPotionOn.c(x, y);
				powerPotionOn.a(type);
				powerPotionOn.a(itemButtonListener);
				powerPotionOn.a_(false);
				powerPotionOff = button;
			} else if (type == ItemType.Shield) {
				r alterAtlas = UiUtils.a(Assets.b(type));
				shieldOn = new com.badlogic.gdx.v.a.b.a_2(
						new com.badlogic.gdx.v.a.c.n(UiUtils.a(alterAtlas, 2, 1, 0, 0)),
						new com.badlogic.gdx.v.a.c.n(UiUtils.a(alterAtlas, 2, 1, 1, 0)));
				hudGroup.a((com.badlogic.gdx.v.a.b_2) shieldOn);
				shieldOn.a(shieldOn.s_() * 1.5f, shieldOn.j() * 1.5f);
				shieldOn.c(x, y);
				shieldOn.a(type);
				shieldOn.a(itemButtonListener);
				shieldOn.a_(false);
				shieldOff = button;
			}

			// Count label anchored at the button's right edge; B2Closure73 receives the item type.
			com.badlogic.gdx.v.a.b.i numLabel = FontUtils.b("0");
			numLabel.c(20);
			numLabel.b(0.4f);
			hudGroup.a(numLabel);
			numLabel.a(button.U() + button.s_(), button.V(), 20);
			numLabel.a(new B2Closure73(this, type));

			if (type == ItemType.Shield) {
				shieldCircle = UiUtils.b();
				hudGroup.a(shieldCircle);
				shieldCircle.a(86.0f, 86.0f);
				shieldCircle.c(button.U(), button.V());
				shieldCircle.a(com.badlogic.gdx.graphics.b_2.e);
				shieldCircle.ae().M = 0.6f;
				UiUtils.b(shieldCircle);
				shieldCircle.a(new B2Closure74(this));
			}
		}
	}

	private void initLevel() {
		// The chosen stage becomes both levelIndex and GameState.c, which the map path, hints and
		// save calls all read.
		levelIndex = GameState.c = com.badlogic.gdx.ui.GameStats.selectedStage;
		// Status carried from the last level, clamped to 0..2; a negative GameState.q becomes 0.
		startStatus = Math.max(0, GameState.q);
		if (startStatus > 2) {
			startStatus = 2;
		}
		finished = false;
		GameState.d = true;
		// The level's counters are reset here, before loadTiledMap adds each object's value to
		// GameState.r.
		GameState.r = 0;
		GameState.n = 0;
		GameState.p.a(0);
		GameState.o = defaultLimit;
		GameState.a();
		GameState.m = pointsEvent;

		// Levels 1 to 20 give 0, 21 to 40 give 1, and so on; subtracting 1 at exact multiples
		// keeps level 20 in the first group (20/20 - 1 = 0).
		int bgLevel = levelIndex / 20 - (levelIndex % 20 == 0 ? 1 : 0);
		isCastle = levelIndex % 10 == 0;
		if (isCastle) {
			bgLayerA = UiUtils.b("gfx/game/background_castle.png");
			bgLayerB = UiUtils.b("gfx/game/background_castle.png");
		} else {
			bgLayerA = UiUtils.b(backgroundJpgs[bgLevel % backgroundJpgs.length]);
			bgLayerB = UiUtils.b(backgroundJpgs[bgLevel % backgroundJpgs.length]);
		}
		// Narrower than 16:9 scales the background by j()/720. Wider than 1.9444 fits the layer's
		// width with height s_()*0.5142857; a 2340 by 1080 layer (ratio 2.167) gets a 2340 by
		// about 1203 background.
		if (isTallScreen()) {
			bgLayerA.a(bgLayerA.s_() * scaleFactor(), bgLayerA.j() * scaleFactor());
			bgLayerB.a(bgLayerB.s_() * scaleFactor(), bgLayerB.j() * scaleFactor());
		} else if (isWideScreen()) {
			bgLayerA.a(s_(), s_() * 0.51428574f);
			bgLayerB.a(s_(), s_() * 0.51428574f);
		}
		backgroundGroup.a(bgLayerA);
		backgroundGroup.a(bgLayerB);
		// The B copy starts where the A copy ends so the two form one continuous strip.
		bgLayerB.c(bgLayerA.s_() + bgLayerA.U(), bgLayerA.V());

		bgFrontA = UiUtils.b(backgroundPngs[bgLevel % backgroundJpgs.length]);
		bgFrontB = UiUtils.b(backgroundPngs[bgLevel % backgroundJpgs.length]);
		backgroundGroup.a(bgFrontA);
		backgroundGroup.a(bgFrontB);
		if (isTallScreen()) {
			bgFrontA.a(bgLayerA.s_() * scaleFactor(), bgLayerA.j() * scaleFactor());
			bgFrontB.a(bgLayerB.s_() * scaleFactor(), bgLayerB.j() * scaleFactor());
		} else if (isWideScreen()) {
			bgFrontA.a(s_(), s_() * 0.51428574f);
			bgFrontB.a(s_(), s_() * 0.51428574f);
		}
		bgFrontB.c(bgFrontA.U() + bgFrontA.s_(), bgFrontA.V());

		// Castle levels hide the front layer and play Assets.m; other levels play Assets.f.
		if (isCastle) {
			bgFrontA.a_(false);
			bgFrontB.a_(false);
			Audio.a(Assets.m);
		} else {
			Audio.a(Assets.f);
		}

		// The level music is recorded in GameState.l so respawnOnLevel can restart it.
		currentMusic = Audio.c();
		GameState.l = currentMusic;
		tiledMap = new com.badlogic.gdx.i.a_2()
				.b(TextUtils.a("tmx/level%d.tmx", new Object[] {Integer.valueOf(levelIndex)}));
		// The contact filter and listener are attached before loadTiledMap creates any bodies.
		physicsWorld = new World(new o(0.0f, PhysicsUtils.a), true);
		physicsWorld.a(contactFilter);
		physicsWorld.a(contactListener);
		loadTiledMap();
		System.out.println("Level [" + levelIndex + "] totalScore:" + GameState.r);
		// A 10-wide static body whose right edge is at the map's 0 coordinate, twice the layer's
		// height.
		createStaticBody(physicsWorld, -10.0f, 0.0f, 10.0f, j() * 2.0f);
		mapCamera = new j(mapGroup.s_(), mapGroup.j());
		// mapGroup's own camera and mapCamera are both centred on half of mapGroup's size, so the
		// map view and the actors start aligned.
		mapGroup.a().j = mapGroup.s_();
		mapGroup.a().k = mapGroup.j();
		mapGroup.a().a.a(mapGroup.s_() / 2.0f, mapGroup.j() / 2.0f, 0.0f);
		mapGroup.a().a();
		if (Assets.c) {
			debugRenderer = new com.badlogic.gdx.physics.box2d.b_2();
			// The debug camera uses PhysicsUtils.a of mapCamera's j and k so it covers the same
			// area in world units.
			debugCamera = new j(PhysicsUtils.a(mapCamera.j), PhysicsUtils.a(mapCamera.k));
		}

		tiledRenderer = new com.badlogic.gdx.r.b.b.a_2(tiledMap);
		tiledRenderer.a(true);

		bgScroll = 0.0f;
		mapActor = new B2Closure75(this);
		mapCamera.a.a(mapGroup.s_() / 2.0f, mapGroup.j() / 2.0f, 0.0f);
		mapCamera.a();
		tiledRenderer.a(mapCamera);
		updateParallax(mapGroup.s_() / 2.0f);
		if (Assets.c) {
			debugCamera.a.a(PhysicsUtils.a(mapCamera.a.a), PhysicsUtils.a(mapCamera.a.b_4), 0.0f);
			debugCamera.a();
		}

		// foregroundGroup already holds the actors loadTiledMap added; the map actor, finish flag
		// and player are appended to it after them.
		mapGroup.a((com.badlogic.gdx.v.a.b_2) foregroundGroup);
		foregroundGroup.a(mapActor);
		if (finishFlag != null) {
			foregroundGroup.a((com.badlogic.gdx.v.a.b_2) finishFlag);
		}
		foregroundGroup.a((com.badlogic.gdx.v.a.b_2) player);
		// Every marker starts out pending; updateSpawnRange spawns them as the player gets near.
		activeEnemies.a(spawnList);
		player.a(startStatus);
	}

	/**
	 * Layer height relative to 720; a 1080-high layer gives 1.5.
	 */
	private float scaleFactor() {
		return j() / 720.0f;
	}

	private boolean isTallScreen() {
		return s_() / j() < 1.7777778f;
	}

	private boolean isWideScreen() {
		return s_() / j() > 1.9444444f;
	}

	/**
	 * Reads one object layer after another and turns each rectangle into bodies and actors, adding
	 * each collectible's value to GameState.r. The "player" layer must exist before any platform
	 * loop, since the moving platforms receive the player. Of the layers read, only "hint" and
	 * "append" are checked for null.
	 */
	private void loadTiledMap() {
		com.badlogic.gdx.r.b.e_2 baseLayer = (com.badlogic.gdx.r.b.e_2) tiledMap.b().a("layer1");
		tileWidth = baseLayer.l();
		tileHeight = baseLayer.m();
		mapWidth = tileWidth * baseLayer.a();
		mapHeight = tileHeight * baseLayer.k();
		UiUtils.a(mapGroup);
		mapGroup.i(mapHeight);
		// Width is scaled so mapGroup keeps the layer's aspect ratio at the map's height; a 1280
		// by 720 layer over a 640-high map gives about 1137.8.
		mapGroup.h(s_() * (mapGroup.j() / j()));

		for (com.badlogic.gdx.r.f object : tiledMap.b().a("physics").g()) {
			if (object instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) object).c();
				createStaticBody(physicsWorld, rect.i, rect.j, rect.k, rect.l);
			}
		}

		// Only the first object of the "player" layer is used as the start point.
		com.badlogic.gdx.r.a.d_2 playerObj = (com.badlogic.gdx.r.a.d_2) tiledMap.b().a("player").g().a(0);
		player = new Player(physicsWorld);
		player.c(playerObj.c().i + playerObj.c().k / 2.0f, playerObj.c().j);
		player.r_();
		player.a(onLandingListener);
		player.b(onSwitchListener);
		player.c(onHurtListener);
		checkpointX = player.U();
		checkpointY = player.V();

		if (!isCastle) {
			com.badlogic.gdx.r.a.d_2 finishObj = (com.badlogic.gdx.r.a.d_2) tiledMap.b().a("finish").g().a(0);
			finishFlag = new Flag(physicsWorld);
			finishFlag.a(finishObj.c().i + finishObj.c().c() / 2.0f, finishObj.c().b(), 4);
			finishFlag.c();
			// scrollMax is where the flag's U()+s_()/2 sits in the middle of the view.
			scrollMax = finishFlag.U() + finishFlag.s_() / 2.0f - mapGroup.s_() / 2.0f;
			com.badlogic.gdx.v.a.b.f signpole = UiUtils.b("gfx/game/castle_finish.png");
			foregroundGroup.a(signpole);
			signpole.a(finishFlag.U() + 390.0f, finishFlag.V(), 4);
			// A finish flag adds 2000 to GameState.r; onLevelComplete compares GameState.n against
			// this total.
			GameState.r += 2000;
		} else {
			scrollMax = mapWidth - mapGroup.s_();
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("destroyable_blocks").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				int hp;
				// A missing property "1" shows a map error message for 3 seconds and gives the
				// block 0 hit points instead of failing.
				if (!element.b().a("1")) {
					UiUtils.b("TiledMap[" + GameState.c
							+ "] has some error! \n[destroyable_blocks] has no props 1 !", 3.0f);
					hp = 0;
				} else {
					hp = TextUtils.a(element.b().b("1").toString(), 0);
				}
				Block.BlockType type = Block.BlockType.Normal;
				Block box = createBlock(physicsWorld, rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, hp, type, false);
				if (element.b().a("2")) {
					Block.Content contents = Block.Content.a(element.b().b("2").toString());
					if (contents != null) {
						box.a(contents);
						if (contents == Block.Content.Coin) {
							if (element.b().a("3")) {
								// Coin count from property "3", defaulting to 8; the total then
								// adds box.c() times 50, so 8 coins add 400.
								box.a(TextUtils.a(element.b().b("3").toString(), 8));
							}
							GameState.r += box.c() * 50;
						}
					}
				}
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("bonus_blocks").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				Block.BlockType type = Block.BlockType.Bonus;
				Block.Content contents = Block.Content.None;
				if (element.b().a("1")) {
					contents = Block.Content.a(element.b().b("1").toString());
				} else {
					UiUtils.b("TiledMap[" + GameState.c
							+ "] has some error!\n [bonus_blocks] has no props!", 3.0f);
				}
				createBlock(physicsWorld, rect.k / 2.0f + rect.i, rect.j + rect.l / 2.0f, 1, type, false).a(contents);
				// A coin adds 50 and a MushroomL adds 1000; other contents add nothing.
				switch (contents) {
				case Coin:
					GameState.r += 50;
					break;
				case MushroomL:
					GameState.r += 1000;
					break;
				default:
					break;
				}
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("hidden_blocks").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				Block.BlockType type = Block.BlockType.Bonus;
				Block.Content contents = Block.Content.None;
				// Property "1" is preferred, then "2"; with neither, the block keeps Content.None
				// and a map error message is shown.
				if (element.b().a("1")) {
					contents = Block.Content.a(element.b().b("1").toString());
				} else if (element.b().a("2")) {
					contents = Block.Content.a(element.b().b("2").toString());
				} else {
					UiUtils.b("TiledMap[" + GameState.c
							+ "] has some error!\n[hidden_blocks] has no props!", 3.0f);
				}
				createBlock(physicsWorld, rect.k / 2.0f + rect.i, rect.j + rect.l / 2.0f, 1, type, true).a(contents);
				switch (contents) {
				case Coin:
					GameState.r += 50;
					break;
				case MushroomL:
					GameState.r += 1000;
					break;
				default:
					break;
				}
			}
		}

		com.badlogic.gdx.r.d_2 hintLayer = tiledMap.b().a("hint");
		if (hintLayer != null) {
			for (com.badlogic.gdx.r.f element : hintLayer.g()) {
				if (element instanceof com.badlogic.gdx.r.a.d_2) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					// A missing "type" defaults to a picture sign; any value other than "img"
					// makes a text sign.
					String type = element.b().a("type") ? element.b().b("type").toString() : "img";
					String value = element.b().a("value") ? element.b().b("value").toString() : "";
					HintSign sign = new HintSign(physicsWorld);
					sign.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 4);
					sign.text = value;
					if ("img".equals(type)) {
						sign.signType = HintSign.Style.Pic;
					} else {
						sign.signType = HintSign.Style.Text;
					}
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) sign);
					sign.a();
				}
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("stand_destroy_blocks").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				CrumblingBlock edgeBlock = new CrumblingBlock(physicsWorld);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) edgeBlock);
				edgeBlock.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
				edgeBlock.a();
				// The block is remembered by its map rectangle so respawnOnLevel can rebuild it.
				standDestroyBlocks.put(rect, edgeBlock);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("trampoline").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				Trampoline trampoline = new Trampoline(physicsWorld);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) trampoline);
				// Trampolines are placed 32 units lower than their rectangle's centre.
				trampoline.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f - 32.0f, 4);
				trampoline.a();
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("enemies_obstacles").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				// Only a static body with category EnemyCover and the rectangle as its position;
				// it is not added to any group, so onEnemyHitCover reads the rectangle back from
				// the body data.
				PhysicsActor cover = new PhysicsActor(physicsWorld);
				cover.a(rect.c(), rect.d());
				cover.u().type = BodyCategory.EnemyCover;
				cover.u().position.a(rect);
				cover.c(rect.i, rect.j);
				cover.a(cover.U(), cover.V(), cover.s_(), cover.j());
				cover.A().a(com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("trap").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				createTrapBody(physicsWorld, rect.a(), rect.b(), rect.k, rect.l);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_gravity").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				PhysicsScreen platform = new PhysicsScreen(physicsWorld);
				platform.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
				platform.a(PhysicsScreen.Mode.Gravity);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
				gravityPlatforms.put(rect, platform);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_motor").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				PhysicsScreen platform = new PhysicsScreen(physicsWorld);
				platform.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
				platform.a(PhysicsScreen.Mode.Balance);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_horizontal").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				com.badlogic.gdx.r.a.d_2 platObject = (com.badlogic.gdx.r.a.d_2) element;
				n rect = platObject.c();
				float distance = 100.0f;
				if (platObject.b().a("1")) {
					// Property "1" counts tiles of 32; a value of 5 gives a 160 travel distance,
					// and a missing value gives 100.
					distance = TextUtils.a(platObject.b().b("1").toString(), 0) * 32;
				}
				PhysicsScreen platform = new PhysicsScreen(physicsWorld);
				platform.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
				platform.b(distance);
				platform.c(130.0f);
				platform.a(PhysicsScreen.Mode.Horizontal);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
				platform.a(player);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_vertical").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				float distance = j() * 0.8f;
				PhysicsScreen platform = new PhysicsScreen(physicsWorld);
				platform.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
				platform.b(distance);
				platform.c(130.0f);
				platform.a(PhysicsScreen.Mode.Vertical);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
				platform.a(player);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_zigzag").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				float distance = j() * 0.8f;
				PhysicsScreen platform = new PhysicsScreen(physicsWorld);
				platform.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
				platform.b(distance);
				platform.c(130.0f);
				platform.a(PhysicsScreen.Mode.ZPath);
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
				platform.a(player);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_motor_big").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				PhysicsScreen.a(physicsWorld, foregroundGroup, rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, player);
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("platform_vertical_multiple").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				// distance works out to j()+1000 and step to (int)(distance/200); with j()=720
				// that is 1720 and 8 platforms.
				float distance = (j() / 200.0f + 5.0f) * 200.0f;
				int step = (int) (distance / 200.0f);
				for (int i = 0; i < step; i++) {
					PhysicsScreen platform = new PhysicsScreen(physicsWorld);
					platform.b(distance);
					platform.c(300.0f);
					platform.a(rect.i + rect.k / 2.0f, j() / 2.0f + distance / 2.0f, 1);
					platform.a(PhysicsScreen.Mode.VerticalMultiple);
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
					// spread the platforms evenly along the shared track
					platform.A().a(platform.y(), platform.z() - PhysicsUtils.a(i * (distance / step / 300.0f) * 300.0f), 0.0f);
					platform.a(0.0f);
				}
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("coins").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
				Coin coin = new Coin(physicsWorld);
				coin.a(rect.a() + rect.c() / 2.0f, rect.b() + rect.d() / 2.0f, 1);
				coin.b();
				foregroundGroup.a((com.badlogic.gdx.v.a.b_2) coin);
				GameState.r += 50;
			}
		}

		com.badlogic.gdx.r.d_2 appendLayer = tiledMap.b().a("append");
		if (appendLayer != null) {
			for (com.badlogic.gdx.r.f element : appendLayer.g()) {
				// Objects are picked by name; the snow-ball names only queue spawn markers, and
				// unknown names are ignored.
				String name = element.a();
				if ("rotateBoxBlock".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					RotatingBaffle baffle = new RotatingBaffle(physicsWorld);
					baffle.a(rect.a(), rect.b(), 1);
					baffle.a();
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) baffle);
				} else if ("rotateBoxAccess".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					PassageTrap trap = new PassageTrap(physicsWorld);
					trap.a(rect.a(), rect.b(), 1);
					trap.a();
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) trap);
				} else if ("jumpSwitchBox".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					ToggleBlock button = new ToggleBlock(physicsWorld);
					button.a(rect.a(), rect.b(), 1);
					button.d();
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) button);
					// Switches built from "jumpSwitchBox2" get an extra a() call, so they start in
					// the other state from plain "jumpSwitchBox".
					jumpSwitches.a(button);
				} else if ("jumpSwitchBox2".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					ToggleBlock button = new ToggleBlock(physicsWorld);
					button.a(rect.a(), rect.b(), 1);
					button.d();
					button.a();
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) button);
					jumpSwitches.a(button);
				} else if ("springL".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					Springboard stand = new Springboard(physicsWorld, true);
					stand.a(rect.a(), rect.b(), 1);
					stand.a();
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) stand);
				} else if ("springR".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					Springboard stand = new Springboard(physicsWorld, false);
					stand.a(rect.a(), rect.b(), 1);
					stand.a();
					foregroundGroup.a((com.badlogic.gdx.v.a.b_2) stand);
				} else if ("monsterWorm2".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					float spawnX = rect.i + rect.k / 2.0f;
					float spawnY = rect.j + rect.l / 2.0f;
					Marker warp = new Marker("worm2", spawnX, spawnY);
					spawnList.a(warp);
				} else if ("snowBall".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					float spawnX = rect.i + rect.k / 2.0f;
					float spawnY = rect.j + rect.l / 2.0f;
					Marker warp = new Marker("snowBall", spawnX, spawnY);
					spawnList.a(warp);
				} else if ("bigSnowBall".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					float spawnX = rect.i + rect.k / 2.0f;
					float spawnY = rect.j + rect.l / 2.0f;
					Marker warp = new Marker("bigSnowBall", spawnX, spawnY);
					spawnList.a(warp);
				} else if ("whiteSnowBall".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					float spawnX = rect.i + rect.k / 2.0f;
					float spawnY = rect.j + rect.l / 2.0f;
					Marker warp = new Marker("whiteSnowBall", spawnX, spawnY);
					spawnList.a(warp);
				} else if ("whiteBigSnowBall".equals(name)) {
					n rect = ((com.badlogic.gdx.r.a.d_2) element).c();
					float spawnX = rect.i + rect.k / 2.0f;
					float spawnY = rect.j + rect.l / 2.0f;
					Marker warp = new Marker("whiteBigSnowBall", spawnX, spawnY);
					spawnList.a(warp);
				}
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("hidden_bonus_level").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				com.badlogic.gdx.r.a.d_2 link = (com.badlogic.gdx.r.a.d_2) element;
				// A marker without property "1" shows a map error message and is skipped.
				if (!link.b().a("1")) {
					UiUtils.b("TiledMap[" + GameState.c
							+ "] has some error! \n[hidden_bonus_level] has no props!", 3.0f);
					continue;
				}
				String signType = link.b().b("1").toString();
				if ("enter".equals(signType)) {
					bonusLink.i = link.c().i + link.c().c() / 2.0f;
					bonusLink.j = link.c().j + link.c().d() / 2.0f;
				} else if ("spawn".equals(signType) || "clouds_finish".equals(signType)) {
					bonusLink.g = link.c().i + link.c().c() / 2.0f;
					bonusLink.h_3 = link.c().j + link.c().d() / 2.0f;
				} else if ("exit".equals(signType)) {
					bonusLink.k = link.c().i + link.c().c() / 2.0f;
					bonusLink.l = link.c().j + link.c().d() / 2.0f;
				} else if ("fall".equals(signType) || "clouds_enter".equals(signType)) {
					bonusLink.e = link.c().i + link.c().c() / 2.0f;
					bonusLink.f = link.c().j + link.c().d() / 2.0f;
				} else if ("isHiddenBonus".equals(signType)) {
					// The area's left bound is the marker's centre plus 32 and its right bound
					// mapWidth minus the visible width; water areas shrink by another 32 on each
					// side.
					bonusLink.a = link.c().i + link.c().c() / 2.0f + 32.0f;
					bonusLink.b_4 = bonusTop;
					bonusLink.c = mapWidth - mapGroup.s_();
					bonusLink.d = bonusBottom;
					if (link.b().a("2")) {
						String bonusKind = link.b().b("2").toString();
						if ("under".equals(bonusKind)) {
							// underground bonus keeps the default kind
						} else if ("water".equals(bonusKind)) {
							bonusLink.m = BonusLink.Kind.Water;
							bonusLink.a += 32.0f;
							bonusLink.c -= 32.0f;
						} else if ("cloud".equals(bonusKind)) {
							bonusLink.m = BonusLink.Kind.Cloud;
							// One cloud per 290 units of the area's width, each with a random
							// frame from the 2 in the texture and a random height between 200 and
							// 600.
							int count = (int) ((bonusLink.c - bonusLink.a) / 290.0f);
							for (int i = 0; i < count; i++) {
								com.badlogic.gdx.v.a.b.f cloud = new com.badlogic.gdx.v.a.b.f(UiUtils.a(UiUtils.a("gfx/game/clouds_bonus.png"),
										2, 1, RandomUtils.a(2), 0));
								foregroundGroup.a(cloud);
								cloud.c(bonusLink.a + i * 290.0f, RandomUtils.a(200.0f, 600.0f));
								cloud.b(0);
							}
						}
					}
				} else if ("clouds_exit".equals(signType)) {
					CloudExit cloudExit = new CloudExit(physicsWorld);
					cloudExit.c(link.c().a(), link.c().b());
					cloudExit.a(link.c().c(), link.c().d());
					cloudExit.a();
				}
			}
		}

		for (com.badlogic.gdx.r.f element : tiledMap.b().a("enemies").g()) {
			if (element instanceof com.badlogic.gdx.r.a.d_2) {
				com.badlogic.gdx.r.a.d_2 link = (com.badlogic.gdx.r.a.d_2) element;
				if (!link.b().a("1")) {
					UiUtils.b("TiledMap[" + GameState.c
							+ "] has some error! \n[enemies] has no props", 3.0f);
					continue;
				}
				String enemyName = link.b().b("1").toString();
				float spawnX = link.c().i + link.c().k / 2.0f;
				float spawnY = link.c().j + link.c().l / 2.0f;
				Marker warp = new Marker(enemyName, spawnX, spawnY);
				spawnList.a(warp);
				// Each enemy outside normalEnemyNames adds 100 to GameState.r.
				if (!normalEnemyNames.contains(enemyName)) {
					GameState.r += 100;
				}
				// Property "2" makes a special marker: d is set, e holds its variant (default 1),
				// and 1500 is added to GameState.r; spawnEnemy reads e for "skeleton" markers.
				if (link.b().a("2")) {
					warp.d = true;
					warp.e = TextUtils.a(link.b().b("2").toString(), 1);
					GameState.r += 1500;
				}
			}
		}
	}

	/**
	 * The block is placed by its centre and added to foregroundGroup; revealHiddenBlocks only
	 * finds blocks that are there.
	 */
	private Block createBlock(World world, float centerX, float centerY, int hp, Block.BlockType type, boolean hidden) {
		Block box = new Block(world, player);
		box.a(centerX, centerY, 1);
		box.a(type, hp, hidden);
		foregroundGroup.a((com.badlogic.gdx.v.a.b_2) box);
		return box;
	}

	/**
	 * Same as createStaticBody except that the fixture also gets a(true) and the Trap category.
	 * The body centre is the converted left and top plus half the converted width and height,
	 * which are also the box half sizes.
	 */
	public Body createTrapBody(World world, float left, float top, float width, float height) {
		com.badlogic.gdx.physics.box2d.a_2 bdef = new com.badlogic.gdx.physics.box2d.a_2();
		bdef.a = com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody;

		float hx = PhysicsUtils.a(width) / 2.0f;
		float hy = PhysicsUtils.a(height) / 2.0f;
		bdef.b_4.a(PhysicsUtils.a(left) + hx, PhysicsUtils.a(top) + hy);

		FixtureDef fdef = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		shape.a(hx, hy);
		fdef.a = shape;

		Body body = world.a(bdef);
		Fixture fixture = body.a(fdef);
		fixture.b(0.0f);
		fixture.a(true);

		n rect = new n(left, top, width, height);
		// The body data holds the original pixel rectangle in both slots, which handlers read back
		// as position.
		fixture.a(new BodyData(BodyCategory.Trap, rect, rect));
		shape.c();
		return body;
	}

	public Body createStaticBody(World world, float left, float top, float width, float height) {
		com.badlogic.gdx.physics.box2d.a_2 bdef = new com.badlogic.gdx.physics.box2d.a_2();
		bdef.a = com.badlogic.gdx.physics.box2d.a_2.a_3.StaticBody;

		float hx = PhysicsUtils.a(width) / 2.0f;
		float hy = PhysicsUtils.a(height) / 2.0f;
		bdef.b_4.a(PhysicsUtils.a(left) + hx, PhysicsUtils.a(top) + hy);

		FixtureDef fdef = new FixtureDef();
		PolygonShape shape = new PolygonShape();
		shape.a(hx, hy);
		fdef.a = shape;

		Body body = world.a(bdef);
		Fixture fixture = body.a(fdef);
		fixture.b(0.0f);

		n rect = new n(left, top, width, height);
		fixture.a(new BodyData(BodyCategory.StagePhysic, rect, rect));
		shape.c();
		return body;
	}

	/**
	 * Before the view has scrolled half a screen, the A layers stay at 0. After that the back
	 * layer moves at 1/8 and the front at 1/4 of the scroll, wrapped by each layer's width. With
	 * half width 640 and position 2640, the scroll is -2000, giving -250 and -500. Inside a bonus
	 * area the A layers keep their offset. The B copies always follow A with a 1-unit overlap to
	 * hide the seam.
	 */
	private void updateParallax(float position) {
		if (position < mapGroup.s_() / 2.0f) {
			bgLayerA.f(0.0f);
			bgFrontA.f(0.0f);
		} else if (!inHiddenBonus) {
			float parallax = -(position - mapGroup.s_() / 2.0f);
			bgLayerA.f(parallax / 8.0f % bgLayerA.s_());
			bgFrontA.f(parallax / 4.0f % bgFrontA.s_());
		}
		bgFrontB.f(bgFrontA.U() + bgFrontA.s_() - 1.0f);
		bgLayerB.f(bgLayerA.U() + bgLayerA.s_() - 1.0f);
	}

	/**
	 * Restores the player at the last checkpoint with input cleared, then rebuilds the pending
	 * enemy list from scratch. Markers never spawned are re-queued, as are markers whose enemy
	 * reports c(); any enemy still present is left alone. Crumbling blocks and gravity platforms
	 * are removed and rebuilt at their map rectangles, so blocks that broke earlier come back.
	 */
	final void respawnOnLevel() {
		Audio.a(GameState.l);
		leftPressed = false;
		rightPressed = false;
		duckPressed = false;
		firePressed = false;
		player.c(checkpointX, checkpointY);
		player.r_();
		player.E();
		player.d(3.0f);
		player.b(player.P().ao().b_4 + 1);
		activeEnemies.d();
		for (Marker marker : spawnList) {
			Enemy enemy = spawnedActors.get(marker);
			if (enemy != null && !enemy.c()) {
				continue;
			}
			activeEnemies.a(marker);
		}
		for (n rect : standDestroyBlocks.keySet()) {
			CrumblingBlock edgeBlock = standDestroyBlocks.get(rect);
			edgeBlock.k_();
			foregroundGroup.a((com.badlogic.gdx.v.a.b_2) edgeBlock);
			edgeBlock.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
			edgeBlock.a();
		}
		for (n rect : gravityPlatforms.keySet()) {
			PhysicsScreen platform = gravityPlatforms.get(rect);
			platform.k_();
			platform.a(rect.i + rect.k / 2.0f, rect.j + rect.l / 2.0f, 1);
			platform.a(PhysicsScreen.Mode.Gravity);
			foregroundGroup.a((com.badlogic.gdx.v.a.b_2) platform);
		}
		PlatformBridge.a("GameLayer",
				TextUtils.a("reliveonlevel%d", new Object[] {Integer.valueOf(GameState.c)}));
	}

	/**
	 * The actual pause work happens in B2Closure76, passed through UiUtils.a.
	 */
	final void pauseGame() {
		a(UiUtils.a(new B2Closure76(this)));
	}

	/**
	 * Starts the flag-slide sequence. If the player's V() plus half its height is above the flag's
	 * V()+308, the player is first brought down to that mark in 0.2 seconds; otherwise a
	 * 0.3-second wait replaces it. B2Closure77 receives the sequence it belongs to.
	 */
	final void playFinishSequence() {
		GameState.w = true;
		levelEnded = true;
		timeLabel.K();
		player.B();
		player.b(false);
		player.h();
		player.a(player.l(), 3);
		com.badlogic.gdx.v.a.a.n seq = new com.badlogic.gdx.v.a.a.n();
		float startX = player.U();
		if (player.V() + player.j() / 2.0f > finishFlag.V() + 308.0f) {
			seq.a(Actions.a(startX, finishFlag.V() + 308.0f - player.j() / 2.0f, 0.2f));
		} else {
			seq.a(Actions.c(0.3f));
		}
		seq.a(new B2Closure77(this, seq));
		player.a(seq);
	}

	final void onLevelComplete() {
		// The recordLv counter grows only the first time a level has no saved record.
		if (SaveManager.a().levelRecords.get(GameState.c) == null) {
			ProgressManager.a().b(ProgressKind.recordLv.a(), 1);
		}
		if (GameState.v > 0) {
			ProgressManager.a().b(ProgressKind.enemyKill.a(), GameState.v);
			ProgressManager.a().c(StatKind.enemyKillAllNum.a(), GameState.v);
			GameState.v = 0;
		}
		int oldLevelStar = SaveManager.a().getLevelStar(GameState.c);
		int newLevelStar;
		// With GameState.r = 4000: GameState.n of 3000 or more gives 3 stars, 2400 to 2999 gives
		// 2, and anything below 2400 gives 1.
		if (GameState.n >= GameState.r * 6.0f / 10.0f) {
			newLevelStar = 2;
			if (GameState.n >= GameState.r * 7.5f / 10.0f) {
				newLevelStar = 3;
			}
		} else {
			newLevelStar = 1;
		}
		// Saved stars and best score are only ever raised, never lowered by a weaker run.
		if (newLevelStar > oldLevelStar) {
			SaveManager.a().setLevelStar(GameState.c, newLevelStar);
		}
		int bestScore = SaveManager.a().getLevelBestScore(GameState.c);
		if (GameState.n > bestScore) {
			SaveManager.a().setLevelBestScore(GameState.c, GameState.n);
		}
		if (newLevelStar == 3) {
			Audio.c(Assets.R);
		}
		int goldEarn = GameState.p.a();
		SaveManager.c().increaseValue(goldEarn);
		// The player's current status is saved so the next level starts with it through
		// initLevel's clamp.
		GameState.q = player.l();
		SaveManager.a().playerStatus = GameState.q;
		int goldCollect = SaveManager.a().getAchievementValue(AchievementIds.C()) + goldEarn;
		SaveManager.a().setAchievementValue(AchievementIds.C(), goldCollect);
		int levelCompleteAll = SaveManager.a().getAchievementValue(AchievementIds.E()) + GameState.t;
		SaveManager.a().setAchievementValue(AchievementIds.E(), levelCompleteAll);
		int collectCoinNum = SaveManager.a().getAchievementValue(AchievementIds.G()) + GameState.u;
		SaveManager.a().setAchievementValue(AchievementIds.G(), collectCoinNum);
		int enemyKillAll = SaveManager.a().getAchievementValue(AchievementIds.D()) + GameState.s;
		SaveManager.a().setAchievementValue(AchievementIds.D(), enemyKillAll);
		SaveManager.b();
		// Achievements and leaderboard values are only sent when PlatformBridge.a().f() holds.
		// Every threshold reached is reported again on each completion.
		if (PlatformBridge.a().f()) {
			if (GameState.c == 20) {
				PlatformBridge.a().a(AchievementIds.a());
			} else if (GameState.c == 40) {
				PlatformBridge.a().a(AchievementIds.b());
			} else if (GameState.c == 60) {
				PlatformBridge.a().a(AchievementIds.c());
			} else if (GameState.c == 80) {
				PlatformBridge.a().a(AchievementIds.d());
			}
			if (GameState.c == 120) {
				PlatformBridge.a().a(AchievementIds.l());
			}
			PlatformBridge.a().a(AchievementIds.C(), goldCollect);
			PlatformBridge.a().a(AchievementIds.E(), levelCompleteAll);
			PlatformBridge.a().a(AchievementIds.F(), GameState.c);
			PlatformBridge.a().a(AchievementIds.G(), collectCoinNum);
			PlatformBridge.a().a(AchievementIds.D(), enemyKillAll);
			PlatformBridge.a().a(AchievementIds.A(), SaveManager.a().getTotalLevelScore());
			if (goldCollect >= 10000) {
				PlatformBridge.a().a(AchievementIds.p());
			}
			if (goldCollect >= 1000) {
				PlatformBridge.a().a(AchievementIds.o());
			}
			if (goldCollect >= 100) {
				PlatformBridge.a().a(AchievementIds.n());
			}
			if (enemyKillAll >= 5000) {
				PlatformBridge.a().a(AchievementIds.t());
			}
			if (enemyKillAll >= 1000) {
				PlatformBridge.a().a(AchievementIds.s());
			}
			if (enemyKillAll >= 100) {
				PlatformBridge.a().a(AchievementIds.r());
			}
			if (enemyKillAll >= 10) {
				PlatformBridge.a().a(AchievementIds.q());
			}
			if (collectCoinNum >= 100) {
				PlatformBridge.a().a(AchievementIds.z());
			}
			if (collectCoinNum >= 50) {
				PlatformBridge.a().a(AchievementIds.y());
			}
			if (collectCoinNum >= 25) {
				PlatformBridge.a().a(AchievementIds.x());
			}
			if (collectCoinNum >= 10) {
				PlatformBridge.a().a(AchievementIds.w());
			}
			if (collectCoinNum >= 5) {
				PlatformBridge.a().a(AchievementIds.v());
			}
		}
		PlatformBridge.a("GameLayer",
				TextUtils.a("passlevel%d", new Object[] {Integer.valueOf(GameState.c)}));
		// Runs last, after every save and report above.
		showWinResult(newLevelStar);
	}

	// spawns enemies whose markers come within a screen of the player
	private void updateSpawnRange() {
		// Skips the whole update while the player has no body.
		if (player.A() == null) {
			return;
		}
		for (int i = 0; i < activeEnemies.b_4; i++) {
			Marker marker = activeEnemies.a(i);
			// Range is the visible map width plus 100 on either side of the player.
			float range = mapGroup.s_() + 100.0f;
			if (marker.b_4 > player.U() && marker.b_4 - player.U() < range
					|| marker.b_4 < player.U() && player.U() - marker.b_4 < range) {
				spawnEnemy(marker);
				activeEnemies.b(i);
				// The removal shifts the next marker into slot i, so the index steps back to avoid
				// skipping it.
				i--;
			}
		}
		// Compares the body's y with minus 1.5 player heights converted to world units; below
		// that, player.t() runs.
		if (player.A().b().y < -PhysicsUtils.a(player.j() * 1.5f)) {
			player.t();
		}
	}

	/**
	 * Builds the enemy type named by the marker. "skeleton" markers choose by their variant e, 1
	 * to 12, giving different types, hit points and flags. An unknown name or variant leaves enemy
	 * null and nothing is spawned. A created enemy is added to foregroundGroup, given the player
	 * and pointsEvent, placed at the marker and remembered in spawnedActors.
	 */
	private void spawnEnemy(Marker marker) {
		Enemy enemy;
		if ("worm".equals(marker.a)) {
			enemy = new Walker(physicsWorld);
		} else if ("worm2".equals(marker.a)) {
			enemy = new Walker(physicsWorld);
			((Walker) enemy).c(2);
		} else if ("snail".equals(marker.a)) {
			enemy = new Snail(physicsWorld);
		} else if ("snowBall".equals(marker.a)) {
			enemy = new DiamondBox(physicsWorld);
		} else if ("bigSnowBall".equals(marker.a)) {
			enemy = new TongueBoss(physicsWorld);
		} else if ("whiteSnowBall".equals(marker.a)) {
			enemy = new Snowball(physicsWorld);
		} else if ("whiteBigSnowBall".equals(marker.a)) {
			enemy = new SnowBoss(physicsWorld);
		} else if ("frog".equals(marker.a)) {
			enemy = new MultiFrameFish(physicsWorld);
		} else if ("cactus".equals(marker.a)) {
			enemy = new Cactus(physicsWorld);
		} else if ("vbird".equals(marker.a)) {
			enemy = new Bat(physicsWorld);
		} else if ("sea_fish".equals(marker.a)) {
			enemy = new SeaFish(physicsWorld);
		} else if ("crab".equals(marker.a)) {
			enemy = new Crab(physicsWorld);
		} else if ("octopus".equals(marker.a)) {
			enemy = new Octopus(physicsWorld);
		} else if ("turtle".equals(marker.a)) {
			enemy = new Turtle(physicsWorld);
		} else if ("hedgehog".equals(marker.a)) {
			enemy = new Hedgehog(physicsWorld);
		} else if ("sea_bomb".equals(marker.a)) {
			enemy = new SeaBomb(physicsWorld);
		} else if ("ffish".equals(marker.a)) {
			enemy = new FlyingFish(physicsWorld);
		} else if ("fblock".equals(marker.a)) {
			enemy = new FallBlockEnemy(physicsWorld);
			BodyData data = enemy.u();
			((FallBlockEnemy) enemy).a(new B2Closure80(this, data));
		} else if ("chain".equals(marker.a)) {
			enemy = new ChainBall(physicsWorld);
		} else if ("chain2".equals(marker.a)) {
			enemy = new AltChainBall(physicsWorld);
		} else if ("fireball".equals(marker.a)) {
			enemy = new Fireball(physicsWorld);
		} else if ("saw".equals(marker.a)) {
			enemy = new Saw(physicsWorld);
		} else if ("bird".equals(marker.a)) {
			enemy = new EyeBoss(physicsWorld);
		} else if ("bee".equals(marker.a)) {
			enemy = new BeeEnemy(physicsWorld);
		} else if ("spider".equals(marker.a)) {
			enemy = new Spider(physicsWorld);
		} else if ("snowman".equals(marker.a)) {
			enemy = new Cannon(physicsWorld);
		} else if ("skeleton".equals(marker.a)) {
			Audio.a(Assets.l);
			switch (marker.e) {
			case 1:
				enemy = new ShieldEnemy(physicsWorld);
				((ShieldEnemy) enemy).c(7);
				((ShieldEnemy) enemy).a(bonusLeftListener);
				break;
			case 2:
				enemy = new ShieldEnemy(physicsWorld);
				((ShieldEnemy) enemy).c(10);
				((ShieldEnemy) enemy).d(true);
				((ShieldEnemy) enemy).a(bonusLeftListener);
				break;
			case 3:
				enemy = new TurretEnemy(physicsWorld);
				((TurretEnemy) enemy).c(8);
				((TurretEnemy) enemy).a(bonusLeftListener);
				break;
			case 4:
				enemy = new TurretEnemy(physicsWorld);
				((TurretEnemy) enemy).c(12);
				((TurretEnemy) enemy).a(bonusLeftListener);
				break;
			case 5:
				enemy = new BossEnemy(physicsWorld, 1);
				((BossEnemy) enemy).c(8);
				((BossEnemy) enemy).a(bonusLeftListener);
				((BossEnemy) enemy).E();
				break;
			case 6:
				enemy = new BossEnemy(physicsWorld, 2);
				((BossEnemy) enemy).c(8);
				((BossEnemy) enemy).d(true);
				((BossEnemy) enemy).a(bonusLeftListener);
				((BossEnemy) enemy).E();
				break;
			case 7:
				enemy = new RescueEnemy(physicsWorld);
				((RescueEnemy) enemy).d(8);
				((RescueEnemy) enemy).a(bonusLeftListener);
				break;
			case 8:
				enemy = new RescueEnemy(physicsWorld);
				((RescueEnemy) enemy).d(8);
				((RescueEnemy) enemy).c(3);
				((RescueEnemy) enemy).a(bonusLeftListener);
				break;
			case 9:
				enemy = new Beetle(physicsWorld);
				((Beetle) enemy).c(10);
				((Beetle) enemy).a(bonusLeftListener);
				break;
			case 10:
				enemy = new Beetle(physicsWorld);
				((Beetle) enemy).c(10);
				((Beetle) enemy).d(true);
				((Beetle) enemy).a(bonusLeftListener);
				break;
			case 11:
				enemy = new LongEnemy(physicsWorld);
				((LongEnemy) enemy).c(10);
				((LongEnemy) enemy).a(bonusLeftListener);
				((LongEnemy) enemy).E();
				break;
			case 12:
				enemy = new LongEnemy(physicsWorld);
				((LongEnemy) enemy).c(14);
				((LongEnemy) enemy).a(bonusLeftListener);
				((LongEnemy) enemy).E();
				break;
			default:
				enemy = null;
				break;
			}
		} else {
			enemy = null;
		}

		if (enemy != null) {
			foregroundGroup.a((com.badlogic.gdx.v.a.b_2) enemy);
			enemy.a(player);
			enemy.a(marker.b_4, marker.c, 1);
			enemy.n_();
			enemy.a(pointsEvent);
			spawnedActors.put(marker, enemy);
		}
		// Both "cactus" and "saw" always create an enemy above, so enemy is not null here.
		if ("cactus".equals(marker.a) || "saw".equals(marker.a)) {
			enemy.b(0);
		}
	}

	/**
	 * Called with null, it runs v_() so the layer's resources are released.
	 */
	@Override
	protected void a(com.badlogic.gdx.v.a.e_2 context) {
		super.a(context);
		if (context == null) {
			v_();
		}
	}

	/**
	 * Each resource is disposed and set to null, so a second call skips it. It also unregisters
	 * gameListener and clears the dialog slot setup() filled.
	 */
	@Override
	public void v_() {
		if (tiledRenderer != null) {
			tiledRenderer.v_();
			tiledRenderer = null;
		}
		if (physicsWorld != null) {
			physicsWorld.v_();
			physicsWorld = null;
		}
		if (tiledMap != null) {
			tiledMap.v_();
			tiledMap = null;
		}
		if (debugRenderer != null) {
			debugRenderer.v_();
			debugRenderer = null;
		}
		MainGame.a.b(gameListener);
		DialogRegistry.b_6 = null;
		System.out.println("GameLayerDisposed..");
	}

	@Override
	protected void finalize() throws Throwable {
		System.out.println("dispose at finalize..");
		super.finalize();
	}

	@Override
	public void a(float delta) {
		// Input is forwarded only while no scripted animation owns the player.
		if (!levelEnded) {
			player.c().d(leftPressed);
			player.c().e(rightPressed);
			player.d(firePressed);
			player.e(duckPressed);
		}
		// Only one branch runs per frame: an open item dialog comes first, then result or hint
		// screens, then player-only mode, and only otherwise does the world step.
		if (itemHud.S()) {
			itemHud.a(delta);
		} else if (resultShowing) {
			resultPanel.a(delta);
			pausePanel.a(delta);
		} else if (playerOnly) {
			player.a(delta);
		} else {
			// The world advances a fixed 1/60 per frame whatever delta is, so game speed follows
			// the frame rate.
			physicsWorld.a(0.016666668f, 4, 2);
			super.a(delta);
			updateSpawnRange();
		}

		// Jump button colour follows player.c().m(): 0, 1 and 2 each map to a colour, and other
		// values leave the tint unchanged.
		if (player.c().m() == 0) {
			ColorUtils.a(jumpButton, com.badlogic.gdx.graphics.b_2.a);
		} else if (player.c().m() == 1) {
			ColorUtils.a(jumpButton, com.badlogic.gdx.graphics.b_2.w);
		} else if (player.c().m() == 2) {
			ColorUtils.a(jumpButton, com.badlogic.gdx.graphics.b_2.A);
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		// Draws the physics debug view after the scene when Assets.c is set, using the camera made
		// for it in initLevel.
		if (Assets.c) {
			batch.c();
			debugRenderer.a(physicsWorld, debugCamera.f);
			batch.b();
		}
	}

	/**
	 * Order matters: the dialogs exist before initLevel so later calls can show them, initLevel
	 * creates the world and player that the controls and collision handlers work with, and
	 * gameListener and the item dialog are registered only once the level is built.
	 */
	@Override
	public void setup() {
		Audio.f();
		GameState.g = false;
		UiUtils.a(this);
		a((com.badlogic.gdx.v.a.b_2) backgroundGroup);
		a((com.badlogic.gdx.v.a.b_2) mapGroup);
		UiUtils.a(hudGroup);
		a((com.badlogic.gdx.v.a.b_2) hudGroup);
		resultPanel = new ResultDialog();
		a((com.badlogic.gdx.v.a.b_2) resultPanel);
		resultPanel.a(s_() / 2.0f, j() / 2.0f, 1);
		resultPanel.a_(false);
		resultPanel.a = leaveListener;
		pausePanel = new PauseDialog();
		a((com.badlogic.gdx.v.a.b_2) pausePanel);
		pausePanel.a = pauseCloseCallback;
		pausePanel.b_6 = adListener;
		pausePanel.a_(false);
		itemHud = new ShopDialog();
		a((com.badlogic.gdx.v.a.b_2) itemHud);
		itemHud.c = closeListener;
		// The result panel gets the item dialog so it can open it.
		resultPanel.a(itemHud);
		initLevel();
		buildControls();
		registerCollisionHandlers();
		MainGame.a.a(gameListener);
		DialogRegistry.b_6 = itemHud;
		PlatformBridge.a().c();
		// The start-up step is passed to UiUtils.a as B2Closure81 and added to the layer.
		a(UiUtils.a(new B2Closure81(this)));
	}
}
