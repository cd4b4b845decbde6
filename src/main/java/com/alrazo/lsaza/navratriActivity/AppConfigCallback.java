/*
 * Handles the configuration download for the splash screen. The response body is HTML-unescaped
 * and parsed with Gson into the shared RemoteConfig.config. Each ad network whose on/off flag is 1
 * is then initialised and its ads preloaded. After that, the AdMob open-ad path on the splash
 * screen always starts, and that path leads to the routing in AdDismissCallback. A network error,
 * null body, empty parse or exception while reading each ends in a short toast, and no further
 * step runs.
 */
package com.alrazo.lsaza.navratriActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;

import app.ads.AdHelper;
import app.ads.RemoteConfig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for get app required configuration.
 */

public final class AppConfigCallback implements Callback<ResponseBody> {

    public final navratriSplashScreen splashScreen;

    public AppConfigCallback(navratriSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Network or conversion failures only show the generic error text, and no retry happens
        // here.
        Toast.makeText(splashScreen, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                // Html.fromHtml turns escaped entities back into plain characters so that Gson can
                // parse the JSON. body().string() reads and closes the stream, so it can be called
                // only once per response.
                String s_decode = Html.fromHtml(response.body().string()).toString();

                // The parsed config is kept in RemoteConfig under all its names. Later screens
                // and AdDismissCallback read it, so it must be set before the open ad is shown
                // below.
                RemoteConfig.config = new Gson().fromJson(s_decode, navratriAppStructureBase.class);
                // An empty body parses to no config, which is reported like a missing body.
                if (RemoteConfig.config == null) {
                    Toast.makeText(splashScreen, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
                    return;
                }


                // AdMob is initialised before AdHelper.loadAds runs for this branch. Each network
                // branch passes loadAds its own value: 1, 4, 5 or 3.
                if (RemoteConfig.config.getAdmob_on_off() == 1) {
                    MobileAds.initialize(splashScreen);
                    AdHelper.loadAds(splashScreen, 1);
                    // The app-level open ad is shown only when the manager exists and reports an
                    // ad ready; otherwise this step is skipped.
                    if (navratriMyApplication.appOpenManager != null && navratriMyApplication.appOpenManager.isAdAvailable()) {
                        navratriMyApplication.appOpenManager.showAdIfAvailable();
                    }

                    // Both open-ad unit ids go into the MyPREFERENCES file, under "openid" and
                    // "openid2". commit writes synchronously, so the values are stored before the
                    // method goes on.
                    SharedPreferences.Editor editor = splashScreen.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
                    editor.putString("openid", RemoteConfig.config.getAdmob_open_id());
                    editor.commit();

                    SharedPreferences.Editor editor_adx = splashScreen.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
                    editor_adx.putString("openid2", RemoteConfig.config.getAdx_open_id());
                    editor_adx.commit();
                }

                if (RemoteConfig.config.getIron_on_off() == 1) {

                    AudienceNetworkAds.initialize(splashScreen);

                    // IronSource is initialised for the interstitial and banner units, then once
                    // more without a unit list, all with the same app id.
                    IronSource.init(splashScreen, RemoteConfig.config.getIron_app_id(), IronSource.AD_UNIT.INTERSTITIAL);
                    IronSource.init(splashScreen, RemoteConfig.config.getIron_app_id(), IronSource.AD_UNIT.BANNER);
                    IronSource.init(splashScreen, RemoteConfig.config.getIron_app_id());
                    AdHelper.loadAds(splashScreen, 4);
                }

                if (RemoteConfig.config.getApplovin_on_off() == 1) {
                    AudienceNetworkAds.initialize(splashScreen);

                    // The mediation provider is set before initializeSdk. The listener is empty,
                    // so loadAds runs right after without waiting for initialisation to finish.
                    AppLovinSdk.getInstance(splashScreen).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(splashScreen, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        }
                    });
                    AdHelper.loadAds(splashScreen, 5);
                }

                if (RemoteConfig.config != null) {
                    if (RemoteConfig.config.getFb_on_off() == 1) {
                        // Initialize the Audience Network SDK
                        AudienceNetworkAds.initialize(splashScreen);
                        AdHelper.loadAds(splashScreen, 3);
                        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                    }
                }

                // Reached on every successful parse, whichever network flags above were 1, even if
                // none were.
                navratriSplashScreen.showAdmobOpenAd(splashScreen);
            } else {
                Toast.makeText(splashScreen, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The exception message comes before the generic error text, so a JSON syntax error
            // shows its own message first.
            Toast.makeText(splashScreen, e.getMessage() + splashScreen.getString(R.string.app_bug_txt), Toast.LENGTH_SHORT).show();
        }
    }
}
