/*
 * Shows an incoming-call screen that loops a ringtone from the moment it opens, and wires four
 * buttons to shared click listeners: message, remind, accept and decline. ringtoneEnabled links
 * those listeners to the lifecycle methods here, which pause and resume the ringtone only while
 * the flag is true. Remind and decline clear the flag after stopping the player. Accept asks for
 * the camera permission first, and onRequestPermissionsResult then opens the call screen.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alrazo.lsaza.R;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import de.hdodenhof.circleimageview.CircleImageView;

public class navratrivideocall extends AppCompatActivity {
    public CircleImageView acceptButton, declineButton;
    public LinearLayout messageButton, remindButton;
    /**
     * Must be set to false whenever ringtonePlayer is stopped, because a stopped MediaPlayer
     * cannot start again without being prepared, and onResume would otherwise call start on it.
     */
    public boolean ringtoneEnabled = true;
    public MediaPlayer ringtonePlayer;

    @Override
    public final void onBackPressed() {
        // Finishes directly; the ringtone is then paused by onPause and onStop and released in
        // onDestroy.
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.navratriactivity_videocall);
        MediaPlayer create = MediaPlayer.create(this, R.raw.call_messenger);
        this.ringtonePlayer = create;
        create.start();
        // Looping keeps the ringtone going until a button stops it or a lifecycle callback pauses
        // it.
        this.ringtonePlayer.setLooping(true);
        this.acceptButton = (CircleImageView) findViewById(R.id.circleAccept);
        this.messageButton = (LinearLayout) findViewById(R.id.message);
        this.remindButton = (LinearLayout) findViewById(R.id.remindme);
        this.declineButton = (CircleImageView) findViewById(R.id.decline_btn);
        this.messageButton.setOnClickListener(new MultiActionClickListener(this, 0));
        this.remindButton.setOnClickListener(new ReminderClickListener(this, 1));
        this.acceptButton.setOnClickListener(new MainClickListener(this, 1));
        this.declineButton.setOnClickListener(new ChoiceClickListener(this, 2));
        try {
            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.prepareNativeAd();
                AdHelper.showNativeAd(this, frameLayout);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.ringtoneEnabled) {
            // The ringtone is paused in both onPause and onStop, and onResume starts it again.
            this.ringtonePlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ringtoneEnabled is cleared where a button stops the ringtone for good.
        if (this.ringtoneEnabled) {
            this.ringtonePlayer.start();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Releases the player in every case, including after it was stopped, since it is not used
        // once the activity is destroyed.
        this.ringtonePlayer.release();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the camera permission asked for by the accept button
        if (requestCode == 1) {
            // A denial only shows a toast: the call screen opens either way, and any exception
            // from showing it is ignored.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "decline", Toast.LENGTH_LONG).show();
            }
            try {
                AdHelper.showInterstitial(this, new Intent(this, navratriCalling.class), true);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.ringtoneEnabled) {
            this.ringtonePlayer.pause();
        }
    }
}
