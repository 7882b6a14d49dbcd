// Stand-in for libGDX's com.badlogic.gdx.utils.viewport.Viewport: maps screen pixels to world units.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;

public class Viewport {
    protected float worldWidth, worldHeight;
    protected int screenX, screenY, screenWidth, screenHeight;

    public float getWorldWidth() { return worldWidth; }

    public float getWorldHeight() { return worldHeight; }

    public void update(int width, int height, boolean centerCamera) {
        screenX = 0;
        screenY = 0;
        screenWidth = width;
        screenHeight = height;
    }

    /** Screen pixels (y down) to world units (y up). */
    public Vector2 unproject(Vector2 screen) {
        float w = screenWidth > 0 ? screenWidth : worldWidth, h = screenHeight > 0 ? screenHeight : worldHeight;
        return screen.set((screen.x - screenX) * worldWidth / w, worldHeight - (screen.y - screenY) * worldHeight / h);
    }
}
