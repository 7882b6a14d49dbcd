// Stand-in for libGDX's com.badlogic.gdx.maps.MapProperties (the code reads it under shrunk names).
package com.badlogic.gdx.maps;

import java.util.HashMap;
import java.util.Map;

public class MapProperties {
    private final Map<String, Object> properties = new HashMap<>();

    public void put(String key, Object value) { properties.put(key, value); }

    /** containsKey */
    public boolean a(String key) { return properties.containsKey(key); }

    /** get */
    public Object b(String key) { return properties.get(key); }
}
