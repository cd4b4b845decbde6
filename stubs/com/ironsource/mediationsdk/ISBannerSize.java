// Stand-in for ironSource's ISBannerSize: the banner's size.
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();
}
