// Stand-in for libGDX's com.badlogic.gdx.maps.MapObjects: a layer's objects (the code reads it under shrunk names).
package com.badlogic.gdx.maps;

import com.badlogic.gdx.r.f;
import com.badlogic.gdx.utils.Array;
import java.util.Iterator;

public class MapObjects implements Iterable<f> {
    private final Array<f> objects = new Array<>();

    public void add(f object) { objects.add(object); }

    /** get */
    public f a(int index) { return objects.get(index); }

    @Override
    public Iterator<f> iterator() { return objects.iterator(); }
}
