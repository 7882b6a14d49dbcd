// Stand-in for libGDX's ObjectMap under its shrunk name (utils.x): put/get/remove over a HashMap.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class x<K, V> {
    private final HashMap<K, V> map = new HashMap<>();

    public V a(K key, V value) { return map.put(key, value); }

    public V a(K key) { return map.get(key); }

    public V b(K key) { return map.remove(key); }
}
