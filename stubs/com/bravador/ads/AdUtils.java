package com.bravador.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the ad library's utilities: keeps the MRAID script, resolves paths against the ad
 * server's base URL (system property bravador.ads.server, default http://127.0.0.1:8080/), keeps
 * callbacks by id for AdActivity, and deletes files.
 */
final class AdUtils {
    private static volatile String mraidJs;
    private static final Map<String, AdCallback> callbacks = Collections.synchronizedMap(new HashMap<String, AdCallback>());

    static String getSdkVersion() {
        return "stand-in";
    }

    static String getMraidJs() {
        return mraidJs;
    }

    static void setMraidJs(String js) {
        mraidJs = js;
    }

    /**
     * Only the path and query are taken from the argument; the host is always the configured server.
     */
    static String resolveUrl(String path) throws MalformedURLException {
        URL base = new URL(System.getProperty("bravador.ads.server", "http://127.0.0.1:8080/"));
        return new URL(base, new URL(base, path).getFile()).toString();
    }

    static void registerCallback(String id, AdCallback callback) {
        callbacks.put(id, callback);
    }

    static AdCallback createCallback(String id) {
        return callbacks.get(id);
    }

    /**
     * What the device can do for an ad, sent with each banner request.
     */
    static JSONObject getSupports(Context context) throws JSONException {
        boolean phone = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        return new JSONObject().put("tel", phone).put("sms", phone).put("video", true);
    }

    static void refreshState() {
        // The stand-in keeps no state that needs refreshing.
    }

    static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
