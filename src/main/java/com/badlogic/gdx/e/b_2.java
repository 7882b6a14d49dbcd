/*
 * Installs a file-name resolver on Assets and then registers a new asset manager and a
 * texture-atlas loader that both use it. Audio files and paths under "adimages/" pass through
 * unchanged. Every other name is replaced by the uppercase hex MD5 of its path, and the file it
 * resolves to is wrapped in f. Hashes are cached per path in the resolver's map, so each distinct
 * name is digested once.
 */
package com.badlogic.gdx.e;

import com.badlogic.gdx.graphics.g2d.q;
import app.check.Sentinel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static void a() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // resolves asset names to MD5-hashed file names; audio files and ad images keep their plain paths
        com.badlogic.gdx.g.a.e_2 AssetLoader = new com.badlogic.gdx.g.a.e_2() {
            {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            }

            Map<String, String> a = new HashMap<String, String>();

            @Override
            public com.badlogic.gdx.k.a_2 a(String fileName) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                // The extension test is case-sensitive, so a name ending in ".MP3" falls into the
                // hashed branch.
                if (fileName.endsWith(".mp3") ||
                        fileName.endsWith(".ogg") ||
                        fileName.endsWith(".wav") ||
                        fileName.startsWith("adimages/")) {
                    return com.badlogic.gdx.ui.Assets.b(fileName);
                } else {
                    return new f(com.badlogic.gdx.ui.Assets.b(b(fileName)));
                }
            }

            private String b(String path) {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                // Cache lookup. A hit skips hashing. A miss computes the 16-byte digest and
                // encodes it as 32 hex characters.
                String result = a.get(path);
                if (result == null) {
                    try {

                        MessageDigest instance = MessageDigest.getInstance("MD5");
                        // getBytes() uses the platform default charset, so non-ASCII paths can
                        // hash differently on different platforms.
                        byte[] byteArray = instance.digest(path.getBytes());
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < byteArray.length; ++i) {
                            // Each byte is emitted as two characters, high nibble first: the byte
                            // 0xA7 becomes "A7".
                            sb.append("0123456789ABCDEF".charAt((byteArray[i] & 0xff) >>> 4 & 0xf));
                            sb.append("0123456789ABCDEF".charAt((byteArray[i] & 0xff) & 0xf));
                        }

                        result = sb.toString();
                        a.put(path, result);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    // If MD5 is unavailable the plain path is used instead. Because the fallback
                    // is not cached, hashing is attempted again on each call.
                    if (result == null) {
                        result = path;
                    }
                }
                return result;
            }
        };

        // Called on the manager currently held by Assets before the replacement manager and the
        // loader are installed.
        com.badlogic.gdx.ui.Assets.getAssetManager().v_();
        com.badlogic.gdx.ui.Assets.a(AssetLoader);
        com.badlogic.gdx.ui.Assets.a(new com.badlogic.gdx.g.e_2(AssetLoader));
        // Atlases of type q are loaded through c_2, so atlas page textures also go through the
        // hashing resolver.
        com.badlogic.gdx.ui.Assets.getAssetManager().a(q.class, new c_2(AssetLoader));
    }
}
