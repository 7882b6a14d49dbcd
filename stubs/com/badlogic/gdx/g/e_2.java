// Stand-in for libGDX's AssetManager under its shrunk name (g.e_2): loads synchronously (textures, atlases, fonts, sounds, music, or through a set loader) and reports progress.
package com.badlogic.gdx.g;

import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.g.a.n;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class e_2 implements com.badlogic.gdx.utils.g {
    private final com.badlogic.gdx.g.a.e_2 resolver;
    private final Map<String, Object> assets = new LinkedHashMap<>();
    private final Map<Class<?>, n<?, ?>> loaders = new HashMap<>();
    private final List<a_2<?>> queue = new ArrayList<>();
    private int loadedFromQueue;

    public e_2(com.badlogic.gdx.g.a.e_2 resolver) { this.resolver = resolver; }

    public <T> void load(String fileName, Class<T> type, c_2<T> parameter) {
        if (!isLoaded(fileName, type)) queue.add(new a_2<>(fileName, type, parameter));
    }

    public <T> void load(String fileName, Class<T> type) { load(fileName, type, null); }

    public boolean isLoaded(String fileName, Class<?> type) { return type.isInstance(assets.get(fileName)); }

    public <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (!type.isInstance(asset)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }

    public Object get(String fileName) {
        Object asset = assets.get(fileName);
        if (asset == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
        return asset;
    }

    public <T, P extends c_2<T>> void setLoader(Class<T> type, n<T, P> loader) { loaders.put(type, loader); }

    /** Loads the next queued asset; true when the queue is empty. */
    public boolean update() {
        if (!queue.isEmpty()) {
            a_2<?> next = queue.remove(0);
            loadNow(next);
            loadedFromQueue++;
        }
        if (queue.isEmpty()) loadedFromQueue = 0;
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) ;
    }

    public void finishLoadingAsset(String fileName) {
        for (a_2<?> d : new ArrayList<>(queue))
            if (d.fileName.equals(fileName)) {
                queue.remove(d);
                loadNow(d);
            }
        if (!assets.containsKey(fileName)) throw new GdxRuntimeException("Asset not loaded: " + fileName);
    }

    public float getProgress() {
        int total = loadedFromQueue + queue.size();
        return total == 0 ? 1 : loadedFromQueue / (float) total;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadNow(a_2<?> d) {
        if (d.type.isInstance(assets.get(d.fileName))) return;
        com.badlogic.gdx.k.a_2 file = resolver.a(d.fileName);
        n loader = loaders.get(d.type);
        Object asset;
        if (loader != null) {
            com.badlogic.gdx.utils.a_2<a_2> deps = loader.a(d.fileName, file, d.params);
            if (deps != null) for (a_2 dep : deps) loadNow(dep);
            asset = loader.a(this, d.fileName, file, d.params);
        } else if (d.type == m.class) {
            m texture = new m(file);
            if (d.params instanceof com.badlogic.gdx.g.a.p_2.b_2) texture.a(((com.badlogic.gdx.g.a.p_2.b_2) d.params).f, ((com.badlogic.gdx.g.a.p_2.b_2) d.params).g);
            asset = texture;
        } else if (d.type == q.class) {
            String dir = d.fileName.contains("/") ? d.fileName.substring(0, d.fileName.lastIndexOf('/') + 1) : "";
            q.c_2 data = new q.c_2(file, new com.badlogic.gdx.k.a_2(dir), false);
            for (q.c_2.a_2 page : data.a()) {
                loadNow(new a_2<>(page.a.path(), m.class, null));
                page.b_4 = get(page.a.path(), m.class);
            }
            asset = new q(data);
        } else if (d.type == com.badlogic.gdx.graphics.g2d.b_2.class) {
            asset = new com.badlogic.gdx.graphics.g2d.b_2(file);
        } else if (d.type == com.badlogic.gdx.h.b_2.class || d.type == com.badlogic.gdx.lifecycle.b_2.class) {
            asset = new AndroidSound(file);
        } else if (d.type == com.badlogic.gdx.h.a_2.class) {
            asset = new AndroidMusic(file);
        } else {
            throw new GdxRuntimeException("No loader for type: " + d.type.getName());
        }
        assets.put(d.fileName, asset);
    }

    public void unload(String fileName) {
        Object asset = assets.remove(fileName);
        if (asset instanceof Disposable) ((Disposable) asset).dispose();
    }

    public void clear() {
        queue.clear();
        for (String fileName : new ArrayList<>(assets.keySet())) unload(fileName);
    }

    @Override
    public void v_() { clear(); }

    // shrunk names

    public <T> T a(String fileName, Class<T> type) { return get(fileName, type); }

    public Object a(String fileName) { return get(fileName); }

    public boolean b(String fileName, Class<?> type) { return isLoaded(fileName, type); }

    public <T> void c(String fileName, Class<T> type) { load(fileName, type); }

    public void d(String fileName) { finishLoadingAsset(fileName); }

    public <T, P extends c_2<T>> void a(Class<T> type, n<T, P> loader) { setLoader(type, loader); }

    /** update */
    public boolean b() { return update(); }

    /** getProgress */
    public float d() { return getProgress(); }
}
