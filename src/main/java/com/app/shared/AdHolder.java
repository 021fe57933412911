/*
 * Holds two process-wide ad objects in static fields, both null until assigned.
 */
package com.app.shared;

import com.bravador.ads.AdManager;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdHolder {
    public static AdManager manager=null;
    public static StartAppAd startAppAd=null;
}
