package com.bellelio.extras;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

import java.util.ArrayList;

/**
 * A background that follows the camera: each of its entities moves with the camera but lags
 * behind by 1/|factor| of the camera's travel, wrapping round every screen width (the entities
 * are screen-wide pictures), so far layers (larger factors) seem to scroll slower.
 */
public class ParallaxLayer extends Entity
{
	private final Camera camera;
	private final ArrayList<ParallaxEntity> entities = new ArrayList<>();

	public ParallaxLayer(Camera camera, boolean scrollable, float width, boolean repeated)
	{
		this.camera = camera;
	}

	public void attachParallaxEntity(ParallaxEntity entity)
	{
		entities.add(entity);
		attachChild(entity.entity);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		for (ParallaxEntity e : entities)
			e.entity.setPosition(camera.getCenterX() + camera.getCenterX() / e.factor % 1200, e.entity.getY());
	}

	public static class ParallaxEntity
	{
		final float factor;
		final IEntity entity;

		public ParallaxEntity(float factor, IEntity entity, boolean direction, int repeats)
		{
			this.factor = factor;
			this.entity = entity;
		}
	}
}
