// Stand-in for Play In-App Review's ReviewInfo: the Play Store's permission to show a review flow (never granted here, as the Play Store is absent).
package com.google.android.play.core.review;

public final class ReviewInfo {
}
