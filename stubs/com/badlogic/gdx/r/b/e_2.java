// Stand-in for libGDX's maps.tiled.TiledMapTileLayer under its shrunk name (r.b.e_2): a grid of tile ids (row 0 at the bottom).
package com.badlogic.gdx.r.b;

public class e_2 extends com.badlogic.gdx.r.d_2 {
    private final int width, height;
    private final float tileWidth, tileHeight;
    private final int[] tiles;

    public e_2(int width, int height, float tileWidth, float tileHeight) {
        this.width = width;
        this.height = height;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        tiles = new int[width * height];
    }

    /** The tile id at (x, y), 0 for none. */
    public int getTile(int x, int y) { return x < 0 || y < 0 || x >= width || y >= height ? 0 : tiles[y * width + x]; }

    public void setTile(int x, int y, int gid) { tiles[y * width + x] = gid; }

    /** getWidth */
    public int a() { return width; }

    /** getHeight */
    public int k() { return height; }

    /** getTileWidth */
    public float l() { return tileWidth; }

    /** getTileHeight */
    public float m() { return tileHeight; }
}
