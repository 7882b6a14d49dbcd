// Stand-in for libGDX's com.badlogic.gdx.Files: internal files come from the Android assets (or src/main/assets), the others from disk.
package com.badlogic.gdx;

import com.badlogic.gdx.k.a_2;
import java.io.File;

public class Files {
    public enum FileType { Internal, External, Absolute, Local }

    /** The Activity's assets, set by the Android backend; null off Android (then {@link #assetsDir} is read). */
    public static android.content.res.AssetManager assets;
    public static File assetsDir = new File("src/main/assets");
    static String external = System.getProperty("java.io.tmpdir"), local = ".";

    public Files(android.content.Context context) {
        if (context != null) {
            assets = context.getAssets();
            File ext = context.getExternalFilesDir(null);
            external = (ext != null ? ext : context.getFilesDir()).getAbsolutePath();
            local = context.getFilesDir().getAbsolutePath();
        }
    }

    public static String externalPath() { return external; }

    public static String localPath() { return local; }

    public a_2 internal(String path) { return new a_2(new File(path), FileType.Internal); }

    public a_2 external(String path) { return new a_2(new File(path), FileType.External); }

    public a_2 absolute(String path) { return new a_2(new File(path), FileType.Absolute); }

    public a_2 local(String path) { return new a_2(new File(path), FileType.Local); }

    public String getExternalStoragePath() { return external + "/"; }

    public a_2 a(String path) { return internal(path); }

    public a_2 b(String path) { return external(path); }

    public a_2 c(String path) { return absolute(path); }

    public a_2 d(String path) { return local(path); }

    public String b() { return getExternalStoragePath(); }
}
