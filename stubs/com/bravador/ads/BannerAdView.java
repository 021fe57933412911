package com.bravador.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stands in for the ad library's ad-info icon view: an info icon that tells its listener when it is
 * clicked.
 */
final class BannerAdView extends FrameLayout {
    interface BannerEventListener {
        void onVisibilityChanged(boolean shown);

        void onInfoIconClicked();
    }

    BannerAdView(Context context, final BannerEventListener listener) {
        super(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_info);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInfoIconClicked();
            }
        });
        addView(icon);
    }
}
