/*
 * Shows a menu of four tiles (video call, quiz, piano, sticker) with native ads. The quiz, piano
 * and sticker tiles are hidden when their remote config flag is 0, while the video call tile
 * always shows. The two ad blocks sit in separate try blocks, so a failure in one does not stop
 * the other.
 */
package com.alrazo.lsaza.navratriActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

public class navratriNextActivity extends AppCompatActivity {
    public final static int initialValue = 0;
    public RelativeLayout stickerButton, quizButton, vdCallButton, pianoButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_next);
        vdCallButton = (RelativeLayout) findViewById(R.id.vdcall_nu_relative);
        quizButton = (RelativeLayout) findViewById(R.id.quiz_nu_btn);
        stickerButton = (RelativeLayout) findViewById(R.id.stick_nu_relative);
        pianoButton = (RelativeLayout) findViewById(R.id.piano);

        if (RemoteConfig.config.getQuiz_button_on_off() == 0) {
            quizButton.setVisibility(View.GONE);
        }

        if (RemoteConfig.config.getPiano_btn_on_off() == 0) {
            pianoButton.setVisibility(View.GONE);
        }

        if (RemoteConfig.config.getSticker_btn_on_off() == 0) {
            stickerButton.setVisibility(View.GONE);
        }


        // Listeners are set even on hidden tiles; a GONE view takes no clicks, so they only act
        // when the tile is shown.
        vdCallButton.setOnClickListener(new ReminderClickListener(this, initialValue));
        quizButton.setOnClickListener(new MainClickListener(this, initialValue));
        pianoButton.setOnClickListener(new ChoiceClickListener(this, initialValue));
        // Kind 1 here, while the call screen's end button uses kind 0 of the same listener.
        stickerButton.setOnClickListener(new NavigationClickListener(this, 1));

        try {
            FrameLayout facebook_native_add;
            facebook_native_add = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout nativeContainer = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout adView = findViewById(R.id.facebook_main_native);
            // Both containers are made visible before the ad request and stay visible if it
            // throws.
            facebook_native_add.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.VISIBLE);
            AdHelper.init();
            AdHelper.showNative(this, facebook_native_add, adView);
        } catch (Exception e) {

        }

        try {
            // The bottom ad loads only when the flag is 1; any exception here is dropped.
            if ( RemoteConfig.config.getSecond_bottom_native_on_off()  == 1) {
                FrameLayout google_niche_add = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.init();
                AdHelper.showBottomNative(this, google_niche_add);

            }
        } catch (Exception e) {

        }

    }
}
