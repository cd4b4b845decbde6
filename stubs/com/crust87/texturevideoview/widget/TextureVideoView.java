// Stand-in for crust87's TextureVideoView (not served here): a TextureView that plays its URI with MediaPlayer.
package com.crust87.texturevideoview.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;
    private boolean prepared;
    private boolean startWanted;
    private float volume = 1f;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Opens the video at once; it is drawn once this view has a surface. */
    public void setVideoURI(Uri uri) {
        stopPlayback();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startWanted) {
                mp.start();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w("TextureVideoView", "cannot play " + uri + ": " + what + "/" + extra);
            return true;
        });
        try {
            player.setDataSource(getContext(), uri);
            player.setVolume(volume, volume);
            if (isAvailable()) {
                player.setSurface(new Surface(getSurfaceTexture()));
            }
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.w("TextureVideoView", "cannot open " + uri, e);
            player.release();
            player = null;
        }
    }

    public void start() {
        startWanted = true;
        if (player != null && prepared) {
            player.start();
        }
    }

    public void stopPlayback() {
        startWanted = false;
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Sound on (full volume) or off (muted). */
    public void setSound(boolean on) {
        volume = on ? 1f : 0f;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(texture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            player.setSurface(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
