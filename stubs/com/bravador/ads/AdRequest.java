package com.bravador.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the ad library's ad response: parse() reads one ad from its JSON under plain keys
 * (ad_type required; markup, creative, sub_type, width, height, refresh_time, mraid, fullscreen)
 * and reports a refused ad through its error type and message.
 */
final class AdRequest {
    private final JSONObject json;
    private String adType = "";
    private String subType = "";
    private String markup = "";
    private String creative = "";
    private int width;
    private int height;
    private int refreshTime;
    private int fullscreenMode;
    private boolean mraid;
    private AdError.AdErrorType errorType;
    private String errorMessage;

    AdRequest(Context context, JSONObject json) {
        this.json = json;
    }

    /**
     * An ad without an ad type is refused with an IOException; a value of the wrong type throws
     * JSONException.
     */
    void parse() throws IOException, JSONException {
        if (json.isNull("ad_type")) {
            errorType = AdError.AdErrorType.INTERNAL;
            errorMessage = "No ad type in the ad";
            throw new IOException(errorMessage);
        }
        adType = json.getString("ad_type");
        subType = text("sub_type");
        markup = text("markup");
        creative = text("creative");
        width = number("width");
        height = number("height");
        refreshTime = number("refresh_time");
        fullscreenMode = number("fullscreen");
        mraid = !json.isNull("mraid") && json.getBoolean("mraid");
    }

    private String text(String key) throws JSONException {
        return json.isNull(key) ? "" : json.getString(key);
    }

    private int number(String key) throws JSONException {
        return json.isNull(key) ? 0 : json.getInt(key);
    }

    /**
     * The screen's width in dp.
     */
    static int getMaxWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    String getAdType() {
        return adType;
    }

    String getSubType() {
        return subType;
    }

    String getMarkup() {
        return markup;
    }

    String getCreative() {
        return creative;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    int getRefreshTime() {
        return refreshTime;
    }

    int getFullscreenMode() {
        return fullscreenMode;
    }

    boolean requiresMraid() {
        return mraid;
    }

    AdError.AdErrorType getErrorType() {
        return errorType;
    }

    String getErrorMessage() {
        return errorMessage;
    }
}
