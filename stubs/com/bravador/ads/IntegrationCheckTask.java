package com.bravador.ads;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the ad library's integration check: the app's manifest must ask for INTERNET and
 * ACCESS_NETWORK_STATE and declare AdActivity. A failure is reported as an INTEGRATION error; the
 * result reaches the listener through the main looper.
 */
final class IntegrationCheckTask {
    private final Context context;
    private final AdListener listener;
    private final AdCallback callback;

    IntegrationCheckTask(Context context, AdListener listener, AdCallback callback) {
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    void execute(String... params) {
        boolean passed;
        try {
            PackageManager manager = context.getPackageManager();
            manager.getActivityInfo(new ComponentName(context, AdActivity.class), 0);
            List<String> asked = Arrays.asList(manager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            passed = asked.contains(Manifest.permission.INTERNET) && asked.contains(Manifest.permission.ACCESS_NETWORK_STATE);
        } catch (Exception e) {
            passed = false;
        }
        if (!passed) {
            callback.reportError(AdError.AdErrorType.INTEGRATION, "AdActivity, INTERNET or ACCESS_NETWORK_STATE missing from the manifest");
        }
        final boolean result = passed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(!result, result);
            }
        });
    }
}
