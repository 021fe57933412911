package com.bravador.ads;

/**
 * Stands in for the ad library's video events: a VideoAdListener that hears an ad opening as its
 * video going off screen and an ad closing as the screen being free again.
 */
final class VideoEvents {
    abstract static class Listener implements VideoAd.VideoAdListener {
        abstract void onVideoOnScreen(int state);

        abstract void onVideoCompleted(int state);

        @Override
        public final void onAdOpen(int state) {
            onVideoOnScreen(state);
        }

        @Override
        public final void onAdClose(int state) {
            onVideoCompleted(state);
        }
    }
}
