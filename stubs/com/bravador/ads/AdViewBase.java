package com.bravador.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Stands in for the ad library's banner base view: the frame AdView extends, with the request
 * settings AdView reads (test mode, sub type, custom size) at their defaults.
 */
abstract class AdViewBase extends FrameLayout {
    interface OnAdEventListener {
        void onAdEvent();
    }

    boolean ready;
    String subType = "";
    int customWidth;
    int customHeight;

    AdViewBase(Context context) {
        super(context);
    }

    AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void getAd();

    protected abstract int getAdWidth();

    protected abstract int getAdHeight();

    protected abstract Animation createAnimation(boolean fadeOut);
}
