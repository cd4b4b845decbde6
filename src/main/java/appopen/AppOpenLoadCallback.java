/*
 * Stores the result of an app-open ad load on AppOpenManager.
 */
package appopen;

import com.alrazo.lsaza.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of AppOpenManager's second ("openid2") request: a loaded ad is held with its load
 * time; a failure requests nothing more.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // Load time in milliseconds since the epoch, kept with the ad.
        manager.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // No further retry.
    }
}
