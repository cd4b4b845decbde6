/*
 * Shows an incoming voice call that rings and vibrates until it is accepted or ended. Accepting
 * swaps the incoming layout for the in-call layout, plays a recorded conversation through a
 * Ringtone and starts a Timer that updates the duration once a second. Ending the call either
 * plays the end-call clip, whose completion backs out through onBackPressed, or stops the sounds
 * and goes through AdHelper.navigate. ringtone, vibrator, mp and myTimer are shared by these
 * paths; onBackPressed and onDestroy stop or release them.
 */
package com.alrazo.lsaza.navratriActivity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrazo.lsaza.R;
import app.ads.AdHelper;
import app.ads.RemoteConfig;

import java.util.Timer;
import java.util.TimerTask;

public class navratriAudioCall extends AppCompatActivity implements View.OnClickListener,
MediaPlayer.OnCompletionListener{

    /**
     * Holds the sound now playing: the ring set in onCreate, then the conversation after
     * accepting; several paths null it after stopping.
     */
    public Ringtone ringtone;
    public ImageView finishCallButton;
    public TextView durationView;
    public Vibrator vibrator;
    /**
     * End-call clip created in onCreate; its completion calls onBackPressed, and onDestroy
     * releases it.
     */
    public  MediaPlayer mp;
    /**
     * Counts the call once it is accepted; cancelled when the screen is destroyed.
     */
    public Timer myTimer;
    public RelativeLayout playLayout, call_layout_chu;

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.accept_button_audio:
                if (ringtone !=null){
                    if (ringtone.isPlaying()) {
                        ringtone.stop();
                        ringtone = null;
                    }
                }
                if (vibrator !=null){
                    vibrator.cancel();
                }
                // 0 is View.VISIBLE, hence the WrongConstant suppression; the swap only happens
                // while the incoming layout shows.
                if(call_layout_chu.getVisibility()==0) {
                    call_layout_chu.setVisibility(View.GONE);
                    playLayout.setVisibility(View.VISIBLE);
                }
                // The conversation is played by reusing the ringtone field with an
                // android.resource URI built from the package name and raw id.
                ringtone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + getPackageName() + "/" + R.raw.audioconver));
                ringtone.play();

                // Delay 0 and period 1000 ms: the first tick fires at once and shows 0:0.
                myTimer = new Timer();
                myTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the text and counters are
                        // only touched on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the value before counting it and does not zero-pad: tick
                                // 61 shows 1:0 and the tick at 65 seconds shows 1:5.
                                durationView.setText(minutes+":"+sec);
                                sec++;
                                // At 60 seconds sec wraps to 0 and minutes rises, so seconds stay
                                // in 0 to 59.
                                if(sec == 60){
                                    sec = 0;
                                    minutes++;
                                }
                            }
                        });
                    }

                }, 0, 1000);
                break;
            case R.id.finish_call_audio:
                if (vibrator ==null) {
                    if (ringtone != null) {
                        if (ringtone.isPlaying()) {
                            ringtone.stop();
                            vibrator.cancel();
                            ringtone = null;
                        }
                    }
                    // Playing the end-call clip leads through onCompletion to onBackPressed, which
                    // closes the screen.
                    mp.start();
                }else {
                    ringtone.stop();
                    vibrator.cancel();
                    try {
                        AdHelper.navigate(this, null, true);
                    } catch (Exception e) {
                    }
                }

                break;
            // Declining from the incoming layout follows the same two paths as ending an accepted
            // call.
            case R.id.end_incoming_audio_chu:
                if (vibrator ==null) {
                    if (ringtone != null) {
                        if (ringtone.isPlaying()) {
                            ringtone.stop();
                            ringtone = null;
                        }
                    }
                    mp.start();
                }else {
                    getPackageName();
                    ringtone.stop();
                    vibrator.cancel();
                    try {
                        AdHelper.navigate(this, null, true);
                    } catch (Exception e) {
                    }
                }
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_call_layout);
        RelativeLayout ls = (RelativeLayout) findViewById(R.id.exitdialouge);
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.aaaaa);
        mp = MediaPlayer.create(this, R.raw.endcall);
        call_layout_chu = (RelativeLayout) findViewById(R.id.layout_call_audio_chu);
        playLayout = (RelativeLayout) findViewById(R.id.layout_play_11);
        call_layout_chu.setVisibility(View.VISIBLE);
        playLayout.setVisibility(View.GONE);
        ImageView acceptButtonChu = (ImageView) findViewById(R.id.accept_button_audio);
        ImageView endIncomingAudioChu = (ImageView) findViewById(R.id.end_incoming_audio_chu);
        acceptButtonChu.setOnClickListener(this);
        endIncomingAudioChu.setOnClickListener(this);
        durationView = (TextView) findViewById(R.id.second_cal);
        finishCallButton = (ImageView) findViewById(R.id.finish_call_audio);
        TextView name_hero2 = (TextView) findViewById(R.id.name_hero_2);
        name_hero2.setText("Mateo Rivas  ");
        TextView num = (TextView) findViewById(R.id.num_hero_2);
        num.setText("+0-000-000-000");

        TextView name_incalling = (TextView) findViewById(R.id.name_incalling_audio);
        name_incalling.setText("Mateo Rivas  ");
        TextView number_calling = (TextView) findViewById(R.id.number_calling_audio_chu);
        number_calling.setText("+0-000-000-000");
        finishCallButton.setOnClickListener(this);


        // Ringing starts here at creation, so the call rings before any button is pressed.
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getPackageName() + "/" + R.raw.ring));
        vibrator = (Vibrator)getSystemService(navratriAudioCall.this.VIBRATOR_SERVICE);
        // Pattern {0, 100, 1000} with repeat index 0: no delay, buzz 100 ms, pause 1000 ms, and
        // loop until cancel.
        int sleep = 1000;
        int start = 100;
        long[] pattern = {0, start, sleep};
        vibrator.vibrate(pattern, 0);
        mp.setOnCompletionListener(this);
        ringtone.play();

        try {
            // The native ad shows only when the remote flag is 1; any failure is swallowed so the
            // call screen still opens.
            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout secondBottomNativeCont = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.prepareNativeAd();
                AdHelper.showNativeAd(this, secondBottomNativeCont);
            }
        } catch (Exception e) {

        }

    }



    /**
     * Call duration counters, changed only inside the UI-thread runnable of the timer.
     */
    public int minutes=0;
    public int sec=0;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The clip only plays from the end-call branches, so its end closes the screen like Back.
        onBackPressed();
    }
    @Override
    public final void onBackPressed() {

        // Only a playing ringtone is stopped and cleared; vibration is cancelled whenever a
        // vibrator exists.
        if (ringtone !=null){
            if (ringtone.isPlaying()) {
                ringtone.stop();
                ringtone = null;
            }
        }
        if (vibrator !=null){
            vibrator.cancel();
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // myTimer stays null unless the call was accepted; cancelling stops the ticks posting to a
        // dead screen.
        if (myTimer != null) {
            myTimer.cancel();
        }
        mp.release();
    }
}
