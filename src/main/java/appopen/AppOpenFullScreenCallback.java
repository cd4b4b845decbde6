/*
 * Keeps AppOpenManager's state in step with the ad's full-screen lifecycle through the ads
 * library's callbacks.
 */
package appopen;

import com.alrazo.lsaza.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Tracks AppOpenManager's ad on screen: showing blocks a second show; dismissal clears the ad and
 * loads the next one.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is static, so every manager shares the flag.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // The shown ad is cleared first, so the new load fills an empty slot.
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the ad is cleared; the showing flag and loading are left as they are.
        manager.appOpenAd = null;
    }
}
