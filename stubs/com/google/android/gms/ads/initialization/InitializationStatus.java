// Stand-in for Google Mobile Ads' InitializationStatus: no adapters here, so it holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
