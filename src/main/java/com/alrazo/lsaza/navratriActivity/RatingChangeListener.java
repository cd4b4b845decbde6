/*
 * Ignores every rating change; the stars picked in the rating dialog are not kept here.
 */
package com.alrazo.lsaza.navratriActivity;

import android.widget.RatingBar;

public final class RatingChangeListener
implements RatingBar.OnRatingBarChangeListener {
  @Override
  public final void onRatingChanged(RatingBar ratingBar,
      float rating, boolean fromUser) {}
}
