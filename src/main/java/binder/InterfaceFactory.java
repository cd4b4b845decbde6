/*
 * Single shared converter from a binder to the review service interface.
 */
package binder;

import android.os.IBinder;

import stream.InAppReviewService;

/**
 * Turns the review service's binder into its interface; null when the binder holds none in this
 * process.
 */
public final class InterfaceFactory {

	public static final InterfaceFactory INSTANCE = new InterfaceFactory();

	public final InAppReviewService asInterface(IBinder binder) {
		// A local object of another type throws ClassCastException; a remote binder gives null.
		return (InAppReviewService) binder.queryLocalInterface(InAppReviewService.DESCRIPTOR);
	}
}
