/*
 * Shows a menu screen whose sticker, wallpaper and quiz entries are shown or hidden from remote
 * switches. It then attaches a click listener to each entry and tries to fill a native ad slot.
 * Back starts navratriMainActivity and closes this screen.
 */
package com.alrazo.lsaza.navratrifragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.ActionClickListener;
import com.alrazo.lsaza.navratriActivity.CallControlClickListener;
import com.alrazo.lsaza.navratriActivity.PauseMenuClickListener;
import com.alrazo.lsaza.navratriActivity.ReplayChatClickListener;
import com.alrazo.lsaza.navratriActivity.SendMessageClickListener;
import com.alrazo.lsaza.navratriActivity.navratriMainActivity;
import com.alrazo.lsaza.navratriActivity.QuizClickListener;
import com.alrazo.lsaza.navratriActivity.ActivityNavigationClickListener;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

/**
 * Feature screen whose button visibility comes from RemoteConfig.config. That object must be
 * loaded before onCreate runs. If it is null, the first getter call throws, and nothing here
 * catches it.
 */
public class navratriCallActivity extends AppCompatActivity {
    public RelativeLayout callButtonLayout,quizLayout, chatLayout, vdCallLayout, headerLayout, wallpaperLayout, stickerLayout;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() already finishes this activity by default. Starting the main
        // screen explicitly makes back land there, whatever lay below this screen in the task.
        super.onBackPressed();

        navratriCallActivity.this.startActivity(new Intent(navratriCallActivity.this, navratriMainActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_call);

        stickerLayout = (RelativeLayout)findViewById(R.id.stick_nu_relative);
        // Only the exact value 0 hides the view (GONE, so it takes no space). Any other value, for
        // example 2 or -1, makes it visible.
        if(RemoteConfig.config.getSticker_btn_on_off() == 0){
            stickerLayout.setVisibility(View.GONE);
        }else{
            stickerLayout.setVisibility(View.VISIBLE);
        }
        headerLayout = (RelativeLayout)findViewById(R.id.upar_nu_header);
        callButtonLayout = (RelativeLayout)findViewById(R.id.call_nu_button);
        chatLayout = (RelativeLayout)findViewById(R.id.chat_nu_relative);
        quizLayout = (RelativeLayout)findViewById(R.id.quiz_nu_btn);
        vdCallLayout = (RelativeLayout)findViewById(R.id.vdcall_nu_relative);
        wallpaperLayout = (RelativeLayout)findViewById(R.id.relative_wallpaper);


        if(RemoteConfig.config.getWallpaper_btn_on_off() == 0){
            wallpaperLayout.setVisibility(View.GONE);
        }else{
            wallpaperLayout.setVisibility(View.VISIBLE);
        }

        if(RemoteConfig.config.getQuiz_button_on_off() == 0){
            quizLayout.setVisibility(View.GONE);
        }else{
            quizLayout.setVisibility(View.VISIBLE);
        }

        // Each listener gets this activity and an int through its constructor. The int's meaning
        // is defined inside that listener class, so change it only together with that class.
        callButtonLayout.setOnClickListener(new CallControlClickListener(this, 3));
        wallpaperLayout.setOnClickListener(new ActionClickListener(this, 3));
        headerLayout.setOnClickListener(new SendMessageClickListener(this, 3));
        chatLayout.setOnClickListener(new PauseMenuClickListener(this, 3));
        vdCallLayout.setOnClickListener(new ReplayChatClickListener(this, 3));
        quizLayout.setOnClickListener(new QuizClickListener(this, 2));
        stickerLayout.setOnClickListener(new ActivityNavigationClickListener(this, 2));

        // Ad setup has its own try block so that an exception from a missing view or from
        // loadNativeAd leaves the menu working. The empty catch discards any such exception
        // without logging.
        try {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout nativeContainer = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.facebook_main_native);
            // Both containers are made visible before the ad is requested.
            frameLayout.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.VISIBLE);
            AdHelper.getInstance().loadNativeAd(navratriCallActivity.this, frameLayout, nativeAdLayout);
        }catch (Exception e){ }
    }
}
