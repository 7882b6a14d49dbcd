// Stand-in for libGDX's Preferences under its shrunk name (o_2): kept in Android's SharedPreferences.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class o_2 {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor edit;

    public o_2(SharedPreferences prefs) { this.prefs = prefs; }

    private SharedPreferences.Editor editor() {
        if (edit == null) edit = prefs.edit();
        return edit;
    }

    /** putInteger */
    public o_2 a(String key, int value) { editor().putInt(key, value); return this; }

    /** putBoolean */
    public o_2 a(String key, boolean value) { editor().putBoolean(key, value); return this; }

    /** getBoolean */
    public boolean a(String key) { return b(key, false); }

    /** getInteger */
    public int b(String key) { return b(key, 0); }

    public int b(String key, int defValue) { return prefs.getInt(key, defValue); }

    public boolean b(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }

    /** flush */
    public void a() {
        if (edit != null) edit.commit();
        edit = null;
    }
}
