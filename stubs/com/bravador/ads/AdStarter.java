package com.bravador.ads;

import android.content.Context;

/**
 * Stands in for the ad library's start-up ad launcher: TokenStore never asks for it, and it starts
 * nothing.
 */
final class AdStarter {
    static void start(Context context, AdCallback callback) {
    }
}
