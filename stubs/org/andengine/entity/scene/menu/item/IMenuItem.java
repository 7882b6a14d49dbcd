// Stand-in for AndEngine's org.andengine.entity.scene.menu.item.IMenuItem: a shape in a MenuScene with an id.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IShape;

public interface IMenuItem extends IShape {
    int getID();
    void onSelected();
    void onUnselected();
}
