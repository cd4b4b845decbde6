/*
 * Builds the start screen with three entry rows, hides the rows whose RemoteConfig.config flags
 * are 0, and sends each tap to an AdHelper navigation method. When live_status is 0, a
 * non-cancelable dialog shows the configured text, and its button calls AdHelper.rating. Native
 * and banner ad slots load last, each inside its own try block so a failed ad load leaves the
 * screen usable.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

public class navratriStartActivity extends AppCompatActivity {
    public RelativeLayout wallpaperRelative;
    public RelativeLayout vdcallRelative;
    public RelativeLayout stickerRelative;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_start);
        wallpaperRelative = findViewById(R.id.relative_wallpaper);
        vdcallRelative = findViewById(R.id.vdcall_nu_relative);
        stickerRelative = findViewById(R.id.stick_nu_relative);
        String my_data = "AppTimeHandler.SHARED_PREFERENCE";
        SharedPreferences save_preference = getSharedPreferences(my_data, MODE_PRIVATE);
        boolean b = save_preference.getBoolean("AppTimeHandler.SP_CONDITIONS", false);
        // A live_status of 0 means the dialog is shown on every creation of this screen.
        if (RemoteConfig.config.getLive_status() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(navratriStartActivity.this);
            // A null listener is given here because the real click handler is attached after the
            // dialog is shown.
            builder.setPositiveButton(RemoteConfig.config.getLive_status_btn_text(), null);
            builder.setTitle(R.string.app_name);
            builder.setMessage(RemoteConfig.config.getNotlive_text());
            AlertDialog alertDialog = builder.create();
            // The positive button only exists once the dialog is shown, so its listener is set in
            // OnShowListener; replacing the button's click listener also removes the default
            // dismiss on click.
            alertDialog.setOnShowListener(dialog -> {
                Button posButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                posButton.setOnClickListener(v -> AdHelper.getInstance().rating());
            });
            // Since it cannot be cancelled and the button does not dismiss it, the dialog stays
            // over the screen.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
        // Only a value of 0 hides a row; any other value leaves it visible.
        if (RemoteConfig.config.getSticker_btn_on_off() == 0) {
            stickerRelative.setVisibility(View.GONE);
        }
        if (RemoteConfig.config.getStartbtn_on_off() == 0) {
            vdcallRelative.setVisibility(View.GONE);
        }
        if (RemoteConfig.config.getWallpaper_btn_on_off() == 0) {
            wallpaperRelative.setVisibility(View.GONE);
        }
        vdcallRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination depends on the next and third screen flags in that order, and
                // navratri_other_page is used when both are off.
                if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_call_page(navratriStartActivity.this);
                } else if(RemoteConfig.config.getThirdscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_all_wall_page(navratriStartActivity.this);
                }else {
                    AdHelper.getInstance().navratri_other_page(navratriStartActivity.this);
                }
            }
        });
        stickerRelative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AdHelper.getInstance().navratri_letter_page(navratriStartActivity.this);
            }
        });
        wallpaperRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.getInstance().navratri_gift_page(navratriStartActivity.this);
            }
        });
        try {
            FrameLayout facebook_native_placeholder = findViewById(R.id.other_network_native);
            RelativeLayout adaptivefacebooknative = findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_main_native);
            // Both containers are made visible before the load, so the native slot takes up space
            // even if the ad never arrives.
            facebook_native_placeholder.setVisibility(View.VISIBLE);
            adaptivefacebooknative.setVisibility(View.VISIBLE);
            AdHelper.getInstance().loadNativeAd(this, facebook_native_placeholder, nativeAdLayout);
        } catch (Exception ignored) {
        }
        try {
            // The banner is requested only when this flag is exactly 1, and any exception, such as
            // a missing view, is swallowed.
            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout bannerad_placeholder = findViewById(R.id.niche_adeli_native);
                AdHelper.getInstance().loadBannerAd(this, bannerad_placeholder);
            }
        } catch (Exception ignored) {
        }
    }
}
