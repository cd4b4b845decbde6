// Stand-in for an R8-outlined helper (obfuscated name): the current time in milliseconds.
package android.support.v4.media;

public final class a_2 {

    public static long a() {
        return System.currentTimeMillis();
    }
}
