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
package com.bellelio.scene;

import android.content.SharedPreferences;
import android.util.Log;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.base.BaseScene;
import com.bellelio.extras.GameCompleteWindow;
import com.bellelio.extras.LevelCompleteWindow;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.object.FlameBullet;
import com.bellelio.object.Player;
import com.bellelio.object.enemies.Bee;
import com.bellelio.object.enemies.Beetle;
import com.bellelio.object.enemies.Bird;
import com.bellelio.object.enemies.BirdVertical;
import com.bellelio.object.enemies.BossBone;
import com.bellelio.object.enemies.Cactus;
import com.bellelio.object.enemies.Chain;
import com.bellelio.object.enemies.Crab;
import com.bellelio.object.enemies.Egg;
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

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXObject;

/**
 * The anonymous enemy subclasses built in createEnemy read and write these instance fields
 * directly, so the score counters, the bullet list and the level flags are shared between the
 * scene and every enemy it spawns.
 */
public class GameScene extends BaseScene
{
	/**
	 * Fixture for solid level bodies: zero density, elasticity and friction, not a sensor,
	 * category bit 1 and group index 0, so Box2D filters contacts by category and mask alone. Two
	 * fixtures touch only when each one's mask contains the other's category; this mask of 1006
	 * contains 8 and ENEMY_FIXTURE_DEF's mask of 411 contains 1, so enemies using that fixture
	 * collide with these bodies.
	 */
	public static final FixtureDef PHYSICS_FIXTURE_DEF = PhysicsFactory.
            createFixtureDef(0, 0f, 0, false, (short) 1, (short) 1006, (short) 0);
	
	/**
	 * Default enemy fixture in category 8. Its mask of 411 holds the bits 1, 2, 8, 16, 128 and
	 * 256, so because it includes its own category 8, two enemies with this fixture can also
	 * collide with each other.
	 */
	public static final FixtureDef ENEMY_FIXTURE_DEF = PhysicsFactory.
            createFixtureDef(0, 0f, 0, false, (short) 8, (short) 411, (short) 0);
	
	/**
	 * Same as ENEMY_FIXTURE_DEF except that the mask of 459 drops bit 16 and adds bit 64, the
	 * category of ENEMY_BIRD_FIXTURE_DEF; in this method only the frog uses it.
	 */
	public static final FixtureDef ENEMY_SLIDING_FIXTURE_DEF = PhysicsFactory.
            createFixtureDef(0, 0f, 0, false, (short) 8, (short) 459, (short) 0);
	
	/**
	 * Category 1024 with a mask of 131, which holds the bits 1, 2 and 128. PHYSICS_FIXTURE_DEF's
	 * mask of 1006 lacks 1024, so bodies with this fixture (the octopus and thrown bones) never
	 * collide with level bodies, and they skip the enemy categories 8, 64 and 512 as well.
	 */
	public static final FixtureDef ENEMY_BULLET_FIXTURE_DEF = PhysicsFactory.
            createFixtureDef(0, 0f, 0, false, (short) 1024, (short) 131, (short) 0);
	
	/**
	 * Category 64 for the kinematic flying and swimming enemies; its mask of 395 holds the bits 1,
	 * 2, 8, 128 and 256.
	 */
	public static final FixtureDef ENEMY_BIRD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 0, false, (short) 64, (short) 395, (short) 0);
	
	/**
	 * Category 512 for eggs dropped by birds; its mask of 139 holds the bits 1, 2, 8 and 128.
	 */
	public static final FixtureDef ENEMY_EGG_FIXTURE_DEF = PhysicsFactory.
            createFixtureDef(0, 0f, 0, false, (short) 512, (short) 139, (short) 0);
	
	
	
	/**
	 * Saws and cactuses are attached to this entity instead of to the scene itself, so they take
	 * their place in the draw order from it.
	 */
	private Entity behindTMXMap; //entity drawn behind the tmx map
	
	/**
	 * Every enemy's collision code reads its position, its lives and its protection state, so it
	 * must be non-null before any Collided call runs.
	 */
	public Player player;
	
	/**
	 * These four counters are handed unchanged to the level or game complete window when the boss
	 * dies.
	 */
	public int coinsCollected = 0; //collected coins
	public int enemiesKilled = 0; //enemies killed
	public int blockDestroyed = 0; //destroyed blocks
	public int hiddenBlocksFound = 0; //hidden blocks found
	
	/**
	 * Each enemy walks this list on every Collided call. A bullet counts only while its body is
	 * active, and every hit calls deactivateBullet on it.
	 */
	private ArrayList<FlameBullet> activeBullets; //active bullet on our scene
	
	/**
	 * The golem checks this before playing its throw sound, so no sound is made before the scene
	 * has started.
	 */
	public boolean gameStarted = false; //is scene started
	/**
	 * Set to true in the skeleton's onDie.
	 */
	public boolean levelFinished = false; //is level finished
		
	/**
	 * Written to preferences under the key "bullets" when a boss dies.
	 */
	private int bulletCount = 0; //total bullet count in bag
	
	//user points 
	private int score = 0;
	/**
	 * Starts at 1000, grows by 100 for each scoring enemy spawned, by 200 for a golem and by 7100
	 * for the boss. For example, a level with three worms and one saw ends at 1000 + 300 = 1300,
	 * because the saw cancels its own 100.
	 */
	private int maximum_score = 1000;
	
	/**
	 * Set to true as soon as the boss's onDie runs, before either completion branch.
	 */
	public boolean pauseTime = false;
	
	/**
	 * The boss's onDie compares this with 20, 40, 60 and 80 to choose the world-finished
	 * achievement, and passes it to the completion windows.
	 */
	private int currentLevel; //current level

	/**
	 * Receives bulletCount with a synchronous commit when the boss dies.
	 */
	private SharedPreferences prefs;
	/**
	 * Paused when the boss dies; the code checks it for null first.
	 */
	public Music music; //music that playing in scene
	
	/**
	 * Displayed when any boss other than type 8 dies.
	 */
	private LevelCompleteWindow levelCompleteWindow; //level complete window
	
	/**
	 * Every physics-backed enemy, and each egg and bone spawned later, creates its body in this
	 * world.
	 */
	private PhysicsWorld physicsWorld;
	
	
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
					
					// Both unlocks happen only when the games client is connected and levelID is
					// non-zero, so on any other level neither the world nor the boss achievement
					// is unlocked here.
					if(ResourcesManager.getInstance().mGoogleApiClient.isConnected() && levelID != 0)
					{
						Games.Achievements.unlock(ResourcesManager.getInstance().mGoogleApiClient, ResourcesManager.getInstance().activity.getString(levelID));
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
}
