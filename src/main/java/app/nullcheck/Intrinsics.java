/*
 * Checks a parameter for null and throws an IllegalArgumentException naming the calling class,
 * method and parameter. checkNotNull hands off to throwNullParameter, which reads the caller from
 * the thread's stack and builds the message. It then strips this class's frames from the
 * exception's trace, so the trace starts at the caller.
 */
package app.nullcheck;

import java.util.Arrays;

public class Intrinsics {

    private Intrinsics() {
    }

    /**
     * Throws IllegalArgumentException with a descriptive message if value is null.
     *
     * @param value     the value to check
     * @param paramName name of the parameter for the error message
     */
    public static void checkNotNull(Object value, String paramName) {
        if (value == null) {
            throwNullParameter(paramName);
        }
    }

    private static void throwNullParameter(String paramName) {
        // Index 0 is getStackTrace itself, 1 is throwNullParameter and 2 is checkNotNull, so index
        // 3 is the method that called checkNotNull.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        String className = caller.getClassName();
        String methodName = caller.getMethodName();
        IllegalArgumentException e = new IllegalArgumentException(
            "Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + paramName);
        throw trimToCaller(e);
    }

    private static <T extends Throwable> T trimToCaller(T throwable) {
        return trimStackAbove(throwable, Intrinsics.class.getName());
    }

    /**
     * Keeps only the frames after the last one from frameworkClassName: [Intrinsics, Intrinsics,
     * Caller, Main] becomes [Caller, Main]. With no match, i stays -1 and the whole trace is kept.
     */
    static <T extends Throwable> T trimStackAbove(T throwable, String frameworkClassName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int n = stackTrace.length;
        int i = -1;
        for (int j = 0; j < n; j++) {
            if (frameworkClassName.equals(stackTrace[j].getClassName())) {
                i = j;
            }
        }
        int start = i + 1;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, start, n));
        return throwable;
    }
}
