// Stand-in for AndEngine's org.andengine.audio.music.MusicFactory: music from an asset file (it must exist; it isn't decoded).
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
        openAndClose(pContext, sAssetBasePath + pAssetPath);
        return new Music(pMusicManager);
    }

    /** Opens the asset, failing as the platform's player would when it is missing. */
    public static void openAndClose(Context pContext, String pPath) throws IOException {
        InputStream in = pContext.getAssets().open(pPath);
        in.close();
    }
}
