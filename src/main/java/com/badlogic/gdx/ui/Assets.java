/*
 * Process-wide singleton that resolves file paths, finds regions by name across registered atlas
 * paths with a texture fallback, and holds keyed disposables. Every static entry point except
 * dispose() reaches the instance through a(), which builds it on first use. dispose() tears it
 * down, so the next call starts with empty caches. Path lookups go through resolver g_3, which by
 * default defers to k(path); f is handed that resolver in the constructor. A region request runs
 * i(), then the atlas search a(name, atlasPath) in registration order, then j(name), then the
 * placeholder h(), and the outcome is memoized in l.
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.q;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.v.a.c.n;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Assets {

	static {
		Sentinel.record(Sentinel.state() ? 1 : 0);
	}

	private static Assets p;

	/**
	 * Lazily creates the single instance; nothing here synchronizes, so first use from two threads
	 * could build two instances.
	 */
	public static Assets a() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (p == null)
			p = new Assets();
		return p;
	}

	/**
	 * After this, static flags such as c, d, e, b_4 and folder a keep their values, while all
	 * per-instance caches start over on the next a() call.
	 */
	public static void dispose() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (p != null) {
			p.k();
			p = null;
		}
	}

	public static com.badlogic.gdx.k.a_2 resolve(String path) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return d().a(path);
	}

	public static com.badlogic.gdx.k.a_2 b(String path){
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().k(path);
	}

	/**
	 * Replacing g_3 changes what resolve() and d() use; f was given the resolver in the
	 * constructor and is not handed the new one here.
	 */
	public static void a(com.badlogic.gdx.g.a.e_2 resolver) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		a().g_3 = resolver;
	}

	public static com.badlogic.gdx.g.e_2 getAssetManager() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().f;
	}

	public static void a(com.badlogic.gdx.g.e_2 manager) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		a().f = manager;
	}

	public static com.badlogic.gdx.g.a.e_2 d() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().g_3;
	}

	/**
	 * containsKey is checked rather than get, so a key already stored with a null value still
	 * counts as taken and throws.
	 */
	public static void addDisposable(Object key, com.badlogic.gdx.utils.g disposable) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		Sentinel.record(Sentinel.state() ? 1 : 0);
		Map<Object, com.badlogic.gdx.utils.g> disposables = a().j;
		if (disposables.containsKey(key)) {
			throw new RuntimeException("A Disposable cache already used key :" + key);
		}
		disposables.put(key, disposable);
	}

	/**
	 * Unlike addDisposable, this overwrites: the previous value gets v_() called on it unless it
	 * is null or the same object, so re-putting the same instance does nothing to it.
	 */
	public static void b(Object key, com.badlogic.gdx.utils.g disposable) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		Map<Object, com.badlogic.gdx.utils.g> disposables = a().j;
		if (disposables.containsKey(key)) {
			com.badlogic.gdx.utils.g replaced = disposables.get(key);
			if (replaced != null && replaced != disposable) {
				replaced.v_();
			}
		}
		disposables.put(key, disposable);
	}

	public static com.badlogic.gdx.utils.g c(String key) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().j.get(key);
	}

	public static r d(String regionName) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().i(regionName);
	}
	
	public static com.badlogic.gdx.v.a.c.g e(String name) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().g(name);
	}
	public static com.badlogic.gdx.v.a.c.g e() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().j();
	}

	public static m f() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		return a().h();
	}

	/**
	 * Flags switching the four lookups in k(path) on or off; if all are false, k returns null.
	 */
	public static boolean b_4 = true;
	public static boolean c = true;
	public static boolean d = true;
	public static boolean e = true;

	/** Drops an atlas from the lookup list and from the asset manager. */
	public static void unload(String path) {
		// Only the lookup list and f are touched; regions already memoized in l from this atlas
		// stay cached until dispose().
		a().o.c(path, false);
		if (a().f.b(path, q.class)) {
			a().f.unload(path);
		}
	}

	public static void f(String path) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		a().h(path);
	}
	
	/**
	 * The sprite is built once per name and the same object is returned afterwards, so it keeps
	 * whatever region i() gave on the first call.
	 */
	private com.badlogic.gdx.v.a.c.g g(String name) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		com.badlogic.gdx.v.a.c.g sprite = m.get(name);
		if (null == sprite) {
			sprite = new n(i(name));
			m.put(name, sprite);
		}
		return sprite;
	}

	private void h(String path) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// When f.b already reports the atlas, it is added to o only if absent; otherwise it is
		// added to o and f.c is called for it.
		if (f.b(path, q.class)) {
			if (!o.a(path, false)) {
				o.a(path);
			}
		} else {
			o.a(path);
			f.c(path, q.class);
		}
	}

	private r i(String name) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// Returns new r built from the memoized entry, not the stored object itself, so callers
		// never receive the instance kept in l.
		if (l.containsKey(name)) {
			return new r(l.get(name));
		}
		for (String atlasPath : o) {
			r region = a(name, atlasPath);
			if (region != null) {
				l.put(name, region);
				return new r(region);
			}
		}
		// Reached when no atlas in o has the name; a missing file yields the h() placeholder, and
		// that result is memoized too, so the name keeps resolving to it until dispose().
		r region = new r(j(name));
		l.put(name, region);
		return new r(region);
	}

	private m j(String name) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (f.b(name, m.class)) {
			return f.a(name, m.class);
		}
		com.badlogic.gdx.k.a_2 fileHandle = resolve(name);
		// Missing files are logged and replaced by the placeholder instead of failing.
		if (!fileHandle.b()) {
			GameGlobals.logger.log("ResourceManager", "No texture named [" + name + "] found!");
			return h();
		}
		f.c(name, m.class);
		f.d(name);
		return f.a(name, m.class);
	}

		private r a(String name, String atlasPath) {
			Sentinel.record(Sentinel.state() ? 1 : 0);
			// Loads the atlas on demand, then looks the name up with and without its extension.
			if (!f.b(atlasPath, q.class)) {
				f.c(atlasPath, q.class);
				f.d(atlasPath);
			}
			q atlas = f.a(atlasPath, q.class);
			if (atlas == null) {
				return null;
			}
			q.a_2 region = atlas.a(name);
			// Example: "hero.png" is tried as "hero.png", then "hero"; for "ui.v2/hero" the cut
			// falls in the folder part, giving "ui".
			if (region == null && name.lastIndexOf('.') >= 0) {
				region = atlas.a(name.substring(0, name.lastIndexOf('.')));
			}
			if (region != null) {
				return region;
			}

			return null;
		}

	m i;

	private m h() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (i == null) {
			i = new m(g_2.e.a("no_pic.png"));
		}
		return i;
	}

	m h;
	n n;

	/**
	 * Builds an 8x8 RGBA8888 pixmap once, turns it into m, then calls v_() on the pixmap; the m is
	 * kept in h and shared by j().
	 */
	private m i() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (h == null) {
			k pixmap = new k(8, 8, k.c_2.RGBA8888);
			pixmap.a(com.badlogic.gdx.graphics.b_2.a);
			pixmap.b();
			h = new m(pixmap);
			pixmap.v_();
		}
		return h;
	}

	
	private com.badlogic.gdx.v.a.c.g j() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		if (n == null) {
			r region = new r(i());
			n = new n(region);
		}
		return n;
	}

	public static com.badlogic.gdx.graphics.g2d.b_2 g() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		// The cast throws ClassCastException if something else was stored under this key; the font
		// is registered through b, so dispose() releases it.
		com.badlogic.gdx.graphics.g2d.b_2 font = (com.badlogic.gdx.graphics.g2d.b_2) c("customGdxDefaultFont");
		if (font == null) {
			font = new com.badlogic.gdx.graphics.g2d.b_2(
					g_2.e.a("s_sans_68.fnt"));
			b("customGdxDefaultFont", font);
		}
		return font;
	}

	/** Folder prefixed to paths by the local lookup in {@link #k(String)}. */
	public static String a = "resource";

	/**
	 * j holds keyed disposables, k_3 an unkeyed set, l memoized regions, m sprites per name, and o
	 * the atlas paths searched in order.
	 */
	Map<Object, com.badlogic.gdx.utils.g> j = new HashMap<>();
	Set<com.badlogic.gdx.utils.g> k_3 = new HashSet<>();
	Map<String, r> l = new HashMap<>();
	Map<String, com.badlogic.gdx.v.a.c.g> m = new HashMap<>();
	com.badlogic.gdx.utils.a_2<String> o = new com.badlogic.gdx.utils.a_2<>();
	com.badlogic.gdx.g.a.e_2 g_3;
	com.badlogic.gdx.g.e_2 f;

	private Assets() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		g_3 = new com.badlogic.gdx.g.a.e_2() {
			{
				Sentinel.record(Sentinel.state() ? 1 : 0);
			}

			@Override
			public com.badlogic.gdx.k.a_2 a(String fileName) {
				Sentinel.record(Sentinel.state() ? 1 : 0);
				return Assets.this.k(fileName);
			}
		};
		f = new com.badlogic.gdx.g.e_2(g_3);
	}

	// Each enabled lookup is tried in turn; if none exists, the last handle tried is returned.
	private com.badlogic.gdx.k.a_2 k(String path) {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		com.badlogic.gdx.k.a_2 fileHandle = null;
		if (c) {
			// Order matters: the first existing handle wins, so a file in an earlier location
			// shadows one with the same path later on.
			fileHandle = g_2.e.b(path);
			if (fileHandle.b()) {
				return fileHandle;
			}
		}
		if (d) {
			fileHandle = g_2.e.c(path);
			if (fileHandle.b()) {
				return fileHandle;
			}
		}
		if (e) {
			// Only this lookup prefixes folder a, e.g. "ui/x.png" becomes "resource/ui/x.png".
			fileHandle = new com.badlogic.gdx.k.a_2(a + "/" + path);
			if (fileHandle.b()) {
				return fileHandle;
			}
		}
		if (b_4) {
			fileHandle = g_2.e.d(path);
			if (fileHandle.b()) {
				return fileHandle;
			}
		}
		return fileHandle;
	}


	private void k() {
		Sentinel.record(Sentinel.state() ? 1 : 0);
		l.clear();
		o.d();
		for (com.badlogic.gdx.utils.g disposable : k_3) {
			// Exceptions are printed and the loop carries on, so one failing v_() does not stop
			// the rest from being released.
			try {
				disposable.v_();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		k_3.clear();
		for (Map.Entry<Object, com.badlogic.gdx.utils.g> entry : j.entrySet()) {
			if (entry.getValue() != null) {
				try {
					entry.getValue().v_();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		j.clear();
		if (h != null) {
			h.v_();
			h = null;
		}
		if (i != null) {
			i.v_();
			i = null;
		}
		// f is nulled here, so calls reaching f on this instance afterwards throw
		// NullPointerException; p is cleared so a() builds a fresh one.
		if (f != null) {
			f.v_();
			f = null;
		}
		p = null;
	}

}
