package com.bravador.ads;

/**
 * Stands in for the ad library's task listener: start() begins the work and onResult gets its
 * outcome, failed or not.
 */
interface AdListener<T> {
    void onResult(boolean failed, T result);

    void start();
}
