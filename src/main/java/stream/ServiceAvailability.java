/*
 * Checks for the Play Store package by asking PackageManager for its info. A NameNotFoundException
 * means the package is absent and yields false.
 */
package stream;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The review service lives in the Play Store app, so it is available only where that app is
 * installed.
 */
public final class ServiceAvailability {

	public static boolean isAvailable(Context context) {
		try {
			// Flags 0 asks only for the basic package info; the returned value is unused, because
			// only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo("com.android.vending", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
