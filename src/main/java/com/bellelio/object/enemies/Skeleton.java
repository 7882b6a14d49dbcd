package com.bellelio.object.enemies;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.object.Player;
import com.bellelio.scene.GameScene;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The boss of a world. When it comes into view the boss fight starts (boss music and the boss's
 * own sound, which the pause, store and relive scenes pause and resume); it walks at the player
 * and, when throwing, throws every 3 s. A stomp or shot takes a life and leaves it
 * untouchable for a moment; stomps don't finish it off (isKillable is false).
 */
public class Skeleton extends EnemyBase
{
	private final int bossType;
	private final GameScene scene;
	private static final float SPEED = 1.5f;
	private boolean fighting = false;

	public Skeleton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera, int bossType, Player player, GameScene scene, boolean throwing)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		this.bossType = bossType;
		this.scene = scene;
		isKillable = false;
		throwInterval = throwing ? 3 : 0;
		animate(new long[] {160, 160});
	}

	@Override
	protected void move(float pSecondsElapsed)
	{
		if (!fighting)
			startFight();
		super.move(pSecondsElapsed);
		dir = scene.player.getX() < getX() ? -1 : 1;
		setFlippedHorizontal(dir > 0);
		body.setLinearVelocity(dir * SPEED, body.getLinearVelocity().y);
	}

	private void startFight()
	{
		ResourcesManager rm = ResourcesManager.getInstance();
		fighting = true;
		rm.isBossFight = true;
		Sound[] sounds = {rm.boss1_walk_music, rm.boss1_walk_music, rm.boss2_walk_music, rm.boss2_walk_music, rm.boss5_sound_music, rm.boss6_sound_music, rm.boss7_catch_music, rm.boss7_catch_music};
		rm.bossFightSound = sounds[Math.min(Math.max(bossType, 1), 8) - 1];
		if (rm.bossFightSound != null)
			rm.bossFightSound.play();
		if (scene.music != null)
			scene.music.pause();
		scene.music = rm.boss_music;
		if (scene.music != null)
		{
			scene.music.seekTo(0);
			scene.music.play();
		}
	}

	@Override
	protected void hit()
	{
		isProtected = true;
		setAlpha(0.5f);
		registerUpdateHandler(new TimerHandler(1, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				isProtected = false;
				setAlpha(1);
			}
		}));
	}

	@Override
	protected void die()
	{
		ResourcesManager rm = ResourcesManager.getInstance();
		rm.isBossFight = false;
		if (rm.bossFightSound != null)
			rm.bossFightSound.pause();
		super.die();
	}
}
