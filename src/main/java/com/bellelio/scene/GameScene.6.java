/*
 * Runs one level as a scene, with HUD texts for time, score and coins, a parallax background, and
 * a fixed-step Box2D world. A repeating timer counts the level clock down and shrinks a protection
 * bar. The contact listener turns body user-data tags ("player", "ground", "ground1", "trap",
 * "star", "bullet", "physics", or UserDataCustom enemies) into player state and flags. It tracks
 * ground contact with the shared counter beginBeforeEnd. The store, relive and pause child scenes
 * hide the HUD by moving it off screen. unloadScene releases the map, the scene and the physics
 * world.
 */
package com.bellelio.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.bellelio.base.BaseScene;
import com.bellelio.extras.LevelCompleteWindow;
import com.bellelio.extras.ParallaxLayer;
import com.bellelio.extras.UserDataCustom;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.object.FlameBullet;
import com.bellelio.object.Player;
import com.bellelio.object.enemies.EnemyBase;
import com.bellelio.penguin.run.R;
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
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.util.modifier.IModifier;

public class GameScene  extends BaseScene{
	Sprite sprite;
	private HUD gameHUD;
	private Text timeText, scoreText, coinText;
	public int coinsCollected = 0;
	/**
	 * Set back to true on every foot-to-ground contact in beginContact.
	 */
	private boolean canDestroyBlock = true;
	public TMXTiledMap mTMXTiledMap;
	public boolean levelFinished = false;
	private boolean collidedWithTrap = false;
	private boolean collidedWithEnemy = false;
	private int score = 0;
	public boolean pauseTime = false;

	private PhysicsWorld physicsWorld;
	public Player player;
	public Entity bonusBackEntity;
	/**
	 * Clock value in timer ticks; each tick is half a second, so 400 gives 200 seconds of play.
	 */
	private int time = 400;
	/**
	 * Number of foot-to-ground contacts that are open at once. It is public so that other code can
	 * read or reset it; a wrong value would leave onGround stuck.
	 */
	public int beginBeforeEnd = 0;
	private ArrayList<FlameBullet> activeBullets;

	private int currentLevel;
	public Music music;
	private LevelCompleteWindow levelCompleteWindow;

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
						if (x2.getBody().getPosition().y < x1.getBody().getPosition().y - ((Fixture) x1.getBody().getFixtureList().get(0)).getShape().getRadius()
								- ((Fixture) x2.getBody().getFixtureList().get(0)).getShape().getRadius()) {
							((Fixture) x2.getBody().getFixtureList().get(0)).setSensor(true);
						} else {
							((Fixture) x2.getBody().getFixtureList().get(0)).setSensor(false);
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
						EnemyBase e1 = ((UserDataCustom<EnemyBase>) x2.getBody().getUserData()).getObject();
						if (e1.isSliding) {
							e1.FinishCollidedFromDestroyableBlock(-1);
							e1.isSliding = false;
						}
					} else if (x1.getBody().getUserData() instanceof UserDataCustom && x2.getBody().getUserData().equals("trap")) {
						EnemyBase e1 = ((UserDataCustom<EnemyBase>) x1.getBody().getUserData()).getObject();
						if (e1.isSliding) {
							e1.FinishCollidedFromDestroyableBlock(-1);
							e1.isSliding = false;
						}
					} else if (x2.getBody().getUserData() instanceof UserDataCustom && x1.getBody().getUserData() instanceof UserDataCustom) {
						// A sliding enemy knocks out a living enemy it hits; two sliding enemies
						// knock out each other. When neither is sliding and both are alive, both
						// reverse their x velocity and keep their y velocity.
						EnemyBase e1 = ((UserDataCustom<EnemyBase>) x1.getBody().getUserData()).getObject();
						EnemyBase e2 = ((UserDataCustom<EnemyBase>) x2.getBody().getUserData()).getObject();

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
}
