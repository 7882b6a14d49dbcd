package com.bellelio.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXObject;

/**
 * Static level bodies built from the map: 32 px to the metre, map y flipped around the 704 px
 * (22 rows) map height. Only plain rectangles are read, so the sloped fixture is not used.
 */
public class Physics
{
	// A static box over a "physics" rectangle, tagged "ground1": the ground where a living player
	// records the point it relives at.
	public static Body createBody(TMXObject o, PhysicsWorld world, FixtureDef fixtureDef, FixtureDef slopeFixtureDef)
	{
		Body body = PhysicsFactory.createBoxBody(world, o.getX() + o.getWidth() / 2f, 704 - o.getY() - o.getHeight() / 2f,
				o.getWidth(), o.getHeight(), BodyType.StaticBody, fixtureDef);
		body.setUserData("ground1");
		return body;
	}

	// One line on the top edge of a run of blocks in a row, from column startCol up to endCol
	// (exclusive). Tagged "ground", so landing on it re-arms the blocks' head hits.
	public static Body createLineBody(int row, int startCol, int endCol, PhysicsWorld world, FixtureDef fixtureDef, FixtureDef slopeFixtureDef)
	{
		Body body = PhysicsFactory.createLineBody(world, startCol * 32, 704 - row * 32, endCol * 32, 704 - row * 32, fixtureDef);
		body.setUserData("ground");
		return body;
	}
}
