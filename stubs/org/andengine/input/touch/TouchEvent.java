// Stand-in for AndEngine's org.andengine.input.touch.TouchEvent: a touch with its action and its position (surface, then scene coordinates).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN, ACTION_UP = MotionEvent.ACTION_UP,
            ACTION_MOVE = MotionEvent.ACTION_MOVE, ACTION_CANCEL = MotionEvent.ACTION_CANCEL, ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;
    private final float mX, mY;
    private final int mAction, mPointerID;

    private TouchEvent(float pX, float pY, int pAction, int pPointerID) {
        mX = pX;
        mY = pY;
        mAction = pAction;
        mPointerID = pPointerID;
    }

    public static TouchEvent obtain(float pX, float pY, int pAction) { return new TouchEvent(pX, pY, pAction, 0); }
    public static TouchEvent obtain(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) { return new TouchEvent(pX, pY, pAction, pPointerID); }

    /** A copy at other coordinates (as the camera converts between surface, scene and camera-scene coordinates). */
    public TouchEvent at(float pX, float pY) { return new TouchEvent(pX, pY, mAction, mPointerID); }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getAction() { return mAction; }
    public int getPointerID() { return mPointerID; }
    public boolean isActionDown() { return mAction == ACTION_DOWN; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
    public boolean isActionMove() { return mAction == ACTION_MOVE; }
    public boolean isActionCancel() { return mAction == ACTION_CANCEL; }
    public boolean isActionOutside() { return mAction == ACTION_OUTSIDE; }
}
