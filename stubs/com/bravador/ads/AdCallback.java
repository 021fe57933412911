package com.bravador.ads;

import android.os.Handler;

import java.util.UUID;

/**
 * Stands in for the ad library's event relay: passes ready and error events to its AdError
 * listener on the thread of the handler it was given. AdUtils keeps it by its id for AdActivity.
 */
final class AdCallback {
    private final Handler handler;
    private final String id = UUID.randomUUID().toString();
    private volatile AdError listener;

    AdCallback(Handler handler, AdError listener) {
        this.handler = handler;
        this.listener = listener;
    }

    String getId() {
        return id;
    }

    void start() {
        // Nothing to prepare: events go straight to the listener.
    }

    /**
     * The ad that used this callback is gone: later events are dropped.
     */
    void release() {
        listener = null;
    }

    void onAdReady() {
        final AdError target = listener;
        if (target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onAdReady();
                }
            });
        }
    }

    void reportError(final AdError.AdErrorType type, final String message) {
        final AdError target = listener;
        if (target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onError(type, message);
                }
            });
        }
    }

    void reportError(final int code, final String message) {
        final AdError target = listener;
        if (target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onError(code, message);
                }
            });
        }
    }
}
