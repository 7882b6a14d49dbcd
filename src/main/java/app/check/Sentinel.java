package app.check;

/**
 * Probe stub: {@code pulse} does nothing and {@code isArmed()} always returns false.
 * Its callers also use it under the other names below, each one doing what {@code pulse} or {@code isArmed} does.
 */
public class Sentinel {
    public static void pulse(int tag) {}
    public static boolean isArmed() { return false; }

    public static void mark(int tag) { pulse(tag); }
    public static void record(int tag) { pulse(tag); }
    public static void report(int tag) { pulse(tag); }
    public static void signal(int tag) { pulse(tag); }
    public static boolean check() { return isArmed(); }
    public static boolean isActive() { return isArmed(); }
    public static boolean isEnabled() { return isArmed(); }
    public static boolean probe() { return isArmed(); }
    public static boolean state() { return isArmed(); }
}
