/*
 * Keeps one app open ad cached for the process and shows it each time the app as a whole returns
 * to the foreground. The constructor registers the object twice: as activity callbacks, which
 * track the latest started or resumed activity in currentActivity, and as a process lifecycle
 * observer, whose ON_START runs showAdIfAvailable. When no fresh ad is cached, showAdIfAvailable
 * calls loadAd instead. loadAd requests an ad under the "openid" unit and, if that fails, makes a
 * second request under "openid2" with AppOpenLoadCallback. The cached appOpenAd and the loadTime
 * set on a successful load together decide freshness in isAdAvailable.
 */
package com.alrazo.lsaza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.alrazo.lsaza.navratriActivity.navratriMyApplication;

import appopen.AppOpenFullScreenCallback;
import appopen.AppOpenLoadCallback;

/**
 * Loads and shows app open ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final navratriMyApplication application;
    /**
     * Set on every start and resume; loadAd reads preferences through it and showAdIfAvailable
     * shows the ad over it.
     */
    public Activity currentActivity;
    /**
     * Non-null together with a recent loadTime is what makes isAdAvailable return true.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so one flag is shared by every instance; this class only reads it, as the gate in
     * showAdIfAvailable.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load, 0 until the first one.
     */
    public long loadTime = 0;

    /**
     * ON_START of the process lifecycle fires when the app's first activity starts after the app
     * was in the background, not on every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    public AppOpenManager(navratriMyApplication myApplication, SharedPreferences sharedPreferences) {
        application = myApplication;
        // If the stored "openid" value is blank after trimming, the key is written as an empty
        // string with a synchronous commit.
        if (sharedPreferences.getString("openid","").toString().trim().length() == 0)  {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString( "openid", "");
            editor.commit();
        }
        // Neither registration is removed here, so both callbacks stay active for the life of the
        // process.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public final void loadAd() {
        // Depends on currentActivity having been set by an earlier start or resume callback.
        final SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        // Skips the request while a fresh ad is cached, so repeated foreground entries do not
        // stack loads.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Storing the ad and its time together starts the four-hour window checked
                        // by isAdAvailable.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = System.currentTimeMillis();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        final SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
                        if (isAdAvailable()) {
                            return;
                        }

                        // The second request uses a different callback object and the "openid2"
                        // unit instead of "openid".
                        loadCallback =
                                new AppOpenLoadCallback(AppOpenManager.this);
                        AdRequest request = new AdRequest.Builder().build();
                        AppOpenAd.load(
                                application,
                                sharedPreferences.getString("openid2",""),
                                request,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                                loadCallback);
                    }

                };
        AdRequest request = new AdRequest.Builder().build();
        // Runs asynchronously: the method returns at once, and appOpenAd is filled only later in
        // onAdLoaded.
        AppOpenAd.load(
                application,
                sharedPreferences.getString("openid",""),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public final void showAdIfAvailable() {
        // Both conditions must hold; an ad that is cached but expired, or an ad already on screen,
        // falls to the else branch.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new AppOpenFullScreenCallback(AppOpenManager.this);

            // The callback is attached before show so that dismissal and show-failure events reach
            // it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // The foreground entry that triggers this load shows nothing; the ad loaded now can
            // only be shown on a later ON_START.
            loadAd();
        }
    }

    /** Check if ad exists and was loaded less than four hours ago. */
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000. An ad loaded at time t is still available at t +
        // 14,399,999 ms and stops being available at t + 14,400,000 ms.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both the start and resume callbacks update the reference, so it follows whichever
        // activity is in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed. loadAd then has no activity
        // until the next start or resume.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
