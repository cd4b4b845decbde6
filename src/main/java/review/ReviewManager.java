package review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import binder.InterfaceFactory;

import app.stream.IntentHandler;
import stream.ServiceAvailability;
import stream.ServiceConnector;

@SuppressLint("RestrictedApi")
public final class ReviewManager {

	public static final IntentHandler LOGGER = new IntentHandler("ReviewService");
	public final String packageName;
	@Nullable
	@VisibleForTesting
	public ServiceConnector reviewService;

	public ReviewManager(Context context) {
		this.packageName = context.getPackageName();
		// reviewService stays null when the service is unavailable, so callers must check it
		// before use.
		if(ServiceAvailability.isAvailable(context)) {
			// setPackage makes the bind intent explicit, limiting it to that one package.
			Intent intent = (new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")).setPackage("com.android.vending");
			this.reviewService = new ServiceConnector(context,LOGGER,"com.google.android.finsky.inappreviewservice.InAppReviewService",intent,InterfaceFactory.INSTANCE);
		}

	}
}
