package com.bravador.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stands in for the ad library's token store: init keeps a random token in the app's preferences.
 * The stand-in has no EULA to show and no token refresh.
 */
final class TokenStore {
    private static final String PREFS = "bravador_ads";
    private static final String TOKEN = "token";

    static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(TOKEN)) {
            prefs.edit().putString(TOKEN, UUID.randomUUID().toString()).apply();
        }
    }

    /**
     * True once init has stored a token.
     */
    static boolean getFlag(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).contains(TOKEN);
    }

    static boolean isAllowed(Context context) {
        return false;
    }

    static boolean shouldRefresh(Context context) {
        return false;
    }

    static boolean isEnabled() {
        return false;
    }
}
