// Stand-in for SafeDK's BrandSafetyUtils: there is no ad-click reporting here, so it records nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
