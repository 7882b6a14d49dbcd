// Stand-in for libGDX's maps.tiled.TmxMapLoader under its shrunk name (r.b.h): reads a TMX file's XML into a TiledMap (layers, tiles, objects, properties; y up as in libGDX).
package com.badlogic.gdx.r.b;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.r.a.d_2;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class h {
    private final com.badlogic.gdx.g.a.e_2 resolver;
    /** xml, root, map */
    protected XmlReader b_4 = new XmlReader();
    protected Element c;
    protected b_2 j_3;
    private int mapHeightPx;

    public h(com.badlogic.gdx.g.a.e_2 resolver) { this.resolver = resolver; }

    /** load(fileName): tileset images are textures the resolver finds beside the map. */
    public b_2 b(String fileName) {
        com.badlogic.gdx.k.a_2 file = resolver.a(fileName);
        c = b_4.a(file);
        com.badlogic.gdx.g.e_2 images = new com.badlogic.gdx.g.e_2(resolver);
        return j_3 = a(c, file, new com.badlogic.gdx.r.a_2.b_2(images) {
            @Override
            public com.badlogic.gdx.graphics.g2d.r a(String name) {
                images.c(name, com.badlogic.gdx.graphics.m.class);
                images.d(name);
                return super.a(name);
            }
        });
    }

    /** loadTiledMap */
    protected b_2 a(Element root, com.badlogic.gdx.k.a_2 tmxFile, com.badlogic.gdx.r.a_2 imageResolver) {
        b_2 map = new b_2();
        int tileW = root.getIntAttribute("tilewidth", 0), tileH = root.getIntAttribute("tileheight", 0);
        mapHeightPx = root.getIntAttribute("height", 0) * tileH;
        loadProperties(map.getProperties(), root.getChildByName("properties"));
        String dir = tmxFile.path().contains("/") ? tmxFile.path().substring(0, tmxFile.path().lastIndexOf('/') + 1) : "";
        for (Element e : root.getChildren()) {
            if (e.getName().equals("tileset")) {
                Element image = e.getChildByName("image");
                if (image != null) map.tilesets.put(e.getIntAttribute("firstgid", 1), imageResolver.a(relative(dir, image.getAttribute("source", ""))));
            } else if (e.getName().equals("layer")) {
                map.b().add(loadTileLayer(e, tileW, tileH));
            } else if (e.getName().equals("objectgroup")) {
                com.badlogic.gdx.r.d_2 layer = new com.badlogic.gdx.r.d_2();
                layer.setName(e.getAttribute("name", ""));
                loadProperties(layer.getProperties(), e.getChildByName("properties"));
                for (Element o : e.getChildrenByName("object")) layer.g().add(loadObject(o));
                map.b().add(layer);
            }
        }
        return map;
    }

    private static String relative(String dir, String path) {
        String p = dir + path;
        while (p.matches(".*?[^/.]+/\\.\\./.*")) p = p.replaceFirst("[^/.]+/\\.\\./", "");
        return p;
    }

    private e_2 loadTileLayer(Element e, int tileW, int tileH) {
        int w = e.getIntAttribute("width", 0), hgt = e.getIntAttribute("height", 0);
        e_2 layer = new e_2(w, hgt, tileW, tileH);
        layer.setName(e.getAttribute("name", ""));
        loadProperties(layer.getProperties(), e.getChildByName("properties"));
        int[] ids = tileIds(e.getChildByName("data"), w * hgt);
        for (int n = 0; n < ids.length; n++) layer.setTile(n % w, hgt - 1 - n / w, ids[n] & 0x1fffffff);
        return layer;
    }

    private static int[] tileIds(Element data, int count) {
        int[] ids = new int[count];
        if (data == null) return ids;
        String encoding = data.getAttribute("encoding", "");
        try {
            if (encoding.equals("csv")) {
                String[] v = data.getText().split("[,\\s]+");
                for (int n = 0; n < count && n < v.length; n++) ids[n] = (int) Long.parseLong(v[n].trim());
            } else if (encoding.equals("base64")) {
                InputStream in = new ByteArrayInputStream(Base64.getDecoder().decode(data.getText().replaceAll("\\s", "")));
                String compression = data.getAttribute("compression", "");
                if (compression.equals("zlib")) in = new InflaterInputStream(in);
                else if (compression.equals("gzip")) in = new GZIPInputStream(in);
                DataInputStream d = new DataInputStream(in);
                for (int n = 0; n < count; n++) ids[n] = Integer.reverseBytes(d.readInt());
            } else {
                int n = 0;
                for (Element t : data.getChildrenByName("tile")) if (n < count) ids[n++] = t.getIntAttribute("gid", 0);
            }
        } catch (java.io.IOException ex) {
            throw new GdxRuntimeException("Error reading tile layer data", ex);
        }
        return ids;
    }

    private com.badlogic.gdx.r.f loadObject(Element o) {
        float x = o.getFloatAttribute("x", 0), w = o.getFloatAttribute("width", 0), hgt = o.getFloatAttribute("height", 0);
        float y = mapHeightPx - o.getFloatAttribute("y", 0) - hgt;
        d_2 object = new d_2(x, y, w, hgt);
        object.setName(o.getAttribute("name", ""));
        MapProperties props = object.b();
        if (o.getAttribute("type", null) != null) props.put("type", o.getAttribute("type", null));
        props.put("id", o.getIntAttribute("id", 0));
        props.put("x", x);
        props.put("y", y);
        props.put("width", w);
        props.put("height", hgt);
        loadProperties(props, o.getChildByName("properties"));
        return object;
    }

    private static void loadProperties(MapProperties props, Element properties) {
        if (properties == null) return;
        for (Element p : properties.getChildrenByName("property")) {
            String value = p.getAttribute("value", p.getText());
            String type = p.getAttribute("type", "string");
            props.put(p.getAttribute("name", ""), type.equals("int") ? (Object) Integer.valueOf(value)
                    : type.equals("float") ? (Object) Float.valueOf(value) : type.equals("bool") ? (Object) Boolean.valueOf(value) : value);
        }
    }
}
