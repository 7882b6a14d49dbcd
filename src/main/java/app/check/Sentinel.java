package app.check;

/**
 * Probe stub: {@code pulse} does nothing and {@code isArmed()} always returns false.
 */
public class Sentinel {
    public static void pulse(int tag) {}
    public static boolean isArmed() { return false; }
}
