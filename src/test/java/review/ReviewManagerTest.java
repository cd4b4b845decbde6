/*
 * Checks the review request from ReviewManagerFactory under Robolectric in two setups: with no
 * Play Store package installed, and with the store installed and its InAppReviewService binding
 * answered by a local Binder. In the first, the task has already failed with a ReviewException
 * when it is returned. In the second, the request reaches the service only after the main looper
 * idles, and the RemoteException the service throws fails the task.
 */
package review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.ReviewServiceCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stream.InAppReviewService;
import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class ReviewManagerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void withoutThePlayStoreTheRequestFailsWithReviewError() {
		TaskResult<ReviewInfo> task = ReviewManagerFactory.create(app).requestReviewFlow();
		List<TaskResult<ReviewInfo>> completed = new ArrayList<>();
		// The listener is added after the failure, yet it is called exactly once, because the task
		// has already completed.
		task.addOnCompleteListener(completed::add);

		assertEquals(1, completed.size());
		assertFalse(task.isSuccessful());
		assertTrue(task.getException() instanceof ReviewException);
		// The message must match exactly, including the error code and the reference suffix.
		assertEquals("Review Error(-1): The Play Store app is either not installed or not the official version."
						+ " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#PLAY_STORE_NOT_FOUND)",
				task.getException().getMessage());
	}

	@Test
	public void withThePlayStoreTheRequestReachesItsServiceAndABinderFailureFailsTheTask() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		// Installing a package with this name is what makes the store count as present.
		shadowOf(app.getPackageManager()).installPackage(store);
		List<String> requested = new ArrayList<>();
		Binder binder = new Binder();
		// attachInterface makes queryLocalInterface for DESCRIPTOR return this object, so a client
		// bound to this binder can get the implementation directly.
		binder.attachInterface(new InAppReviewService() {
			@Override
			public void requestInAppReview(String packageName, Bundle extras, ReviewServiceCallback callback) throws RemoteException {
				requested.add(packageName);
				// Records which package asked and then throws, as a service that has died would.
				throw new RemoteException("service died");
			}

			@Override
			public IBinder asBinder() {
				return binder;
			}
		}, InAppReviewService.DESCRIPTOR);
		// Robolectric gives this binder to any bindService call for that component.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "InAppReviewService"), binder);

		TaskResult<ReviewInfo> task = ReviewManagerFactory.create(app).requestReviewFlow();
		// Nothing has run before the looper is idled, so the task has no exception yet.
		assertNull(task.getException());
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of(app.getPackageName()), requested);
		assertFalse(task.isSuccessful());
		// The task does not fail with the RemoteException itself; that exception is the cause of
		// the task's exception.
		assertTrue(task.getException().getCause() instanceof RemoteException);
	}
}
