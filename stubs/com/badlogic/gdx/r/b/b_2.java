// Stand-in for libGDX's maps.tiled.TiledMap under its shrunk name (r.b.b_2): layers, properties and tileset images.
package com.badlogic.gdx.r.b;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;
import java.util.TreeMap;

public class b_2 implements com.badlogic.gdx.utils.g {
    private final MapLayers layers = new MapLayers();
    private final MapProperties properties = new MapProperties();
    /** Each tileset's first tile id and its image. */
    public final TreeMap<Integer, com.badlogic.gdx.graphics.g2d.r> tilesets = new TreeMap<>();

    /** getLayers */
    public MapLayers b() { return layers; }

    public MapProperties getProperties() { return properties; }

    @Override
    public void v_() {
    }
}
