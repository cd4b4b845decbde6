// Stand-in for Meta Audience Network's AdSettings: there is no ad network here, so a test device changes nothing.
package com.facebook.ads;

public final class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
