// Stand-in for Play In-App Review's service callback: the Play Store's answer would complete the request's task; the Play Store is absent here.
package com.google.android.play.core.review;

import review.ReviewManager;
import tasks.TaskCompletionSource;

public final class ReviewServiceCallback {

    public final ReviewManager manager;
    public final TaskCompletionSource source;

    public ReviewServiceCallback(ReviewManager manager, TaskCompletionSource source) {
        this.manager = manager;
        this.source = source;
    }
}
