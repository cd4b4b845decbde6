/*
 * Shows a mock video call: a bundled raw video plays in a TextureVideoView, and the front camera
 * preview is drawn in a SurfaceView layered above it. onCreate wires the views and registers the
 * activity as the SurfaceHolder callback, so the camera's lifetime follows the surface.
 * surfaceCreated opens and starts the camera, surfaceDestroyed stops and frees it, and the camera
 * field holds the open instance in between. The end, video and mute buttons get their listeners
 * here, and a bottom native ad is added when remote config enables it.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.crust87.texturevideoview.widget.TextureVideoView;
import com.alrazo.lsaza.R;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class navratriCalling extends AppCompatActivity implements SurfaceHolder.Callback {
    public TextureVideoView vd;
    public CircleImageView muteButton, endButton, videoButton;
    public Camera camera;
    public SurfaceView aap_do_dekhav;

    /**
     * Boxed flags; MuteClicked flips muted and cameraOff together, so after any click the two hold
     * the same value.
     */
    public Boolean muted = false;

    public SurfaceHolder surfaceHolder;

    public Boolean cameraOff = false;

    /**
     * The latest holder handed to surfaceCreated or surfaceDestroyed; the preview is attached to
     * it.
     */
    public SurfaceHolder previewHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navratriactivity_calling);
        vd = (TextureVideoView) findViewById(R.id.samevalavd);
        muteButton = (CircleImageView) findViewById(R.id.mutenubutton);
        endButton = (CircleImageView) findViewById(R.id.endnubutton);
        videoButton = (CircleImageView) findViewById(R.id.videocallnubutton);
        aap_do_dekhav = (SurfaceView) findViewById(R.id.aapdodekhav);
        // Puts the small camera surface above the video view's window, so the preview is not
        // hidden behind the playing video.
        aap_do_dekhav.setZOrderOnTop(true);

        // The android.resource URI names the raw resource by package name and resource name, so
        // the video plays straight from the app package.
        String path = "android.resource://" + getApplicationContext().getPackageName() + "/raw/videoconver";
        vd.setVideoURI(Uri.parse(path));
        vd.requestFocus();
        vd.start();


        endButton.setOnClickListener(new NavigationClickListener(this, 0));
        videoButton.setOnClickListener(new videoClicked());
        muteButton.setOnClickListener(new ActionClickListener(this, 0));
        getWindow().setFormat(PixelFormat.UNKNOWN);
        surfaceHolder = aap_do_dekhav.getHolder();
        // From here surfaceCreated and surfaceDestroyed are called as the preview surface comes
        // and goes, and they open and free the camera.
        surfaceHolder.addCallback( this);
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

        // Any exception from the config lookup or the ad calls is swallowed, so the call screen
        // then just shows no ad.
        try {
            if ( RemoteConfig.config.getSecond_bottom_native_on_off()  == 1) {
                FrameLayout google_niche_add = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.init();
                AdHelper.showBottomNative(this, google_niche_add);

            }
        } catch (Exception e) {

        }
    }


    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        previewHolder = holder;
        // Stop the preview before releasing. The field is then cleared so the next surfaceCreated
        // opens a new camera instance. It is null when no camera could be opened.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }


    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            previewHolder = holder;
            // camera id 1 is the front camera on most devices
            camera = Camera.open(1);
            // Turns the preview a quarter turn so it appears upright on a portrait screen.
            camera.setDisplayOrientation(90);
            // The preview display has to be set before startPreview; this call is the one that can
            // throw IOException.
            camera.setPreviewDisplay(previewHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A missing, busy or refused camera leaves the call without a preview.
            e.printStackTrace();
        }
    }

    private class MuteClicked implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // cameraOff decides the branch, not muted; from false, the first click sets both to
            // true and the second sets both back to false.
            if (!cameraOff) {
                muted = true;
                cameraOff = true;
            } else {
                muted = false;
                cameraOff = false;
            }
        }
    }

    private class endClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly, so back leaves the call screen without passing through the default
        // back handling.
        finish();
    }

    private class videoClicked implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Opens the chat screen on top; this activity is not finished, so back from the chat
            // returns here.
            Intent intent = new Intent(navratriCalling.this, navratriChatActivity.class);
            startActivity(intent);
        }
    }
}
