/*
 * Shows wallpapers in a two-column grid. onCreate requests the list over Retrofit using the remote
 * wallpaper path and hands the response to WallpaperCallback, falling back to a toast if the
 * request cannot be set up. It reuses the sticker screen's layout and fills the same native ad
 * slot. Back starts navratriMainActivity and finishes this screen.
 */
package com.alrazo.lsaza.navratrifragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratriActivity.navratriMainActivity;
import com.alrazo.lsaza.navratriretrofit.ApiiInterface;

import java.util.Objects;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

import app.ui.WallpaperCallback;

import app.network.ApiClient;

public class navratriWallpaperActivity extends AppCompatActivity {
    public RecyclerView packList;
    public ProgressBar progressBar;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses fragment_sticker, so the list, progress bar and ad ids are those of the sticker
        // screen. The progress bar keeps whatever state that layout gives it.
        setContentView(R.layout.fragment_sticker);

        packList = findViewById(R.id.sticker_pack_list);
        progressBar = findViewById(R.id.progressbar);
        // Two items per row. The manager is in place before the request starts.
        packList.setLayoutManager(new GridLayoutManager(this, 2));


        try{
            // requireNonNull throws NullPointerException when AdHelper has no instance, and that
            // sends control to the toast below.
            Objects.requireNonNull(AdHelper.getInstance());
            Objects.requireNonNull(AdHelper.getInstance());
            Objects.requireNonNull(AdHelper.getInstance());
            Objects.requireNonNull(AdHelper.getInstance());
            Objects.requireNonNull(AdHelper.getInstance());
            // The base URL is fixed, and the path comes from the remote structure. Failures while
            // building or enqueuing the request, including a null config, end in the toast.
            // Results after enqueue go to WallpaperCallback.
            ApiiInterface apiService = ApiClient.getRetrofit("https://wallpapers.example").create(ApiiInterface.class);
            apiService.getAppStructure(RemoteConfig.config.getWallpaper_link())
                    .enqueue(new WallpaperCallback(navratriWallpaperActivity.this));
        }catch (Exception e){
            Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
        }

        try {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.other_network_native);
            RelativeLayout nativeContainer = (RelativeLayout) findViewById(R.id.all_native_relative);
            NativeAdLayout nativeAdLayout = (NativeAdLayout) findViewById(R.id.facebook_main_native);
            frameLayout.setVisibility(View.VISIBLE);
            nativeContainer.setVisibility(View.VISIBLE);
            // As on the other screens, an exception from a missing view or from loadNativeAd is
            // swallowed, so the wallpaper request already enqueued is unaffected.
            AdHelper.getInstance().loadNativeAd(navratriWallpaperActivity.this, frameLayout, nativeAdLayout);
        }catch (Exception e){ }
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed() finishes by default. The explicit start makes back always reach
        // the main screen.
        super.onBackPressed();

        navratriWallpaperActivity.this.startActivity(new Intent(navratriWallpaperActivity.this, navratriMainActivity.class));
        finish();
    }
}
