// Stand-in for AndEngine's org.andengine.entity.IEntity: a node of the scene tree (GLES2 anchor-centre model, y up).
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public interface IEntity extends IUpdateHandler {
    float getX();
    float getY();
    void setX(float pX);
    void setY(float pY);
    void setPosition(float pX, float pY);
    float getWidth();
    float getHeight();
    void setWidth(float pWidth);
    void setHeight(float pHeight);
    void setSize(float pWidth, float pHeight);
    float getRotation();
    void setRotation(float pRotation);
    float getScaleX();
    float getScaleY();
    void setScale(float pScale);
    void setScale(float pScaleX, float pScaleY);
    void setScaleX(float pScaleX);
    void setScaleY(float pScaleY);
    float getAlpha();
    void setAlpha(float pAlpha);
    Color getColor();
    void setColor(Color pColor);
    void setColor(float pRed, float pGreen, float pBlue);
    boolean isVisible();
    void setVisible(boolean pVisible);
    boolean isIgnoreUpdate();
    void setIgnoreUpdate(boolean pIgnoreUpdate);
    int getZIndex();
    void setZIndex(int pZIndex);
    int getTag();
    void setTag(int pTag);
    Object getUserData();
    void setUserData(Object pUserData);

    IEntity getParent();
    void setParent(IEntity pEntity);
    boolean hasParent();
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    void detachChildren();
    boolean detachSelf();
    int getChildCount();
    IEntity getChildByIndex(int pIndex);
    void sortChildren();
    void onAttached();
    void onDetached();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);
    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
    void clearUpdateHandlers();
    void registerEntityModifier(IEntityModifier pEntityModifier);
    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
    void clearEntityModifiers();

    float[] convertLocalCoordinatesToParentCoordinates(float pX, float pY);
    float[] convertParentCoordinatesToLocalCoordinates(float pX, float pY);
    float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
    float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
    float[] getSceneCenterCoordinates();
    boolean isCulled(Camera pCamera);
    void dispose();
    boolean isDisposed();
}
