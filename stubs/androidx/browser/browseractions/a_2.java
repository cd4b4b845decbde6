// Stand-in for an R8-outlined helper (obfuscated name): appends four strings and returns the builder's text.
package androidx.browser.browseractions;

public final class a_2 {

    public static String c(StringBuilder sb, String s1, String s2, String s3, String s4) {
        return sb.append(s1).append(s2).append(s3).append(s4).toString();
    }
}
