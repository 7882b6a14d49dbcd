// Stand-in for AndEngine's org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory: regions from asset images, sized by the PNG header (IHDR); no pixels are decoded.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
        int[] size = readSize(pContext, pAssetPath);
        return new TextureRegion(pAtlas, size[0], size[1]);
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
        int[] size = readSize(pContext, pAssetPath);
        TextureRegion region = new TextureRegion(pAtlas, size[0], size[1]);
        pAtlas.addRegion(region);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
            int pX, int pY, int pTileColumns, int pTileRows) {
        return tiled(pAtlas, pContext, pAssetPath, pTileColumns, pTileRows);
    }

    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
            int pTileColumns, int pTileRows) {
        TiledTextureRegion region = tiled(pAtlas, pContext, pAssetPath, pTileColumns, pTileRows);
        pAtlas.addRegion(region);
        return region;
    }

    private static TiledTextureRegion tiled(ITexture pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
        int[] size = readSize(pContext, pAssetPath);
        return new TiledTextureRegion(pAtlas, size[0], size[1], pTileColumns, pTileRows);
    }

    /** Width and height from a PNG's IHDR chunk (bytes 16..23); 0 x 0 with an error logged when the asset can't be read. */
    static int[] readSize(Context pContext, String pAssetPath) {
        String path = sAssetBasePath + pAssetPath;
        try (InputStream in = pContext.getAssets().open(path)) {
            DataInputStream data = new DataInputStream(in);
            byte[] head = new byte[16];
            data.readFully(head);
            if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[13] != 'H') throw new IOException("not a PNG");
            return new int[] {data.readInt(), data.readInt()};
        } catch (IOException e) {
            Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + path, e);
            return new int[] {0, 0};
        }
    }
}
