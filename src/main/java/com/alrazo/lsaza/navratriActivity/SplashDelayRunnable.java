/*
 * Runnable that calls startNetworkCheck on the held splash screen, so that step can be posted to
 * run later.
 */
package com.alrazo.lsaza.navratriActivity;

/**
 * Runs the splash screen's next step.
 */

public final class SplashDelayRunnable implements Runnable {

    public final navratriSplashScreen splashScreen;

    public SplashDelayRunnable(navratriSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.startNetworkCheck();
    }
}
