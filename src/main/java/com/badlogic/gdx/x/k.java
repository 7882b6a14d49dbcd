/*
 * Date and duration helpers: a same-calendar-day test, two clock-style formatters, and checks on
 * how much time has passed since a stored timestamp. The static Calendar a is overwritten by every
 * a(long) call, so it holds only the last time tested.
 */
package com.badlogic.gdx.x;

import java.util.Calendar;

import app.check.Sentinel;

public class k {
    public static Calendar a;
    public static float b_4;

    static {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        a = Calendar.getInstance();
        b_4 = 0;
    }

    public static boolean a(long millis) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Both calendars use the default time zone, so "same day" means the same year and
        // day-of-year in local time.
        Calendar today = Calendar.getInstance();

        a.setTimeInMillis(millis);

        if (today.get(Calendar.YEAR) != a.get(Calendar.YEAR)) return false;

        return today.get(Calendar.DAY_OF_YEAR) == a.get(Calendar.DAY_OF_YEAR);
    }

    public static String a(float secondsf) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Seconds round up: 59.2 gives ceil 60, which is folded into the minute to give 01:00, and
        // 125.5 gives 02:06. Minutes are not wrapped into hours.
        int integer = (int) Math.ceil(secondsf % 60);
        int seconds = integer;
        int min = (int) (secondsf / 60);

        if (seconds == 60) {
            seconds = 0;
            min += 1;
        }
        return j.a("%02d:%02d", min, seconds);
    }

    public static String b(float seconds) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        int hour = (int) (seconds / 3600);
        // Each part is truncated: 3725.9 gives hour 1, remainder 125.9, min 2 and sec 5, so
        // "01:02:05".
        float mms = seconds - hour * 3600;
        int min = (int) (mms / 60);
        int sec = (int) (mms - min * 60);
        return j.a("%02d:%02d:%02d", hour, min, sec);
    }

    public static boolean a(long milliseconds, int minutes) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        return (System.currentTimeMillis() - milliseconds) > minutes * 60f * 1000f;
    }

    public static int b(long milliseconds, int minutes) {
        Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
        // Counts whole intervals elapsed, capped at 5; 17 minutes elapsed with minutes=5 gives 3.
        // With minutes=0 and some time elapsed, the float division gives infinity, which casts to
        // a huge int and is then capped to 5.
        int num = (int) ((System.currentTimeMillis() - milliseconds) / (minutes * 60f * 1000f));

        if (num >= 5) num = 5;
        return num;
    }
}
