// Stand-in for AndEngine's org.andengine.entity.Entity: position is the anchor point (default the centre) in the parent's space, y up; local coordinates start at the entity's bottom-left; nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Entity implements IEntity {
    protected float mX, mY, mWidth, mHeight, mRotation, mScaleX = 1, mScaleY = 1;
    protected float mAnchorCenterX = 0.5f, mAnchorCenterY = 0.5f, mScaleCenterX = 0.5f, mScaleCenterY = 0.5f,
            mRotationCenterX = 0.5f, mRotationCenterY = 0.5f;
    protected final Color mColor = new Color(1, 1, 1, 1);
    protected boolean mVisible = true, mIgnoreUpdate, mCullingEnabled, mDisposed;
    protected int mZIndex, mTag;
    protected Object mUserData;
    protected IEntity mParent;
    protected final List<IEntity> mChildren = new ArrayList<>();
    private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        this(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    // ---- state ----
    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(float pX) { mX = pX; }
    public void setY(float pY) { mY = pY; }
    public void setPosition(float pX, float pY) { setX(pX); setY(pY); }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setWidth(float pWidth) { mWidth = pWidth; }
    public void setHeight(float pHeight) { mHeight = pHeight; }
    public void setSize(float pWidth, float pHeight) { setWidth(pWidth); setHeight(pHeight); }
    public float getRotation() { return mRotation; }
    public void setRotation(float pRotation) { mRotation = pRotation; }
    public void setRotationCenter(float pX, float pY) { mRotationCenterX = pX; mRotationCenterY = pY; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(float pScale) { setScale(pScale, pScale); }
    public void setScale(float pScaleX, float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
    public void setScaleX(float pScaleX) { mScaleX = pScaleX; }
    public void setScaleY(float pScaleY) { mScaleY = pScaleY; }
    public void setScaleCenter(float pX, float pY) { mScaleCenterX = pX; mScaleCenterY = pY; }
    public void setScaleCenterX(float pX) { mScaleCenterX = pX; }
    public void setScaleCenterY(float pY) { mScaleCenterY = pY; }
    public void setAnchorCenter(float pX, float pY) { mAnchorCenterX = pX; mAnchorCenterY = pY; }
    /** The point of the entity (as shares of its size) that its position gives: this stand-in's name for the anchor centre. */
    public void setOffsetCenter(float pX, float pY) { setAnchorCenter(pX, pY); }
    public float getAlpha() { return mColor.getAlpha(); }
    public void setAlpha(float pAlpha) { mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha); }
    public Color getColor() { return mColor; }
    public void setColor(Color pColor) { mColor.set(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha()); }
    public void setColor(float pRed, float pGreen, float pBlue) { mColor.set(pRed, pGreen, pBlue, mColor.getAlpha()); }
    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { mColor.set(pRed, pGreen, pBlue, pAlpha); }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
    public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
    public boolean isCullingEnabled() { return mCullingEnabled; }
    public void setCullingEnabled(boolean pCullingEnabled) { mCullingEnabled = pCullingEnabled; }
    /** Nothing is drawn, so nothing is culled. */
    public boolean isCulled(Camera pCamera) { return false; }
    public int getZIndex() { return mZIndex; }
    public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
    public int getTag() { return mTag; }
    public void setTag(int pTag) { mTag = pTag; }
    public Object getUserData() { return mUserData; }
    public void setUserData(Object pUserData) { mUserData = pUserData; }
    public boolean isDisposed() { return mDisposed; }
    public void dispose() { mDisposed = true; }

    /** Called before drawing; nothing is drawn here. */
    protected void preDraw(GLState pGLState, Camera pCamera) {
    }

    // ---- tree ----
    public IEntity getParent() { return mParent; }
    public void setParent(IEntity pEntity) { mParent = pEntity; }
    public boolean hasParent() { return mParent != null; }

    public void attachChild(IEntity pEntity) {
        if (pEntity.hasParent()) throw new IllegalStateException("pEntity already has a parent: " + pEntity.getParent());
        mChildren.add(pEntity);
        pEntity.setParent(this);
        pEntity.onAttached();
    }

    public boolean detachChild(IEntity pEntity) {
        if (!mChildren.remove(pEntity)) return false;
        pEntity.setParent(null);
        pEntity.onDetached();
        return true;
    }

    public void detachChildren() {
        for (IEntity child : new ArrayList<>(mChildren)) detachChild(child);
    }

    public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }
    public int getChildCount() { return mChildren.size(); }
    public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
    /** Stable sort by z-index: higher z-indices come later (on top). */
    public void sortChildren() { Collections.sort(mChildren, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex())); }
    public void onAttached() { }
    public void onDetached() { }

    // ---- updates ----
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
    public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
    public boolean unregisterEntityModifier(IEntityModifier pEntityModifier) { return mEntityModifiers.remove(pEntityModifier); }
    public void clearEntityModifiers() { mEntityModifiers.clear(); }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) onManagedUpdate(pSecondsElapsed);
    }

    /** Runs this entity's modifiers (dropping finished ones), then its update handlers, then its children. */
    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IEntityModifier m : mEntityModifiers.toArray(new IEntityModifier[0])) {
            if (!mEntityModifiers.contains(m)) continue;
            m.onUpdate(pSecondsElapsed, this);
            if (m.isFinished()) mEntityModifiers.remove(m);
        }
        mUpdateHandlers.onUpdate(pSecondsElapsed);
        for (IEntity child : mChildren.toArray(new IEntity[0])) {
            if (child.getParent() == this) child.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
        mVisible = true;
        mIgnoreUpdate = false;
        mColor.set(1, 1, 1, 1);
        mRotation = 0;
        mScaleX = mScaleY = 1;
        mEntityModifiers.clear();
    }

    // ---- coordinates: scale about the scale centre, rotate (clockwise, degrees) about the rotation centre,
    // then move so that the anchor point lands on (x, y) ----
    public float[] convertLocalCoordinatesToParentCoordinates(float pX, float pY) {
        float x = (pX - mScaleCenterX * mWidth) * mScaleX + mScaleCenterX * mWidth;
        float y = (pY - mScaleCenterY * mHeight) * mScaleY + mScaleCenterY * mHeight;
        if (mRotation != 0) {
            double rad = Math.toRadians(-mRotation), cos = Math.cos(rad), sin = Math.sin(rad);
            float rx = mRotationCenterX * mWidth, ry = mRotationCenterY * mHeight, dx = x - rx, dy = y - ry;
            x = (float) (rx + dx * cos - dy * sin);
            y = (float) (ry + dx * sin + dy * cos);
        }
        return new float[] {x - mAnchorCenterX * mWidth + mX, y - mAnchorCenterY * mHeight + mY};
    }

    public float[] convertParentCoordinatesToLocalCoordinates(float pX, float pY) {
        float x = pX - mX + mAnchorCenterX * mWidth, y = pY - mY + mAnchorCenterY * mHeight;
        if (mRotation != 0) {
            double rad = Math.toRadians(mRotation), cos = Math.cos(rad), sin = Math.sin(rad);
            float rx = mRotationCenterX * mWidth, ry = mRotationCenterY * mHeight, dx = x - rx, dy = y - ry;
            x = (float) (rx + dx * cos - dy * sin);
            y = (float) (ry + dx * sin + dy * cos);
        }
        if (mScaleX != 0) x = (x - mScaleCenterX * mWidth) / mScaleX + mScaleCenterX * mWidth;
        if (mScaleY != 0) y = (y - mScaleCenterY * mHeight) / mScaleY + mScaleCenterY * mHeight;
        return new float[] {x, y};
    }

    /** Scene coordinates: through this entity and all its ancestors, the root's own position included. */
    public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
        float[] p = convertLocalCoordinatesToParentCoordinates(pX, pY);
        return mParent == null ? p : mParent.convertLocalCoordinatesToSceneCoordinates(p[0], p[1]);
    }

    public float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY) {
        float[] p = mParent == null ? new float[] {pX, pY} : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return convertParentCoordinatesToLocalCoordinates(p[0], p[1]);
    }

    public float[] getSceneCenterCoordinates() { return convertLocalCoordinatesToSceneCoordinates(mWidth * 0.5f, mHeight * 0.5f); }
}
