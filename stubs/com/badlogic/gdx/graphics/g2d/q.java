// Stand-in for libGDX's TextureAtlas under its shrunk name (g2d.q): region names and bounds parsed from the .atlas text, blank pages.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.Array;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class q implements com.badlogic.gdx.utils.g {
    /** TextureAtlas.AtlasRegion */
    public static class a_2 extends r {
        public String name;
        public int index = -1;

        public a_2(m texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
    }

    /** TextureAtlas.TextureAtlasData: the pages and regions of an .atlas file. */
    public static class c_2 {
        /** TextureAtlasData.Page */
        public static class a_2 {
            /** textureFile */
            public com.badlogic.gdx.k.a_2 a;
            /** texture */
            public m b_4;
            /** useMipMaps */
            public boolean e;
            /** format */
            public com.badlogic.gdx.graphics.k.c_2 f = com.badlogic.gdx.graphics.k.c_2.RGBA8888;
            /** minFilter, magFilter */
            public m.a_2 g = m.a_2.Nearest, h = m.a_2.Nearest;
        }

        static class Region {
            a_2 page;
            String name;
            int x, y, width, height, index = -1;
        }

        final Array<a_2> pages = new Array<>();
        final Array<Region> regions = new Array<>();

        public c_2(FileHandle packFile, FileHandle imagesDir, boolean flip) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"))) {
                a_2 page = null;
                Region region = null;
                boolean newPage = true;
                for (String line; (line = in.readLine()) != null; ) {
                    String t = line.trim();
                    if (t.isEmpty()) {
                        newPage = true;
                        continue;
                    }
                    int colon = t.indexOf(':');
                    if (colon < 0) {
                        if (newPage) {
                            page = new a_2();
                            page.a = imagesDir.child(t);
                            pages.add(page);
                            region = null;
                        } else {
                            region = new Region();
                            region.page = page;
                            region.name = t;
                            regions.add(region);
                        }
                        newPage = false;
                        continue;
                    }
                    String key = t.substring(0, colon).trim();
                    String[] v = t.substring(colon + 1).split(",");
                    for (int i = 0; i < v.length; i++) v[i] = v[i].trim();
                    // Page keys other than filter and format, and region keys such as rotate,
                    // orig, offset, split and pad, are ignored in this stub. libGDX's TextureAtlas
                    // reads them; for example, it swaps width and height for rotated regions.
                    if (region == null) {
                        if (key.equals("filter")) {
                            page.g = m.a_2.valueOf(v[0]);
                            page.h = m.a_2.valueOf(v[1]);
                        } else if (key.equals("format")) page.f = com.badlogic.gdx.graphics.k.c_2.valueOf(v[0]);
                    } else if (key.equals("xy")) {
                        region.x = Integer.parseInt(v[0]);
                        region.y = Integer.parseInt(v[1]);
                    } else if (key.equals("size")) {
                        region.width = Integer.parseInt(v[0]);
                        region.height = Integer.parseInt(v[1]);
                    } else if (key.equals("bounds")) {
                        region.x = Integer.parseInt(v[0]);
                        region.y = Integer.parseInt(v[1]);
                        region.width = Integer.parseInt(v[2]);
                        region.height = Integer.parseInt(v[3]);
                    } else if (key.equals("index")) region.index = Integer.parseInt(v[0]);
                }
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading texture atlas file: " + packFile, e);
            }
        }

        /** getPages */
        public Array<a_2> a() { return pages; }
    }

    private final Array<a_2> regions = new Array<>();

    public q(c_2 data) {
        for (c_2.a_2 page : data.pages)
            if (page.b_4 == null) page.b_4 = new m(page.a);
        for (c_2.Region reg : data.regions) {
            a_2 region = new a_2(reg.page.b_4, reg.x, reg.y, reg.width, reg.height);
            region.name = reg.name;
            region.index = reg.index;
            regions.add(region);
        }
    }

    /** findRegion */
    public a_2 a(String name) {
        for (a_2 region : regions)
            if (region.name.equals(name)) return region;
        return null;
    }

    @Override
    public void v_() {
    }
}
