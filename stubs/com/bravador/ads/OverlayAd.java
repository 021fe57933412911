package com.bravador.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

/**
 * Stands in for the ad library's overlay ad: a dialog holding an MraidView of the current ad. Once
 * its content is set it posts 5777 so AdActivity shows it; in an AdActivity it is the activity's
 * dialog, dismissed on the close codes. getMode is the ad's full-screen mode.
 */
final class OverlayAd extends Dialog {
    OverlayAd(Activity activity, int theme, AdCallback callback, Handler handler) {
        super(activity, theme);
        if (activity instanceof AdActivity)
            ((AdActivity) activity).dialog = this;
        setContentView(new MraidView(activity, MraidLoader.getCurrentAd(), handler, callback));
        handler.sendEmptyMessage(5777);
    }

    static int getMode() {
        AdRequest ad = MraidLoader.getCurrentAd();
        return ad == null ? 0 : ad.getFullscreenMode();
    }
}
