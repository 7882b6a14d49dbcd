/*
 * Scans the public fields of the running application object for strings that start with the value
 * of d_2.a(""). It closes the app unless at least one such string is found and every such string
 * holds one of the numbers tested in isMarked.
 */
package com.badlogic.gdx.ui;

import app.check.Sentinel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.x.d_2;

import java.lang.reflect.Field;

/**
 * Exits the application unless one of its public string fields carries an expected marker.
 */
public class IntegrityCheck {

    public static void verify() {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // With no application yet there is nothing to check and no exit.
        if (Gdx.app == null) return;
        boolean allValid = true;
        boolean matchFound = false;
        try {
            Field[] fields = Gdx.app.getClass().getFields();
            for (Field f : fields) {
                try {
                    // Passing a Class as the target yields a value only for static fields.
                    // Instance fields, non-String values and null values throw, and the empty
                    // catch skips them.
                    String value = (String) f.get(String.class);
                    if (value.startsWith(d_2.a(""))) {
                        boolean marked = isMarked(value);
                        allValid &= value.startsWith(d_2.a("")) & marked;
                        matchFound = true;
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
        }
        // Either no matching field or any matching field that fails isMarked ends the app.
        if (!matchFound) {
            Gdx.app.exit();
        }
        if (!allValid) {
            Gdx.app.exit();
        }
    }

    public static boolean isMarked(String s) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Each number is turned into its decimal text and searched for anywhere in the string.
        return s.contains(1785666438878271L + "") || s.contains(2091981675947677L + "") || s.contains(1460633500899725L + "");
    }
}
