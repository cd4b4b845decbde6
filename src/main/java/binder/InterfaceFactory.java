package binder;

import android.os.IBinder;

import stream.InAppReviewService;

/**
 * Turns the review service's binder into its interface.
 */
public final class InterfaceFactory {

	public static final InterfaceFactory INSTANCE = new InterfaceFactory();

	public final InAppReviewService asInterface(IBinder binder) {
		return (InAppReviewService) binder.queryLocalInterface(InAppReviewService.DESCRIPTOR);
	}
}
