package com.bravador.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.FrameLayout;

/**
 * Stands in for the ad library's rich media banner: a frame holding an MraidView of the ad at the
 * ad's size in dp.
 */
final class RichMediaView extends FrameLayout {
    private final MraidView content;

    RichMediaView(Activity activity, int width, int height, Handler handler, AdRequest ad, AdView adView) {
        super(activity);
        content = new MraidView(activity, adView, ad, null);
        float density = getResources().getDisplayMetrics().density;
        addView(content, new LayoutParams((int) (width * density + 0.5f), (int) (height * density + 0.5f)));
    }

    boolean isLoaded() {
        return content.isLoaded();
    }

    void destroy() {
        content.destroy();
    }
}
