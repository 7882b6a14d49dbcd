// Stand-in for libGDX's maps.MapObject under its shrunk name (r.f): a named object with properties.
package com.badlogic.gdx.r;

import com.badlogic.gdx.maps.MapProperties;

public class f {
    private String name = "";
    private final MapProperties properties = new MapProperties();

    public void setName(String name) { this.name = name; }

    /** getName */
    public String a() { return name; }

    /** getProperties */
    public MapProperties b() { return properties; }
}
