package com.bravador.ads;

/**
 * Stands in for the ad library's public listener, set with AdView.setAdListener or given to an
 * AdCallback: it hears that an ad is ready, or an error by type or by the server's own code.
 */
public interface AdError {
    enum AdErrorType { NETWORK, INTERNAL, INTEGRATION }

    void onAdReady();

    void onError(AdErrorType type, String message);

    void onError(int code, String message);
}
