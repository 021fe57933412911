package com.bravador.ads;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stands in for the ad library's landing-page loader (an ad service page): it loads no page;
 * dismiss closes the progress dialog it was given.
 */
final class LandingPageLoader {
    private final ProgressDialog progress;

    LandingPageLoader(Activity activity, ProgressDialog progress, AdCallback callback) {
        this.progress = progress;
    }

    void dismiss() {
        progress.dismiss();
    }
}
