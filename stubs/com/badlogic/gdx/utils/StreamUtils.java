// Stand-in for libGDX's com.badlogic.gdx.utils.StreamUtils.
package com.badlogic.gdx.utils;

import java.io.*;

public class StreamUtils {
    public static void closeQuietly(Closeable c) {
        if (c != null) try {
            c.close();
        } catch (Throwable ignored) {
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException { in.transferTo(out); }

    public static String copyStreamToString(InputStream in, int estimatedSize) throws IOException { return copyStreamToString(in); }

    public static String copyStreamToString(InputStream in) throws IOException {
        return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
