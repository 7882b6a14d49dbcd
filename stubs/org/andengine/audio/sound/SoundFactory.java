// Stand-in for AndEngine's org.andengine.audio.sound.SoundFactory: sounds from asset files (they must exist; they aren't decoded).
package org.andengine.audio.sound;

import android.content.Context;

import org.andengine.audio.music.MusicFactory;

import java.io.IOException;

public final class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        MusicFactory.openAndClose(pContext, sAssetBasePath + pAssetPath);
        return new Sound(pSoundManager);
    }
}
