package com.bravador.ads;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Stands in for the ad library's app-wall loader (an ad service page): it loads no wall; dismiss
 * closes the progress dialog it was given.
 */
final class AppWallLoader {
    private final ProgressDialog progress;

    AppWallLoader(Activity activity, ProgressDialog progress, AdCallback callback) {
        this.progress = progress;
    }

    void dismiss() {
        progress.dismiss();
    }
}
