/*
 * Binder interface of the Play Store review service, matched by DESCRIPTOR. A review request
 * returns nothing; its answer arrives later through the callback, while a RemoteException means
 * the call itself failed.
 */
package stream;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.play.core.review.ReviewServiceCallback;

/**
 * The Play Store's in-app review service; its answer reaches the callback.
 */
public interface InAppReviewService extends IInterface {

	String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";

	void requestInAppReview(String packageName, Bundle extras, ReviewServiceCallback callback) throws RemoteException;
}
