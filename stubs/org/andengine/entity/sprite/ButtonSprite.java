// Stand-in for AndEngine's org.andengine.entity.sprite.ButtonSprite: tiles 0/1/2 show normal/pressed/disabled; a touch down and then up inside it (as a registered touch area) calls its OnClickListener.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
    public enum State { NORMAL, PRESSED, DISABLED }

    private State mState = State.NORMAL;
    private boolean mEnabled = true;
    private OnClickListener mOnClickListener;

    public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public ButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
            OnClickListener pOnClickListener) {
        this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mOnClickListener = pOnClickListener;
    }

    public void setOnClickListener(OnClickListener pOnClickListener) { mOnClickListener = pOnClickListener; }
    public boolean isEnabled() { return mEnabled; }
    public boolean isPressed() { return mState == State.PRESSED; }
    public State getState() { return mState; }

    public void setEnabled(boolean pEnabled) {
        mEnabled = pEnabled;
        changeState(pEnabled ? State.NORMAL : State.DISABLED);
    }

    private void changeState(State pState) {
        mState = pState;
        setCurrentTileIndex(Math.min(pState.ordinal(), getTileCount() - 1));
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!mEnabled) return true;
        if (pSceneTouchEvent.isActionDown()) {
            changeState(State.PRESSED);
        } else if (pSceneTouchEvent.isActionCancel() || !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
            changeState(State.NORMAL);
        } else if (pSceneTouchEvent.isActionUp() && mState == State.PRESSED) {
            changeState(State.NORMAL);
            if (mOnClickListener != null) mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        return true;
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
