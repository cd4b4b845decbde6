// Stand-in for Play In-App Review's service callback (obfuscated name): the Play Store's answer would complete the request's task; the Play Store is absent here.
package com.google.android.play.core.review;

import review.ReviewManager;
import tasks.TaskCompletionSource;

public final class c_2 {

    public final ReviewManager manager;
    public final TaskCompletionSource source;

    public c_2(ReviewManager manager, TaskCompletionSource source) {
        this.manager = manager;
        this.source = source;
    }
}
