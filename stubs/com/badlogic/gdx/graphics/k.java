// Stand-in for libGDX's Pixmap under its shrunk name (graphics.k): keeps size and colour, no pixels.
package com.badlogic.gdx.graphics;

public class k implements com.badlogic.gdx.utils.g {
    /** Pixmap.Format */
    public enum c_2 { Alpha, Intensity, LuminanceAlpha, RGB565, RGBA4444, RGB888, RGBA8888 }

    private final int width, height;
    private final Color color = new Color();

    public k(int width, int height, c_2 format) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** setColor */
    public void a(Color c) { color.set(c); }

    /** fill */
    public void b() {
    }

    @Override
    public void v_() {
    }
}
