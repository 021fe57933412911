package com.bravador.ads;

/**
 * Stands in for the ad library's ad types and settings: the placements, test mode (system property
 * bravador.ads.test) and the placement id (bravador.ads.placement).
 */
final class AdTypes {
    enum AdPlacement { appwall, landing_page, mraid, overlay, rich_media, smartwall }

    static boolean getDefault() {
        return Boolean.getBoolean("bravador.ads.test");
    }

    static String getPlacementId() {
        return System.getProperty("bravador.ads.placement", "");
    }
}
