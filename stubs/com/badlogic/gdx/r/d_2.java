// Stand-in for libGDX's maps.MapLayer under its shrunk name (r.d_2): a named layer with objects and properties.
package com.badlogic.gdx.r;

import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.MapProperties;

public class d_2 {
    private String name = "";
    private final MapObjects objects = new MapObjects();
    private final MapProperties properties = new MapProperties();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public MapProperties getProperties() { return properties; }

    /** getObjects */
    public MapObjects g() { return objects; }
}
