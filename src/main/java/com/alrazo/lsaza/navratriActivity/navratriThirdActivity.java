/*
 * Shows four game-style buttons, each opening a page picked from RemoteConfig.config flags through
 * AdHelper, then fills up to three ad slots. Three buttons check the fourth screen flag first,
 * then the next screen flag, and otherwise fall back to a shared letter page. The tilt button
 * checks only the fourth screen flag. The first native slot always loads, while the second native
 * slot and the banner each depend on their own flag.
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

public class navratriThirdActivity extends AppCompatActivity {
    public FrameLayout classicButton;
    public FrameLayout arcadeButton;
    public FrameLayout rainingButton;
    public FrameLayout tiltButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hppyactivity_third);
        classicButton = findViewById(R.id.btn_classic);
        arcadeButton = findViewById(R.id.btn_arcade);
        rainingButton = findViewById(R.id.btn_raining);
        tiltButton = findViewById(R.id.btn_tilt);
        classicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fourthscreen at 0 and nextscreen at 1, the classic button opens
                // navratri_game_page; with fourthscreen at 1, the nextscreen value is not checked.
                if (RemoteConfig.config.getFourthscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_letter_four_page(navratriThirdActivity.this);
                } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_game_page(navratriThirdActivity.this);
                } else {
                    // The classic, arcade and raining buttons all fall back to this same page when
                    // both flags are off.
                    AdHelper.getInstance().navratri_letter_another_page(navratriThirdActivity.this);
                }
            }
        });
        arcadeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RemoteConfig.config.getFourthscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_letter_five_page(navratriThirdActivity.this);
                } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_greetings_page(navratriThirdActivity.this);
                } else {
                    AdHelper.getInstance().navratri_letter_another_page(navratriThirdActivity.this);
                }

            }
        });
        rainingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RemoteConfig.config.getFourthscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_letter_six_page(navratriThirdActivity.this);
                } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                    AdHelper.getInstance().navratri_cards_page(navratriThirdActivity.this);
                } else {
                    AdHelper.getInstance().navratri_letter_another_page(navratriThirdActivity.this);
                }
            }
        });
        tiltButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RemoteConfig.config.getFourthscreen_on_off() == 1) {
                    // Tilt ignores the next screen flag, so when fourthscreen is not 1 it always
                    // opens the wallpaper page.
                    AdHelper.getInstance().navratri_letter_seven_page(navratriThirdActivity.this);
                } else {
                    AdHelper.getInstance().navratri_wallpaper_page(navratriThirdActivity.this);
                }
            }
        });
        try {
            FrameLayout facebook_native_placeholder = findViewById(R.id.other_network_native);
            RelativeLayout adaptivefacebooknative = findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = findViewById(R.id.facebook_main_native);
            // The first native slot loads without checking any flag, and its containers are made
            // visible before the load.
            facebook_native_placeholder.setVisibility(View.VISIBLE);
            adaptivefacebooknative.setVisibility(View.VISIBLE);
            AdHelper.getInstance().loadNativeAd(this, facebook_native_placeholder, nativeAdLayout);
        } catch (Exception ignored) {
        }
        try {
            // The second native slot uses its own view IDs and is shown only when this flag is
            // exactly 1, so it can appear together with the first.
            if (RemoteConfig.config.getVadharani_native_on_off() == 1) {
                FrameLayout facebook_native = findViewById(R.id.native_ad_container2);
                RelativeLayout adaptivefacebooknativeAdaptiveSizeViewContainer = findViewById(R.id.nativelout2);
                NativeAdLayout nativead_sec = findViewById(R.id.facebookMainNative2);
                facebook_native.setVisibility(View.VISIBLE);
                adaptivefacebooknativeAdaptiveSizeViewContainer.setVisibility(View.VISIBLE);
                AdHelper.getInstance().loadNativeAd(this, facebook_native, nativead_sec);
            }
        } catch (Exception ignored) {
        }
        try {
            // The bottom banner is requested only when this flag is exactly 1, and any failure
            // while finding the view or loading the ad is swallowed.
            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout bannerad_placeholder = findViewById(R.id.niche_adeli_native);
                AdHelper.getInstance().loadBannerAd(this, bannerad_placeholder);
            }
        } catch (Exception ignored) {
        }
    }
}
