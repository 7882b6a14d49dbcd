// Stand-in for AndEngine's org.andengine.extension.tmx.TMXLoader: reads an orthogonal TMX map from the assets.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Tilesets (inline or .tsx; images sized from the TMX or the PNG header, resolved beside the map), tile layers (CSV, XML, or base64
 * with or without zlib/gzip), object groups and properties, in file order. Tiles with properties are reported to the listener.
 */
public class TMXLoader {
    private static final int FLIP_FLAGS = 0xE0000000;
    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;
    private final TextureOptions mTextureOptions;
    private final ITMXTilePropertiesListener mTMXTilePropertyListener;

    public TMXLoader(AssetManager pAssetManager, TextureManager pTextureManager, TextureOptions pTextureOptions,
            VertexBufferObjectManager pVertexBufferObjectManager, ITMXTilePropertiesListener pTMXTilePropertyListener) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
        mTextureOptions = pTextureOptions;
        mTMXTilePropertyListener = pTMXTilePropertyListener;
    }

    public TMXTiledMap loadFromAsset(String pAssetPath) throws TMXLoadException {
        try {
            String dir = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
            Element map = parse(pAssetPath);
            if (!"orthogonal".equals(map.getAttribute("orientation"))) throw new IOException("orientation " + map.getAttribute("orientation"));
            TMXTiledMap tiledMap = new TMXTiledMap(map.getAttribute("orientation"), integer(map, "width"), integer(map, "height"),
                    integer(map, "tilewidth"), integer(map, "tileheight"));
            for (Element e : children(map, null)) {
                switch (e.getTagName()) {
                    case "properties":
                        for (Element p : properties(e)) tiledMap.getTMXTiledMapProperties().add(new TMXTiledMapProperty(p.getAttribute("name"), value(p)));
                        break;
                    case "tileset":
                        tiledMap.getTMXTileSets().add(tileSet(e, dir));
                        break;
                    case "layer":
                        tiledMap.addTMXLayer(layer(e, tiledMap));
                        break;
                    case "objectgroup":
                        tiledMap.getTMXObjectGroups().add(objectGroup(e));
                        break;
                    default:
                }
            }
            return tiledMap;
        } catch (Exception e) {
            throw new TMXLoadException("Could not load TMXTiledMap from asset: " + pAssetPath, e);
        }
    }

    private Element parse(String pAssetPath) throws Exception {
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
    }

    private TMXTileSet tileSet(Element pTileSet, String pDir) throws Exception {
        int firstGlobalTileID = integer(pTileSet, "firstgid");
        String dir = pDir;
        if (pTileSet.hasAttribute("source")) {
            String path = normalize(pDir + pTileSet.getAttribute("source"));
            pTileSet = parse(path);
            dir = path.substring(0, path.lastIndexOf('/') + 1);
        }
        Element image = children(pTileSet, "image").get(0);
        String source = image.getAttribute("source");
        int width, height;
        if (image.hasAttribute("width") && image.hasAttribute("height")) {
            width = integer(image, "width");
            height = integer(image, "height");
        } else {
            try (DataInputStream in = new DataInputStream(mAssetManager.open(normalize(dir + source)))) {
                in.readFully(new byte[16]);
                width = in.readInt();
                height = in.readInt();
            }
        }
        Texture texture = new Texture(mTextureManager, width, height, mTextureOptions);
        texture.load();
        TMXTileSet set = new TMXTileSet(firstGlobalTileID, pTileSet.getAttribute("name"), integer(pTileSet, "tilewidth"),
                integer(pTileSet, "tileheight"), source, texture);
        for (Element tile : children(pTileSet, "tile")) {
            for (Element props : children(tile, "properties")) {
                for (Element p : properties(props)) set.addTMXTileProperty(integer(tile, "id"), new TMXTileProperty(p.getAttribute("name"), value(p)));
            }
        }
        return set;
    }

    private TMXLayer layer(Element pLayer, TMXTiledMap pMap) throws IOException {
        int columns = integer(pLayer, "width"), rows = integer(pLayer, "height");
        TMXLayer layer = new TMXLayer(pLayer.getAttribute("name"), columns, rows, pMap.getTileWidth(), pMap.getTileHeight());
        if ("0".equals(pLayer.getAttribute("visible"))) layer.setVisible(false);
        int[] gids = gids(children(pLayer, "data").get(0), columns * rows);
        for (int i = 0; i < gids.length; i++) {
            int gid = gids[i] & ~FLIP_FLAGS;
            TMXTile tile = new TMXTile(gid, i % columns, i / columns, pMap.getTileWidth(), pMap.getTileHeight());
            layer.setTMXTile(tile);
            TMXProperties<TMXTileProperty> properties = gid == 0 ? null : pMap.getTMXTileProperties(gid);
            if (properties != null && mTMXTilePropertyListener != null) mTMXTilePropertyListener.onTMXTileWithPropertiesCreated(pMap, layer, tile, properties);
        }
        return layer;
    }

    private static int[] gids(Element pData, int pCount) throws IOException {
        int[] gids = new int[pCount];
        String encoding = pData.getAttribute("encoding"), compression = pData.getAttribute("compression");
        if (encoding.isEmpty()) {
            List<Element> tiles = children(pData, "tile");
            for (int i = 0; i < pCount && i < tiles.size(); i++) gids[i] = (int) Long.parseLong("0" + tiles.get(i).getAttribute("gid"));
        } else if (encoding.equals("csv")) {
            String[] values = pData.getTextContent().trim().split("\\s*,\\s*");
            for (int i = 0; i < pCount && i < values.length; i++) gids[i] = (int) Long.parseLong(values[i].trim());
        } else if (encoding.equals("base64")) {
            InputStream in = new ByteArrayInputStream(Base64.getMimeDecoder().decode(pData.getTextContent().trim()));
            if (compression.equals("zlib")) in = new InflaterInputStream(in);
            else if (compression.equals("gzip")) in = new GZIPInputStream(in);
            else if (!compression.isEmpty()) throw new IOException("compression " + compression);
            byte[] bytes = new byte[pCount * 4];
            new DataInputStream(in).readFully(bytes);
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(gids);
        } else {
            throw new IOException("encoding " + encoding);
        }
        return gids;
    }

    private static TMXObjectGroup objectGroup(Element pGroup) {
        TMXObjectGroup group = new TMXObjectGroup(pGroup.getAttribute("name"));
        for (Element o : children(pGroup, "object")) {
            TMXObject object = new TMXObject(o.getAttribute("name"), o.getAttribute("type"), integer(o, "x"), integer(o, "y"),
                    integer(o, "width"), integer(o, "height"));
            for (Element props : children(o, "properties")) {
                for (Element p : properties(props)) object.getTMXObjectProperties().add(new TMXObjectProperty(p.getAttribute("name"), value(p)));
            }
            group.getTMXObjects().add(object);
        }
        return group;
    }

    private static List<Element> properties(Element pProperties) { return children(pProperties, "property"); }

    /** A property's value: the attribute, or the text of a multi-line property. */
    private static String value(Element pProperty) { return pProperty.hasAttribute("value") ? pProperty.getAttribute("value") : pProperty.getTextContent(); }

    /** An attribute as a whole number (Tiled may write fractions); 0 when absent. */
    private static int integer(Element pElement, String pName) {
        String value = pElement.getAttribute(pName);
        return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
    }

    private static List<Element> children(Element pParent, String pTagName) {
        List<Element> list = new ArrayList<>();
        for (Node n = pParent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (pTagName == null || ((Element) n).getTagName().equals(pTagName))) list.add((Element) n);
        }
        return list;
    }

    /** Resolves "." and ".." in an asset path. */
    private static String normalize(String pPath) {
        List<String> parts = new ArrayList<>();
        for (String part : pPath.split("/")) {
            if (part.equals("..") && !parts.isEmpty()) parts.remove(parts.size() - 1);
            else if (!part.equals(".") && !part.isEmpty()) parts.add(part);
        }
        return String.join("/", parts);
    }

    public interface ITMXTilePropertiesListener {
        void onTMXTileWithPropertiesCreated(TMXTiledMap pTMXTiledMap, TMXLayer pTMXLayer, TMXTile pTMXTile,
                TMXProperties<TMXTileProperty> pTMXTileProperties);
    }
}
