package com.bravador.ads;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the ad library's permission helper: asks for the manifest's permissions not yet
 * granted, and reports each refused one to the callback as an INTEGRATION error.
 */
final class PermissionHandler {
    PermissionHandler(Activity activity) {
        List<String> missing = new ArrayList<>();
        try {
            for (String permission : activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (Exception e) {
            AdLog.warn("No permissions to ask for", e);
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    void handleResult(int requestCode, String[] permissions, int[] results, AdCallback callback) {
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED && callback != null) {
                callback.reportError(AdError.AdErrorType.INTEGRATION, "Permission refused: " + permissions[i]);
            }
        }
    }
}
