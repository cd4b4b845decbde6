/*
 * Entry point for asking the device's store service for in-app review information. The constructor
 * prepares a ServiceConnector only when ServiceAvailability allows it. requestReviewFlow then
 * hands a ReviewRequestTask to that connector and returns the task that a TaskCompletionSource
 * completes.
 */
package review;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.play.core.review.ReviewInfo;

import binder.InterfaceFactory;

import app.stream.Logger;
import stream.ServiceAvailability;
import stream.ServiceConnector;

import tasks.TaskCompletionSource;
import tasks.TaskResult;

@SuppressLint("RestrictedApi")
public final class ReviewManager {

	/**
	 * Shared with ReviewRequestTask for logging remote failures.
	 */
	public static final Logger LOGGER = new Logger("ReviewService");
	public final String packageName;
	@Nullable
	@VisibleForTesting
	public ServiceConnector reviewService;

	public ReviewManager(Context context) {
		this.packageName = context.getPackageName();
		// When the service is unavailable, reviewService stays null, and requestReviewFlow then
		// fails at once.
		if(ServiceAvailability.isAvailable(context)) {
			// The intent names both the bind action and the target package, so it resolves within
			// that package.
			Intent intent = (new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")).setPackage("com.android.vending");
			this.reviewService = new ServiceConnector(context,LOGGER,"com.google.android.finsky.inappreviewservice.InAppReviewService",intent,InterfaceFactory.INSTANCE);
		}

	}

	/**
	 * Fails at once with a ReviewException when the service is unavailable; otherwise the service's
	 * answer completes the task.
	 */
	public final TaskResult<ReviewInfo> requestReviewFlow() {
		TaskCompletionSource<ReviewInfo> source = new TaskCompletionSource<>();
		if(this.reviewService == null) {
			source.setException(new ReviewException());
		} else {
			// The same source is passed as the task's source and as its listener, so whichever
			// path finishes it completes the one returned task.
			this.reviewService.execute(new ReviewRequestTask(this, source, source));
		}
		return source.getTask();
	}

	/**
	 * The Play Store decides whether a review dialog shows; the task completes either way.
	 */
	public final TaskResult<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
		TaskCompletionSource<Void> source = new TaskCompletionSource<>();
		source.setResult(null);
		return source.getTask();
	}
}
