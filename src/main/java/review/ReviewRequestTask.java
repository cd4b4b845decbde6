/*
 * Runs one review-info request against the bound remote service, passing the package name and
 * fresh request extras. A remote failure is routed into the completion source.
 */
package review;

import android.os.Bundle;
import android.os.RemoteException;

import bundle.RequestExtras;

import stream.InAppReviewService;
import stream.RemoteTask;

import tasks.TaskCompletionSource;

public final class ReviewRequestTask extends RemoteTask {

	public final ReviewManager manager;
	public final TaskCompletionSource listener;

	public ReviewRequestTask(ReviewManager manager, TaskCompletionSource taskSource, TaskCompletionSource listener) {
		super(taskSource);
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// Assumes reviewService is set, which requestReviewFlow checks before creating this
			// task.
			InAppReviewService service = (InAppReviewService)this.manager.reviewService.service;
			String packageName = this.manager.packageName;
			Bundle extras = RequestExtras.create();
			TaskCompletionSource resultSource = this.listener;
			service.requestInAppReview(packageName, extras, new com.google.android.play.core.review.ReviewServiceCallback(this.manager, resultSource));
		} catch (RemoteException e) {
			ReviewManager.LOGGER.error(e,"error requesting in-app review for %s",this.manager.packageName);
			this.listener.setException(new RuntimeException(e));
		}
	}
}
