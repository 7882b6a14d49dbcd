// Stand-in for libGDX's Net under its shrunk name (n_2): HTTP through the game's own NetJavaImpl (s.b_2), URIs through an Android intent.
package com.badlogic.gdx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class n_2 {
    /** Net.HttpRequest */
    public static class a_2 {
        private String url, method = "GET", content;
        private int timeOut;
        private final Map<String, String> headers = new HashMap<>();

        public void a(String url) { this.url = url; }

        public void b(String method) { this.method = method; }

        public void a(int timeOut) { this.timeOut = timeOut; }

        public int a() { return timeOut; }

        public String b() { return method; }

        public String c() { return url; }

        public String d() { return content; }

        public InputStream e() { return null; }

        public Map<String, String> f() { return headers; }

        public boolean g() { return true; }
    }

    /** Net.HttpResponse */
    public interface b_2 {
    }

    /** Net.HttpResponseListener: handleHttpResponse, failed */
    public interface c_2 {
        void a(b_2 httpResponse);

        void a(Throwable t);
    }

    private final Context context;
    private com.badlogic.gdx.s.b_2 http;

    public n_2(Context context) { this.context = context; }

    /** sendHttpRequest */
    public void a(a_2 request, c_2 listener) {
        if (http == null) http = new com.badlogic.gdx.s.b_2();
        http.a(request, listener);
    }

    /** openURI */
    public boolean a(String uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
