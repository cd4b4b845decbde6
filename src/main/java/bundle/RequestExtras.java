/*
 * Builds a new, empty extras Bundle on every call.
 */
package bundle;

import android.os.Bundle;

/**
 * Extras sent with a review request; the request needs none.
 */
public final class RequestExtras {

	public static Bundle create() {
		return new Bundle();
	}
}
