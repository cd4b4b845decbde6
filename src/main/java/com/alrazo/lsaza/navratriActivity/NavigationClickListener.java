/*
 * Sends taps to different screens based on action. Action 0 stops the navratriCalling video,
 * finishes that screen and calls AdHelper with no intent. Actions 1 and 2 open the sticker screen
 * from the next or start screen, and any other value opens the quiz option screen from a
 * CallFragment's host activity. Every navigation passes true to startWithAd.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;

import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;

import app.ads.AdHelper;
import app.ui.CallFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public NavigationClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            case 0:
                final navratriCalling caller = (navratriCalling) target;
                try {
                    // All three steps share one silent catch, so if stopPlayback throws, finish
                    // and the AdHelper call are both skipped.
                    caller.vd.stopPlayback();
                    caller.finish();

                    AdHelper.startWithAd(caller, null, true);
                } catch (Exception exception) {
                }
                break;
            case 1:
                final navratriNextActivity nextActivity = (navratriNextActivity) target;

                AdHelper.startWithAd(nextActivity, new Intent(nextActivity, navratriStickerActivity.class), true);
                break;

            case 2:
                final navratriStartActivity context = (navratriStartActivity) target;
                AdHelper.startWithAd(context, new Intent(context, navratriStickerActivity.class), true);
                break;

            default:
                CallFragment callFragment = (CallFragment) target;

                // Needs the fragment to be attached; getActivity supplies both the intent's
                // context and the activity handed to AdHelper.
                Intent intent = new Intent(callFragment.getActivity(), navratriQuizoptionActivity.class);
                AdHelper.startWithAd(callFragment.getActivity(), intent, true);
                break;
        }

    }
}
