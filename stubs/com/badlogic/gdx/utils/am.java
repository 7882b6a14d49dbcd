// Stand-in for libGDX's StreamUtils under its shrunk name (utils.am); one type with utils.StreamUtils.
package com.badlogic.gdx.utils;

import java.io.*;

public class am extends StreamUtils {
    public static void a(Closeable c) { closeQuietly(c); }

    public static void a(InputStream in, OutputStream out) throws IOException { copyStream(in, out); }
}
