/*
 * Static string helpers: a literal splitter that trims trailing empty pieces, and an int parser
 * that falls back to a default.
 */
package com.badlogic.gdx.t;

import app.check.Sentinel;

import java.util.ArrayList;

public class a_2 {
    // Splits on the separator and drops trailing empty parts; null for null input or an empty separator.
    public static String[] a(String str, String splitText){
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if(str == null || splitText == null || splitText.length() == 0){
            return null;
        }
        int index;
        int oldIndex = 0;
        ArrayList<String> arr = new ArrayList<String>();
        // Matches the separator with indexOf, not as a regex, and keeps leading and inner empty
        // pieces; e.g. a("a,,b,,", ",") gives a, empty, b.
        while ((index = str.indexOf(splitText, oldIndex)) >= 0){
            arr.add(str.substring(oldIndex, index));
            oldIndex = index + splitText.length();
        }
        arr.add(str.substring(oldIndex));
        for(int i = arr.size() - 1; i >= 0; --i){
            if(arr.get(i).length() == 0){
                arr.remove(i);
            }else{
                break;
            }
        }
        return arr.toArray(new String[0]);
    }

    public static int a(String s, int defaultValue){
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        if(s == null){
            return defaultValue;
        }
        try {
            // Any parse failure, including empty or out-of-range text, returns the default.
            return Integer.parseInt(s);
        }catch (Exception e){
            return defaultValue;
        }
    }
}
