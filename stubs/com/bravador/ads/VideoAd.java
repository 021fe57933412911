package com.bravador.ads;

/**
 * Stands in for the ad library's video ad type; only its listener is used.
 */
final class VideoAd {
    interface VideoAdListener {
        void onAdOpen(int state);

        void onAdClose(int state);
    }
}
