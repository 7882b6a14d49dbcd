/*
 * A moving platform that becomes a free physics body once the live player lands on it. Collided
 * needs three things: overlap, the player's feet near or above the platform, and zero or downward
 * vertical velocity. It then schedules a 0.05 second timer. The timer stops the scripted movement
 * and makes the body dynamic, so gravity takes over.
 */
package com.bellelio.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bellelio.object.MovingPlatform;
import com.bellelio.object.Player;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class FallingPlatform extends MovingPlatform{

	final GameScene gameScene;
	FallingPlatform(GameScene scene, float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			int platformId, PhysicsWorld physicsWorld, BodyDef.BodyType bt,
			FixtureDef objectFixtureDef, BoundCamera fix, int speed,
			Player player, float width, int platformSpace) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager,
				platformId, physicsWorld, bt, objectFixtureDef, fix, speed,
				player, width, platformSpace);
		gameScene = scene;
	}
	// Starts falling shortly after the player lands on top of it
	@Override
	public void Collided(){
		// Example: player y 100, height 40, platform height 20. The sum 80+10+5=95 must exceed the
		// platform's y, so the player's bottom may sit at most 5 below the platform's bottom.
		if(gameScene.player.collidesWith(this) && gameScene.player.getY()-gameScene.player.getHeight()/2+this.getHeight()/2+5 > this.getY()
				&& gameScene.player.getBody().getLinearVelocity().y <=0 && !gameScene.player.dead){
			registerUpdateHandler(new TimerHandler(0.05f, new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					FallingPlatform.this.clearEntityModifiers();
					FallingPlatform.this.body.setType(BodyDef.BodyType.DynamicBody);
				}
			}));
		}
	}
}
