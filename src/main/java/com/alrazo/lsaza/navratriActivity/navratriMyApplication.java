/*
 * Prepares the process before any screen opens: MultiDex in attachBaseContext, then Fresco, the
 * Mobile Ads SDK and a static instance in onCreate, and an AppOpenManager only when a stored
 * open-ad id exists.
 */
package com.alrazo.lsaza.navratriActivity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.alrazo.lsaza.AppOpenManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class navratriMyApplication extends Application {

    public static AppOpenManager appOpenManager;
    public static navratriMyApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Has to run here, before onCreate, so classes from secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/alrazo/lsaza/navratriActivity/navratriMyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        Fresco.initialize(this);
        MobileAds.initialize(this, AdInitListener.INSTANCE);
        instance = this;

        // Example: a stored "openid" of only spaces trims to length 0 and is overwritten with an
        // empty string, and appOpenManager stays null, so code reading that static must allow
        // null.
        SharedPreferences sharedpreferences = this.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String openId = sharedpreferences.getString("openid", "");
        // Without a stored open-ad id there is nothing to load, so no manager is made.
        if (openId.toString().trim().length() == 0) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("openid", "");
            editor.commit();
        } else {
            appOpenManager = new AppOpenManager(this, sharedpreferences);
        }

    }
}
