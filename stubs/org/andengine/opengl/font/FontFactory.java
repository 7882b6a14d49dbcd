// Stand-in for AndEngine's org.andengine.opengl.font.FontFactory: fonts from asset font files (the file must exist; it isn't parsed).
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

import java.io.IOException;
import java.io.InputStream;

public final class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
            float pSize, boolean pAntiAlias, int pColor) {
        checkAsset(pAssetManager, pAssetPath);
        return new Font(pFontManager, pTexture, pSize, pColor);
    }

    public static Font createStrokeFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
            float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        return createFromAsset(pFontManager, pTexture, pAssetManager, pAssetPath, pSize, pAntiAlias, pColor);
    }

    private static void checkAsset(AssetManager pAssetManager, String pAssetPath) {
        try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
            in.read();
        } catch (IOException e) {
            throw new RuntimeException("Font asset not found: " + sAssetBasePath + pAssetPath, e);
        }
    }
}
