/*
 * Links AdView.fetchMraidAndShowAd to MraidFetcher: start runs the fetch on a maximum-priority
 * thread named mraid, and both onResult and a failed start post a MraidReadyRunnable to the view's
 * uiHandler.
 */
package com.bravador.ads;

final class MraidLoadListener implements AdListener {
    final AdView adView;

    MraidLoadListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onResult(boolean failed, Object result) {
        this.adView.uiHandler.post(new MraidReadyRunnable(this));
    }

    @Override
    public final void start() {
        try {
            Thread thread = new Thread(new MraidFetcher(this), "mraid");
            // Maximum priority asks the scheduler to favour this fetch thread.
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } catch (Exception e) {
            AdLog.debug("Error while getting mraid: ", e);
            this.adView.uiHandler.post(new MraidReadyRunnable(this));
        }
    }
}
