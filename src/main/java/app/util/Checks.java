/*
 * Static helpers that turn a missing value into a NullPointerException or IllegalStateException
 * naming it, plus null-safe comparisons.
 */
package app.util;

/**
 * Null checks and comparisons used by the game's screens.
 */
public final class Checks {

    public static void checkParam(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkValue(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    /**
     * Always throws: the named property was read before it was set.
     */
    public static void missing(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean areSame(Object a, Object b) {
        // Null-safe: two nulls are equal, and a null and a value are not.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * True for no value and for Float.MAX_VALUE, the "no classic time" value.
     */
    public static boolean isNoTime(Float value) {
        // The null test runs first because comparing with Float.MAX_VALUE unboxes value.
        return value == null || value == Float.MAX_VALUE;
    }
}
