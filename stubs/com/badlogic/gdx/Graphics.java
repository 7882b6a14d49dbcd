// Stand-in for libGDX's com.badlogic.gdx.Graphics: frame timing and the view's size (nothing is drawn).
package com.badlogic.gdx;

public class Graphics {
    int width, height, fps, frames;
    float delta;
    long lastFrame, fpsStart;

    public Graphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Called by the backend at the start of each frame. */
    public void frameStart(long now) {
        delta = lastFrame == 0 ? 0 : (now - lastFrame) / 1e9f;
        lastFrame = now;
        if (now - fpsStart > 1_000_000_000L) {
            fps = frames;
            frames = 0;
            fpsStart = now;
        }
        frames++;
    }

    public float getDeltaTime() { return delta; }

    public int getFramesPerSecond() { return fps; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
