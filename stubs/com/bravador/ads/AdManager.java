package com.bravador.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Stands in for the ad library's ad manager: one instance per process that records the placement
 * last shown and whether a smart wall is active.
 */
public class AdManager {
    static AdManager instance;
    private AdTypes.AdPlacement placement;
    private boolean active;

    static synchronized void prepare(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
    }

    /**
     * A permission dialog only makes sense where permissions are asked at run time.
     */
    static boolean isAllowed(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    boolean isSmartWall() {
        return active;
    }

    void setPlacement(AdTypes.AdPlacement placement) {
        this.placement = placement;
    }

    void setActive(boolean active) {
        this.active = active;
    }
}
