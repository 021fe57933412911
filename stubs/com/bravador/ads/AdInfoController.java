package com.bravador.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for the ad library's ad-info (privacy icon) controller: the icon is always on, so the
 * listener is told it is visible when the controller is created or attached, and show() tells it
 * again.
 */
final class AdInfoController {
    private final BannerAdView.BannerEventListener listener;

    private AdInfoController(BannerAdView.BannerEventListener listener) {
        this.listener = listener;
        listener.onVisibilityChanged(true);
    }

    static AdInfoController create(Context context, BannerAdView.BannerEventListener listener) {
        return new AdInfoController(listener);
    }

    static AdInfoController attach(Activity activity, BannerAdView.BannerEventListener listener) {
        return new AdInfoController(listener);
    }

    boolean isEnabled() {
        return true;
    }

    boolean isInfoIconVisible() {
        return true;
    }

    void show() {
        listener.onVisibilityChanged(true);
    }
}
