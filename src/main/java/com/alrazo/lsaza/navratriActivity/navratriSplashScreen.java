/*
 * Checks for a connected network when the splash opens and either requests the remote
 * app-structure config through Retrofit or, when offline, shows a notice and posts
 * SplashDelayRunnable after a delay. onCreate resets RemoteConfig.config before the check, so
 * everything later reads the freshly fetched values. The response goes to AppConfigCallback, and
 * the two static show methods read RemoteConfig.config to either load an app-open ad or open the
 * first enabled screen. The loadCallback field holds whichever ad load callback was created last.
 */
package com.alrazo.lsaza.navratriActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.alrazo.lsaza.R;
import com.alrazo.lsaza.navratridatamodel.navratriAppStructureBase;
import com.alrazo.lsaza.navratriretrofit.ApiiInterface;

import app.ads.AdHelper;
import app.ads.RemoteConfig;
import core.AppManager;
import app.network.ApiClient;
import okhttp3.ResponseBody;
import retrofit2.Call;

public class navratriSplashScreen extends AppCompatActivity {
    /**
     * Assigned by showAdmobOpenAd or showAdxOpenAd just before AppOpenAd.load, which receives this
     * same instance as its result listener.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;

    @SuppressLint("WrongConstant")
    public final void startNetworkCheck() {
        // The system service comes from the application instance's context, not from this
        // activity.
        ConnectivityManager connMgr = (ConnectivityManager) navratriMyApplication.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = (connMgr != null) ? connMgr.getActiveNetworkInfo() : null;
        if (networkInfo != null && networkInfo.isConnected()) {
            try {
                // The Retrofit service is created from ApiClient's base URL, while the request
                // itself is sent to the full URL string built below.
                ApiiInterface apiiInterface = ApiClient.getRetrofit(ApiClient.baseUrl()).create(ApiiInterface.class);
                // Builds the app-structure request URL with its query parameters
                StringBuilder url = new StringBuilder().append(ApiClient.baseUrl()).append("/jandb/navratri/libardolsaza/adddata1.php");
                RemoteConfig.ensureLoaded();
                // The query string is assembled as heop, pihrmx and pckg parameters joined by &
                // after a single question mark.
                url.append("?");
                url.append("heop");
                RemoteConfig.ensureLoaded();
                url.append("=");
                // Creates the shared AppManager instance if no other code has set it yet.
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager();
                }
                AdHelper adHelper = AdHelper.getInstance();
                RemoteConfig.ensureLoaded();
                // The heop value is whatever AdHelper.getValue returns for this pair of arguments.
                url.append(adHelper.getValue("RiXj8UfVaJ6DXrHVlZ99QQ==", "rSyyWWpETJSjOaEGbJ+1CA=="));
                RemoteConfig.ensureLoaded();
                url.append("&");
                RemoteConfig.ensureLoaded();
                url.append("pihrmx");
                RemoteConfig.ensureLoaded();
                url.append("=");
                RemoteConfig.ensureLoaded();
                url.append(AdHelper.getInstance().getValue("rR60+MW/fpJ5NSeCLcqnUQ==", "ZUrCLVDd4UReWl10MKBHXQ=="));
                RemoteConfig.ensureLoaded();
                url.append("&");
                url.append("pckg");
                RemoteConfig.ensureLoaded();
                url.append("=");
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager();
                }
                // The package name is the last value, so for lookup results A and B the URL ends
                // in ?heop=A&pihrmx=B&pckg= followed by the package name.
                Call<ResponseBody> call = apiiInterface.getAppStructure(url.append(navratriMyApplication.instance.getPackageName()).toString());
                // The call runs asynchronously, and the result is handled by AppConfigCallback,
                // which is given this activity.
                call.enqueue(new AppConfigCallback(this));
            } catch (Exception e) {
                // Any exception while building or queuing the request only shows a short toast;
                // nothing in this branch leaves the splash or retries.
                Toast.makeText(this, R.string.app_bug_txt, Toast.LENGTH_SHORT).show();
            }
        } else {
            // The no-argument Handler posts to the current thread's looper, so SplashDelayRunnable
            // runs there 2000 ms later.
            new Handler().postDelayed(new SplashDelayRunnable(this), 2000L);
            try {
                // The runnable is posted before this toast, so a failure while showing the toast
                // does not stop the delayed step.
                Toast.makeText(this, getString(R.string.confirm_network_status), Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * With open ads on (flag == 1), an AdMob app-open ad is loaded and navigation is left to
     * SplashFallbackAdLoadCallback, which hands a failed load to showAdxOpenAd when adx_fully_off
     * is 1. Otherwise the first enabled screen opens, in the order start, next,
     * third, with main as the fallback.
     */
    public static void showAdmobOpenAd(navratriSplashScreen splashScreen) {
        // Ads load only when the flag is exactly 1; any other value goes straight to screen
        // selection.
        if (RemoteConfig.config.getAdmob_open_ads_on_off() == 1) {
            splashScreen.loadCallback = new SplashFallbackAdLoadCallback(splashScreen);

            AdRequest request = new AdRequest.Builder().build();
            // The ad is requested in portrait orientation, and the outcome is delivered to
            // loadCallback rather than handled here.
            AppOpenAd.load(splashScreen, RemoteConfig.config.getAdmob_open_id(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, splashScreen.loadCallback);
        } else {
            Intent intent;
            // The first flag equal to 1 wins, so with start off and next on, navratriNextActivity
            // opens even if third is also on.
            if (RemoteConfig.config.getStartscreen_on_off() == 1) {
                intent = new Intent(splashScreen, navratriStartActivity.class);
            } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                intent = new Intent(splashScreen, navratriNextActivity.class);
            } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
                intent = new Intent(splashScreen, navratriThirdActivity.class);
            } else {
                intent = new Intent(splashScreen, navratriMainActivity.class);
            }

            splashScreen.startActivity(intent);
            // Finishing the splash keeps the back button from returning to it.
            splashScreen.finish();
        }
    }

    /**
     * Same flow as showAdmobOpenAd, but with the Adx unit id and SplashAdLoadCallback, whose failed
     * load leaves the splash. The on/off check still reads the AdMob open-ads flag.
     */
    public static void showAdxOpenAd(navratriSplashScreen splashScreen) {
        if (RemoteConfig.config.getAdmob_open_ads_on_off() == 1) {
            splashScreen.loadCallback = new SplashAdLoadCallback(splashScreen);

            AdRequest request = new AdRequest.Builder().build();
            // Unlike showAdmobOpenAd, the unit id comes from the Adx open id in the config.
            AppOpenAd.load(splashScreen, RemoteConfig.config.getAdx_open_id(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, splashScreen.loadCallback);
        } else {
            Intent intent;
            if (RemoteConfig.config.getStartscreen_on_off() == 1) {
                intent = new Intent(splashScreen, navratriStartActivity.class);
            } else if (RemoteConfig.config.getNextscreen_on_off() == 1) {
                intent = new Intent(splashScreen, navratriNextActivity.class);
            } else if (RemoteConfig.config.getThirdscreen_on_off() == 1) {
                intent = new Intent(splashScreen, navratriThirdActivity.class);
            } else {
                intent = new Intent(splashScreen, navratriMainActivity.class);
            }

            splashScreen.startActivity(intent);
            splashScreen.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);

        // Replaces any config left in these static fields from an earlier launch in the same process
        // before the new fetch starts.
        RemoteConfig.config = new navratriAppStructureBase();

        // Runs after the layout is set and the config is reset, so the network path starts from a
        // blank config.
        startNetworkCheck();
    }
}
