// Stand-in for Play In-App Review's ReviewManagerFactory: hands out the project's own review.ReviewManager.
package com.google.android.play.core.review;

import android.content.Context;

import review.ReviewManager;

public final class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
