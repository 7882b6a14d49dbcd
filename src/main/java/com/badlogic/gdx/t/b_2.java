/*
 * Keeps ad images as files in one cache folder and turns them into r objects. File names come from
 * the image URL and the ad type. a(wantAd, adKey, version, type) downloads the file on a new
 * thread, and b(imgUrl, adKey, version, type) copies one bundled under adimages/; both end with
 * a(adKey, version) and a() on c_2.d(). d(imgUrl, type) later loads the file through the object
 * from b() and memoizes the region in the static map a, which c(imgUrl, type) also checks.
 */
package com.badlogic.gdx.t;

import app.check.Sentinel;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.o_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class b_2 {

    /**
     * Every cache path starts with g_2.e.b() followed by one fixed subfolder, so all ad files
     * share a directory.
     */
    public static String a() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return g_2.e.b() + "/.examplegamedata/";
    }

    public static String a(String imgUrl, e_2 type) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // The first pattern matches a single backslash; the second turns a doubled slash, such as
        // a base ending in / joined to the folder's leading /, into one.
        return (a() + b(imgUrl, type)).replaceAll("\\\\", "/").replaceAll("//", "/");
    }

    /**
     * Dots become underscores so the name keeps one real extension; e.g. img.x with bannerAd gives
     * img_x_banner.jpg, fullAd also embeds g.f, and any other type, null included, gets .png.
     */
    public static String b(String imgUrl, e_2 type) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // A null URL yields an empty name, so a(...) then points at the folder itself.
        if (imgUrl == null) {
            return "";
        }
        if (type == e_2.bannerAd) {
            return (imgUrl.replace(".", "_") + "_banner.jpg");
        } else if (type == e_2.nativeAd) {
            return (imgUrl.replace(".", "_") + "_native.jpg");
        } else if (type == e_2.fullAd) {
            return (imgUrl.replace(".", "_") + "_full_" + AdSettings.adMode + ".jpg");
        } else {
            return (imgUrl.replace(".", "_") + ".png");
        }
    }

    public static boolean c(String imgUrl, e_2 type) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        String cachePath = a(imgUrl, type);
        // A region already memoized in map a counts as cached even if the file is gone; otherwise
        // the file must exist and be non-empty, so a zero-length file does not count.
        if (a.containsKey(cachePath)) {
            return true;
        }
        File file = new File(cachePath);
        return file.exists() && file.length() > 0;
    }

    public static void a(final String wantAd, final String adKey, final int version, final e_2 type) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        final String cachePath = a(wantAd, type);
        final File cacheFile = new File(cachePath);
        // The old file is deleted first, so c(...) reports false until the new download is saved,
        // unless map a still holds a region for this path.
        if(cacheFile.exists()){
            cacheFile.delete();
        }
        new Thread(new Runnable() {
            {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            }

            @Override
            public void run() {
                Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                String downPath = "";
                HttpURLConnection connection = null;
                try {
                    downPath = "https://ads.example/adpics/" + b(wantAd, type);
                    // On iOS the download path uses the adiospics folder instead of adpics.
                    if(g_2.a.c() == com.badlogic.gdx.Application.ApplicationType.iOS) {
                        downPath = downPath.replace("https://", "https://");
                        downPath = downPath.replace("adpics", "adiospics");
                    }
                    URL url = new URL(downPath);
                    connection = (HttpURLConnection) url.openConnection();
                    // The ten-second limits bound how long the background thread waits on connect
                    // and on each read.
                    connection.setConnectTimeout(10000); //milliseconds
                    connection.setReadTimeout(10000); //milliseconds
                    int responseCode = connection.getResponseCode();
                    // Only 200 is saved; other codes leave no file, since the old one was already
                    // deleted, and the message call runs only when c_2.a is true.
                    if (responseCode == 200) {
                        InputStream is = connection.getInputStream();
                        // getContentLength gives -1 when the server sends no length, so the
                        // same-length check in b(...) cannot match and the file is written anew.
                        b(cachePath, connection.getContentLength(), is, adKey, version);
                    } else {
                        if (c_2.a) { g_2.a.a("AdImageLoader", "down fail " + downPath + " " + responseCode); }
                    }
                } catch (Exception e) {
                    // Removes any partial file after a failure, so c(...) will not count it.
                    cacheFile.delete();
                    g_2.a.a("AdImageLoader", "down fail " + downPath + e.getMessage(), e);
                } finally {
                    try {
                        if (connection != null && connection.getInputStream() != null)
                            connection.getInputStream().close();
                    } catch (Exception e2) {
                    }
                }
            }
        }).start();
    }

    // Writes the stream to the file unless a file of the same length is already there.
    private static void b(String filePath, long length, InputStream fis, String adKey, int version) throws IOException {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        o_2 index = c_2.d();
        File f = new File(filePath);
        if(f.exists() && f.length() == length){
            return;
        }
        File pFile = f.getParentFile();
        if(!pFile.exists()) {
            pFile.mkdirs();
        }
        // Creating the file before opening the stream can leave an empty file if a later step
        // throws; c(...) ignores zero-length files.
        f.createNewFile();
        FileOutputStream fOut = new FileOutputStream(filePath);
        try {
            // The whole body is read into memory by a(fis) before anything is written.
            fOut.write(a(fis));
            fOut.flush();
            fOut.close();
            // The index update follows a completed write and close, so it only records a full
            // file.
            index.a(adKey, version);
            index.a();
            if(c_2.a) { g_2.a.a("AdImageLoader", "save okay " + filePath + " len:" + length); }
        } catch (Exception e) {
            try {
                fOut.close();
            } catch (IOException e2) {
            }
            f.delete();
            g_2.a.a("AdImageLoader", "save fail " + filePath, e);
        }
    }

    private static byte[] a(InputStream inputStream) throws IOException {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        // Reads 1024-byte chunks until read returns -1; the input stream is not closed here.
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        byteBuffer.close();
        return byteBuffer.toByteArray();
    }

    // Shared asset manager, kept under a fixed key; files are taken from storage when present, else from the bundled assets.
    public static com.badlogic.gdx.g.e_2 b() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Looked up by a fixed key and created and stored only when the lookup gives null, so
        // later calls share the same object.
        com.badlogic.gdx.g.e_2 a = (com.badlogic.gdx.g.e_2) com.badlogic.gdx.ui.Assets.c("adAssetRMCache");
        if (a == null) {
            com.badlogic.gdx.ui.Assets.addDisposable("adAssetRMCache", a = new com.badlogic.gdx.g.e_2(new com.badlogic.gdx.g.a.e_2() {
                {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                }

                @Override
                public com.badlogic.gdx.k.a_2 a(String name) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    com.badlogic.gdx.k.a_2 fh = g_2.e.a(name);
                    try {
                        // A handle whose g() is not positive, or whose g() throws, is replaced by
                        // com.badlogic.gdx.ui.Assets.b(name).
                        if (fh.g() > 0) {
                            return fh;
                        }
                    }catch (Exception e){
                    }
                    return com.badlogic.gdx.ui.Assets.b(name);
                }
            }));
        }
        return a;
    }

    public static m a(String path) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        com.badlogic.gdx.g.e_2 a = b();
        // The c and d calls run only when b reports false, so repeated calls for one path go
        // straight to a(path, m.class).
        if (!a.b(path, m.class)) {
            a.c(path, m.class);
            a.d(path);
        }
        return a.a(path, m.class);
    }

    /**
     * Static memo from cache path to region, filled by d(...) and read by c(...).
     */
    public static HashMap<String, r> a;

    static {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a = new HashMap<>();
    }

    public static r d(String imgUrl, e_2 type) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        String cachePath = b_2.a(imgUrl, type);
        try {
            // A memoized region is returned without touching the file, so a file replaced on disk
            // by a later download keeps its old region here.
            if (a.containsKey(cachePath))
                return a.get(cachePath);
            com.badlogic.gdx.g.e_2 assets = b();
            if (!assets.b(cachePath, m.class)) {
                // When this check fails the method returns null without calling c or d, and
                // nothing is memoized, so a later call tries again.
                if(!g_2.e.d(cachePath).b()){
                    return null;
                }
                assets.c(cachePath, m.class);
                assets.d(cachePath);
            }
            m texture = assets.a(cachePath, m.class);
            r textureRegion = new r(texture);
            a.put(cachePath, textureRegion);
            return textureRegion;
        } catch (Throwable e) {
            g_2.a.a("AdImageLoader", "getTextureFromAsset error " + cachePath, e);
        }
        return null;
    }

    /**
     * Copies the bundled image with the same derived name into the cache path; an existing
     * non-empty file stops the copy.
     */
    public static void b(String imgUrl, String adKey, int version, e_2 type) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        o_2 index = c_2.d();
        try {
            com.badlogic.gdx.k.a_2 adImgHandle = com.badlogic.gdx.ui.Assets.resolve("adimages/" + b(imgUrl, type));
            if (!adImgHandle.b()) {
                if(c_2.a) { g_2.a.a("AdImageLoader", "copyAdImg error " + imgUrl + " " + type + " // File not in assets."); }
                return;
            }
            File adImgFile = new File(a(imgUrl, type));
            // An existing non-empty file is kept, and the index is not updated, unlike after a
            // fresh copy.
            if(adImgFile.exists() && adImgFile.length() != 0L){
                if(c_2.a) { g_2.a.a("AdImageLoader", "copyed " + imgUrl + " " + type); }
                return;
            }
            File parent = adImgFile.getParentFile();
            if(!parent.exists()){
                parent.mkdirs();
            }
            adImgFile.createNewFile();
            // The index calls a(adKey, version) and a() follow only when this copy returns without
            // an exception.
            adImgHandle.a(new com.badlogic.gdx.k.a_2(adImgFile));
            index.a(adKey, version);
            index.a();
        } catch (Exception e) {
            g_2.a.a("AdImageLoader", "copyAdImg error " + imgUrl + " " + type, e);
        }
    }


}
