package com.bellelio.object.enemies;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IShape;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A spider going up and down on its thread (the white one quicker and further). The first hit
 * cuts the thread: the spider drops and runs off with the filter mask/category, which ignores the
 * enemies' walls.
 */
public class Spider extends EnemyBase
{
	private final Rectangle line;

	public Spider(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom, int life,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, short mask, short category, BoundCamera camera, boolean white)
	{
		super(pX, pY, pTiledTextureRegion, vbom, life, physicsWorld, bodyType, fixtureDef, camera);
		slideMask = mask;
		slideCategory = category;
		walker(white ? 3 : 2);
		vertical = true;
		range = white ? 160 : 96;
		line = new Rectangle(getWidth() / 2, getHeight() / 2 + 352, 2, 704, vbom);
		attachChild(line);
	}

	// The thread, from the spider up past the top of the screen.
	public IShape getLine()
	{
		return line;
	}

	@Override
	protected void hit()
	{
		line.setVisible(false);
		body.setType(BodyDef.BodyType.DynamicBody);
		rebuildBody(slideCategory, slideMask, false);
		vertical = false;
		range = 0;
		moved = false;
	}
}
