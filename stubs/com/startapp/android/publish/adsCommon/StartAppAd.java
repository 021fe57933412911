package com.startapp.android.publish.adsCommon;

/**
 * Stands in for StartApp's ad class (its SDK is not served): AdHolder only holds a reference.
 */
public class StartAppAd {
}
