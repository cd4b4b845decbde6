/*
 * Shows one wallpaper image, whose URL comes in the "link" intent extra, and offers three actions
 * on it. Share and save both draw captureLayout into a bitmap of its current size, so the output
 * is whatever that layout shows on screen. Share writes a PNG into app storage and sends it
 * through FileProvider; save writes a JPEG to the shared pictures area. Set-as-wallpaper instead
 * reloads the original image through Glide and hands it to WallpaperManager. A bottom native ad is
 * shown when its RemoteConfig flag is 1.
 */
package com.alrazo.lsaza.navratriActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.alrazo.lsaza.R;
import com.safedk.android.utils.Logger;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import loading.ResourceTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class navratriWallpaperView extends AppCompatActivity {
    /**
     * Shows the image from the link, which Glide loads into this view asynchronously.
     */
    public ImageView wallpaperImage;
    /**
     * The layout captured by share and save; its width and height set the size of the bitmap.
     */
    public RelativeLayout captureLayout;
    public LinearLayout setPhoneButton, saveButton, shareButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.navratriactivity_wallpaper_view);
        this.wallpaperImage = (ImageView) findViewById(R.id.wallpaper_view_imageview);
        this.setPhoneButton = (LinearLayout) findViewById(R.id.wallpaper_set_phone);
        this.saveButton = (LinearLayout) findViewById(R.id.savedwall);
        this.captureLayout = (RelativeLayout) findViewById(R.id.loutsave);
        this.shareButton = (LinearLayout) findViewById(R.id.sharing_lout);
        WallpaperManager.getInstance(getApplicationContext());
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
        // getExtras() is read without a check, so the starting intent must carry extras with a
        // "link" string.
        String stringExtra = getIntent().getExtras().getString("link");
        requestManager.load(stringExtra).into(this.wallpaperImage);
        ((ImageView) findViewById(R.id.pachal_nu_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon behaves like the system back button.
                navratriWallpaperView.this.onBackPressed();
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                RelativeLayout relativeLayout = navratriWallpaperView.this.captureLayout;
                // ARGB_8888 keeps the alpha channel and the PNG written below preserves it, so
                // transparent areas of the layout stay transparent in the shared file.
                Bitmap createBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), navratriWallpaperView.this.captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
                navratriWallpaperView.this.captureLayout.draw(new Canvas(createBitmap));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("*/*");
                Context context = navratriWallpaperView.this;
                Uri uriForFile;
                // Writes the captured image to app storage and shares it through the FileProvider
                try {
                    // The file goes into the app's own external Pictures folder, and the timestamp
                    // in the name keeps each share from overwriting the last one.
                    File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "wallpaper" + System.currentTimeMillis() + ".png");
                    FileOutputStream stream = new FileOutputStream(file);
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider that the app declares for this folder.
                    uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the write fails the share still goes out, with a null stream extra
                    // alongside the text.
                    uriForFile = null;
                }
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                // The text names the app and points to its store page by package name.
                intent.putExtra("android.intent.extra.TEXT", "Get " + navratriWallpaperView.this.getString(R.string.app_name) + " From This App\n  https://play.google.com/store/apps/details?id=" + navratriWallpaperView.this.getPackageName());
                // The chooser is titled with the app name, so the user picks the target app each
                // time.
                startActivitySafely(navratriWallpaperView.this, Intent.createChooser(intent, navratriWallpaperView.this.getString(R.string.app_name)));
                // The toast appears as soon as the chooser is launched, before the user picks an
                // app.
                Toast.makeText(navratriWallpaperView.this, "Share as Image", Toast.LENGTH_SHORT).show();
            }

            // Starts the given intent from context after writing a log line, and does nothing when
            // the intent is null.
            public static void startActivitySafely(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
        this.setPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interstitial is shown with no intent, and the image load below starts right
                // after it.
                AdHelper.showInterstitial(navratriWallpaperView.this, null, false);
                // Loads the image from the link again as a full bitmap rather than capturing
                // captureLayout, so the wallpaper is the source image itself.
                com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(navratriWallpaperView.this).asBitmap().load(navratriWallpaperView.this.getIntent().getExtras().getString("link"));
                request.into(new ResourceTarget<Bitmap>() {
                    @Override
                    public void onResourceLoaded(Object obj) {
                        Bitmap bitmap = (Bitmap) obj;
                        try {
                            // setBitmap may throw IOException, which is reported by a toast
                            // suggesting the user save the image and set it from the gallery.
                            WallpaperManager.getInstance(navratriWallpaperView.this).setBitmap(bitmap);
                            Toast.makeText(navratriWallpaperView.this, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(navratriWallpaperView.this, "Error : Save And Set From Gallary", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasPermission = true;
                // On API 23 to 32 saving needs READ_EXTERNAL_STORAGE granted (0 is
                // PERMISSION_GRANTED), and the permission is requested instead while it is not.
                // Below 23 it is granted at install, and from 33 on it is never granted.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33 && navratriWallpaperView.this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
                if (hasPermission) {
                    AdHelper.showInterstitial(navratriWallpaperView.this, null, false);
                    try {
                        // A zero-sized layout makes createBitmap throw IllegalArgumentException,
                        // which the outer catch reports as not saved.
                        Bitmap createBitmap = Bitmap.createBitmap(navratriWallpaperView.this.captureLayout.getWidth(), navratriWallpaperView.this.captureLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        navratriWallpaperView.this.captureLayout.draw(new Canvas(createBitmap));
                        // Android 10 and later save through MediaStore, older versions write to external storage
                        if (Build.VERSION.SDK_INT >= 29) {
                            ContentResolver contentResolver = navratriWallpaperView.this.getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            // These keys are the MediaStore column names for display name, MIME
                            // type and relative path. The timestamp gives each save its own entry,
                            // and from API 29 writing to the shared Pictures folder this way needs
                            // no storage permission.
                            contentValues.put("_display_name", System.currentTimeMillis() + ".jpg");
                            contentValues.put("mime_type", "image/jpeg");
                            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                            // insert creates an empty entry and returns its Uri, into which the
                            // JPEG is then written.
                            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            try {
                                // A null insert Uri throws NullPointerException. The inner catches
                                // do not handle it, so it ends in the outer catch-all, which tells
                                // the user that nothing was saved.
                                Objects.requireNonNull(insert);
                                // try-with-resources closes the stream after the flush, even when
                                // compress or flush throws.
                                try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                                    // Quality 100 is the highest JPEG setting, but JPEG drops the
                                    // alpha channel of the captured bitmap.
                                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                                    openOutputStream.flush();
                                }
                                Toast.makeText(navratriWallpaperView.this, "File Saved", Toast.LENGTH_SHORT).show();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(navratriWallpaperView.this, "Error : File Not Saved", Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(navratriWallpaperView.this, "Error : File Not Saved", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Before API 29 the image goes to a "Latest Quotes" folder at the root
                            // of external storage. mkdir's result is ignored because an existing
                            // folder is fine; if the folder cannot be made, opening the file fails
                            // and the error is logged.
                            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Latest Quotes");
                            file.mkdir();
                            File imageFile = new File(file, String.format("%d.jpg", Long.valueOf(System.currentTimeMillis())));
                            try {
                                // On this path failures are only logged, and no toast is shown
                                // whether or not the write worked.
                                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                    fileOutputStream.flush();
                                }
                                // The media scanner broadcast makes the new file show up in
                                // gallery apps.
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.fromFile(imageFile));
                                navratriWallpaperView.this.sendBroadcast(intent);
                            } catch (FileNotFoundException e2) {
                                e2.printStackTrace();
                            } catch (IOException e3) {
                                e3.printStackTrace();
                            }
                        }
                    } catch (Exception unused) {
                        Toast.makeText(navratriWallpaperView.this, "Error : File Not Saved", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any exception from the request is logged by the inner catch, rethrown,
                    // logged again by the outer catch and then dropped, so the click ends quietly.
                    try {
                        Activity activity = navratriWallpaperView.this;
                        try {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 41);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            throw e4;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
            }
        });
        try {
            // Only a flag value of exactly 1 shows the ad. Any exception from the flag or the ad
            // helper is ignored, so the screen still works without the ad.
            if (RemoteConfig.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.niche_adeli_native);
                AdHelper.prepareNativeAd();
                AdHelper.showNativeAd(this, frameLayout);
            }
        } catch (Exception unused) {
        }
    }
}
