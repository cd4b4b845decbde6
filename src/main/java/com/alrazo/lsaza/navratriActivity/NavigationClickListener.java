package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.view.View;

import com.alrazo.lsaza.navratrifragment.navratriStickerActivity;

import app.ads.AdHelper;
import app.ui.CallFragment;

/**
 * action picks the branch, and target must be of that branch's type or the cast throws
 * ClassCastException.
 */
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
                int i = navratriCalling.DEFAULT_VALUE;
                try {
                    // Playback is stopped before finishing.
                    caller.vd.stopPlayback();
                    caller.finish();

                    // Called with a null intent after the caller has finished. Any exception here
                    // is swallowed by the catch.
                    AdHelper.startWithAd(caller, null, true);
                } catch (Exception exception) {
                }
                break;
            case 1:
                final navratriNextActivity context1 = (navratriNextActivity) target;
                int initialValue = context1.initialValue;

                navratriNextActivity navratriNextActivity = context1;

                navratriNextActivity _context = navratriNextActivity;

                // Branches 1 and 2 open the same sticker screen from different activities.
                AdHelper.startWithAd(_context, new Intent(_context, navratriStickerActivity.class), true);
                break;

            case 2:
                final navratriStartActivity context = (navratriStartActivity) target;
                int zeroValue = context.zeroValue;

                navratriStartActivity navratriStartActivity = context;

                navratriStartActivity _context1 = navratriStartActivity;
                AdHelper.startWithAd(_context1, new Intent(_context1, navratriStickerActivity.class), true);
                break;

            // Covers any action other than 0 to 2. The fragment must be attached, since
            // getActivity supplies the context.
            default:
                CallFragment fragment = (CallFragment) target;
                int d = CallFragment.DEFAULT_POSITION;

                CallFragment callFragment = fragment;

                Intent intent = new Intent(callFragment.getActivity(), navratriQuizoptionActivity.class);
                AdHelper.startWithAd(callFragment.getActivity(), intent, true);
                break;
        }

    }
}
