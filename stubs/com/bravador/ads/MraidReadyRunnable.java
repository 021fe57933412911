package com.bravador.ads;

/**
 * Stands in for the ad library's end-of-fetch step: once the MRAID fetch is over, the view shows
 * its waiting MRAID ad.
 */
final class MraidReadyRunnable implements Runnable {
    private final MraidLoadListener loader;

    MraidReadyRunnable(MraidLoadListener loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.adView.showMraidAd();
    }
}
