package com.bravador.ads;

import android.content.Context;

/**
 * Stands in for the ad library's configuration: a key's value is the system property
 * bravador.ads.KEY, else the caller's default. The host that is called is AdUtils' setting.
 */
final class AdConfig {
    enum ConfigKey { abs }

    static AdConfig load(Context context) {
        return new AdConfig();
    }

    static String get(ConfigKey key, String fallback) {
        return System.getProperty("bravador.ads." + key.name(), fallback);
    }
}
