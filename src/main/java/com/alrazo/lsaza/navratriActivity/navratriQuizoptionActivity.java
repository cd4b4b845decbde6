/*
 * Offers two quiz choices, a question-and-answer quiz and a word quiz, each opened through its own
 * click listener, with a native ad and an optional bottom ad. Back leaves through
 * navratriMainActivity instead of returning to whatever screen was underneath.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.safedk.android.utils.Logger;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

public class navratriQuizoptionActivity extends AppCompatActivity {
    public final static int initialValue = 0;
    public RelativeLayout qaQuizLayout, wordQuizLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_quizoption);
        qaQuizLayout = (RelativeLayout) findViewById(R.id.qaquiz);
        wordQuizLayout = (RelativeLayout) findViewById(R.id.wordquiz);
        // Both listeners get this activity and initialValue 0.
        qaQuizLayout.setOnClickListener(new ActivityNavigationClickListener(this, initialValue));
        wordQuizLayout.setOnClickListener(new WordQuizClickListener(this, initialValue));

        try {
            FrameLayout facebook_native_add;
            facebook_native_add = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout nativeContainer = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout adView = findViewById(R.id.facebook_main_native);
            // The containers are shown before the ad call and stay shown if it throws.
            facebook_native_add.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.VISIBLE);
            AdHelper.init();
            AdHelper.showNative(this, facebook_native_add, adView);
        } catch (Exception e) {

        }
        try {
            if ( RemoteConfig.config.getSecond_bottom_native_on_off()  == 1) {
                FrameLayout google_niche_add = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.init();
                AdHelper.showBottomNative(this, google_niche_add);

            }
        } catch (Exception e) {

        }
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed already finishes this activity; the main screen is then started with
        // a plain intent from this context, and that intent is never null here.
        super.onBackPressed();
        Intent intent = new Intent(navratriQuizoptionActivity.this, navratriMainActivity.class);
        startActivitySafely(this, intent);
        finish();
    }
}
