// Stand-in for AndEngine's org.andengine.entity.shape.IShape: an entity with an area that can collide and be touched.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
    boolean collidesWith(IShape pOtherShape);
    /** The four corners of the shape in scene coordinates (x0, y0, ... x3, y3). */
    float[] getSceneVertices();
}
