/*
 * Holds the active a_2 service and exposes static helpers that combine its flags with the ad
 * handler in AdSettings and the checks in t.c_2 and t.f. If no service has been set, a default
 * stub is created. The class tracks whether the banner (a) and the native view (b_4) were shown.
 * Around a full-screen ad it hides both and restores whichever was visible once the ad closes. v()
 * builds a popup image with a title whose text is assembled from an int table.
 */
package com.badlogic.gdx.e;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.v.a.b.i;
import com.badlogic.gdx.x.l;
import app.check.Sentinel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class d_2 {
    static {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
    }

    /**
     * Current service. It stays null until a() creates the default or a(a_2) installs one.
     */
    private static a_2 c;

    public static a_2 a() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Lazy creation happens on the first call with no service set.
        if (c == null) {

            // Default stub: d() returns true, while j(), b(), a(), f() and l() return false.
            // Callback requests answer at once, and the remaining calls do nothing apart from k().
            c = new a_2() {
                {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                }

                @Override
                public boolean d() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    return true;
                }

                @Override
                public boolean j() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    return false;
                }

                @Override
                public void a(String key, String value) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }

                @Override
                public void a(String tag, com.badlogic.gdx.f.b_2<Boolean> callback) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    callback.a(true);
                }

                @Override
                public void b(String key, com.badlogic.gdx.f.b_2<String> callback) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    // Echoes the key back as the result.
                    callback.a(key);
                }

                @Override
                public void a(String tag) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }

                @Override
                public boolean b() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    return false;
                }

                @Override
                public void k() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    g_2.f.a(com.badlogic.gdx.t.AdSettings.adAppId);
                }

                @Override
                public boolean f() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    return false;
                }

                @Override
                public boolean a() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    return false;
                }

                @Override
                public String[] i() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    // Returns 22 strings, "1" through "22".
                    return new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22"};
                }

                @Override
                public void a(String key, int value) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }

                @Override
                public void a(com.badlogic.gdx.f.b_2<Boolean> ready) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    ready.a(true);
                }

                @Override
                public void e() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                }

                @Override
                public boolean l() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    return false;
                }

                @Override
                public void g() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }

                @Override
                public void h() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }

                @Override
                public void c() {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }

                @Override
                public void a(String tag, com.badlogic.gdx.f.a_2 onClose) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                }

                @Override
                public void b(String tag) {
                    Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);

                }
            };
        }
        return c;
    }


    /**
     * Passing null makes the next a() call build a fresh default stub.
     */
    public static void a(a_2 sdk) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        d_2.c = sdk;
    }

    public static boolean b() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return a().d();
    }

    public static boolean c() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // True only when j() is true, b() is false, and either the service's a() or p() holds.
        // With the default stub j() is false, so this is false.
        return ((i() && !g() && (f() || p())));
    }

    public static boolean d() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Same as e() with the added requirement that the ad handler reports ads enabled. r() uses
        // this check.
        return ((i() && com.badlogic.gdx.t.AdSettings.adHandler.isAdEnabled() &&
                !g()));
    }

    public static boolean e() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return ((i() && !g()));
    }

    public static boolean f() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return a().a();
    }

    public static boolean g() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return a().b();
    }

    public static void h() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a().c();
    }

    public static boolean i() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return a().j();
    }

    public static void a(String key, String value) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a().a(key, value);
    }

    public static void a(String tag, com.badlogic.gdx.f.b_2<Boolean> callback) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a().a(tag, callback);
    }

    public static void b(String key, com.badlogic.gdx.f.b_2<String> callback) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a().b(key, callback);
    }

    public static void a(String tag) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Sends the tag as the service's first string argument with the fixed second value
        // "clickVideoBtn".
        d_2.a(tag, "clickVideoBtn");
    }

    /**
     * Set by q() and r(), cleared by s() and t(), and restored by j(). k() reads them to decide
     * what to reshow.
     */
    public static boolean a = false;
    public static boolean b_4 = false;

    /**
     * s() and t() clear the flags, so the flags are saved first and put back afterwards. Example:
     * banner shown and native not shown leaves a=true and b_4=false with both views hidden, so k()
     * later calls only q().
     */
    public static void j() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        boolean bannerShown = a;
        boolean nativeShown = b_4;
        d_2.s();
        d_2.t();
        a = bannerShown;
        b_4 = nativeShown;
    }
    public static void k() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // q() and r() check their conditions again, so a view that was visible may stay hidden if
        // those conditions changed meanwhile.
        if (a) q();
        if (b_4) r();
    }

    public static void a(String tag, com.badlogic.gdx.f.a_2 listener) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
            // Three paths. If the service's a() is true, the service shows the ad and views are
            // restored on close. If p() is false, the listener is called at once without hiding
            // anything. Otherwise a house dialog is shown. The listener may be null.
            if (a().a()) {
                d_2.j();
                a().a(tag, new com.badlogic.gdx.f.a_2() {
                    {
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    }

                    @Override
                    public void a() {
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        d_2.k();
                        if (listener != null) listener.a();
                    }
                });
            } else if (!p()) {
                if (listener != null) listener.a();
            } else {
                d_2.j();
                com.badlogic.gdx.d.HouseAdDialog dlg = new com.badlogic.gdx.d.HouseAdDialog(tag);
                dlg.a(new com.badlogic.gdx.f.b_2() {
                    {
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                    }

                    @Override
                    public void a(Object result) {
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        // The dialog result is cast to ToggleDialog, so a result of any other type
                        // throws ClassCastException.
                        a((com.badlogic.gdx.game.ToggleDialog) result);
                    }

                    public void a(com.badlogic.gdx.game.ToggleDialog result) {
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
                        d_2.k();
                        if (listener != null) listener.a();
                    }
                });
                // The dialog is registered with PopupManager before it is shown.
                com.badlogic.gdx.ui.PopupManager.d().a(dlg);
                dlg.show();
            }
    }

    public static void l() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        com.badlogic.gdx.t.c_2.f();
        com.badlogic.gdx.t.c_2.e();
    }

    public static void b(String tag) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a().b(tag);
    }

    public static void m() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a().k();
    }

    public static boolean n() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return com.badlogic.gdx.t.c_2.a();
    }

    public static boolean o() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return com.badlogic.gdx.t.c_2.b();
    }

    public static boolean p() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Requires both t.c_2.c() and t.f.b(). When this is false, a(tag, listener) skips the
        // house dialog.
        return com.badlogic.gdx.t.c_2.c() && com.badlogic.gdx.t.f.b();
    }

    public static boolean q() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (e()) {
            // The flag is set only when e() allows the banner. When that check fails, the flag
            // keeps its previous value.
            a = true;
            com.badlogic.gdx.t.AdSettings.adHandler.showBannerAdView();
            return true;
        }
        return false;
    }

    public static boolean r() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if (d()) {
            b_4 = true;
            com.badlogic.gdx.t.AdSettings.adHandler.showNativeAdView();
            return true;
        }
        return false;
    }

    public static void s() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // The flag is cleared unconditionally, even if the banner was never shown.
        a = false;
        com.badlogic.gdx.t.AdSettings.adHandler.hideBannerAdView();
    }

    public static void t() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        b_4 = false;
        com.badlogic.gdx.t.AdSettings.adHandler.hideNativeAdView();
    }

    public static void a(com.badlogic.gdx.p.b_2 listener) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Forwards the listener to q.e_2.h.
        com.badlogic.gdx.q.e_2.h.a(listener);
    }

    public static void u() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        CornerGesture.b();
    }

    protected static void v() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        com.badlogic.gdx.v.a.e_2 img = l.a();
        com.badlogic.gdx.v.a.b.f group = l.b();
        img.a(group);
        // Sizes the image to the group's s_() and j() values before adding it to the stage.
        img.a(group.s_(), group.j());
        com.badlogic.gdx.ui.GameGlobals.stage.b(img);
        img.a(Actions.a(Actions.c(2f), Actions.a(0.3f),
                Actions.a()));
        l.c(group);
        int[] codes = new int[] {0x44,0x66,0x78,0x68,0x70,0x74,0x76,0x27,0x6a,0x82,0x44,0x15,0x58,0x76,0x83,
                0x2f,0x5a,0x7a,0x73,0x1d,0x5f,0x8a,0x6f,0x86,0x8d,0x60,0x7b,0x88,0x81};

        StringBuilder text = new StringBuilder();

        // Each character is its table code minus its index, so the string has one character per
        // table entry.
        for (int i = 0; i < codes.length; ++i) {
            text.append((char)(codes[i] - i));
        }

        // The title is created at size 40, then coloured, passed 1 through c(), added to the image
        // and finally given to l.a together with the image.
        i title = l.a(text.toString(), 40f);
        title.a(new com.badlogic.gdx.graphics.b_2(0xffa500ff));
        title.c(1);
        img.a(title);
        l.a(title, img);
    }
}
