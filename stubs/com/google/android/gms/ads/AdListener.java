// Stand-in for Google Mobile Ads' AdListener (the AdLoader's load events).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
