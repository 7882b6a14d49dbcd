// Stand-in for libGDX's com.badlogic.gdx.maps.MapLayers: a map's layers by name (the code reads it under shrunk names).
package com.badlogic.gdx.maps;

import com.badlogic.gdx.r.d_2;
import com.badlogic.gdx.utils.Array;

public class MapLayers {
    private final Array<d_2> layers = new Array<>();

    public void add(d_2 layer) { layers.add(layer); }

    /** get(name): the first layer of that name, or null */
    public d_2 a(String name) {
        for (d_2 layer : layers)
            if (name.equals(layer.getName())) return layer;
        return null;
    }
}
