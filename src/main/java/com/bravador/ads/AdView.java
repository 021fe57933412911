/*
 * Shows banner ads inside a FrameLayout-based view. It requests an ad as JSON or VAST, sizes
 * itself, and puts a rich media, MRAID or video child on screen, refreshing on a Timer. The XML
 * constructor runs an integration check through initAds; startRefresh then schedules timer ticks
 * that call getAd, which sends the request on a background thread. The response goes either to
 * parseVast, which leads to downloadVideo and showVideoAd, or to onBannerLoaded, which posts
 * showRichMediaAd, showMraidAd or an MRAID script fetch to uiHandler and then calls
 * scheduleRefresh. Window attach, detach and focus start and stop the timer, and the static flags
 * and the video listener list are shared by every instance.
 */
package com.bravador.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main class for the 360 AdView banner.
 */
public final class AdView extends AdViewBase {
    /**
     * Shared by all instances. The package-private constructor and the attach of a non-inline view
     * set it true, and the detach of a non-inline view sets it false; inline views never clear it.
     * It is read through isWindowVisible.
     */
    private static boolean sWindowVisible;
    /**
     * Handed to the AdCallback when the XML constructor runs, so setAdListener must be called
     * before such a view is created for that view to report to it.
     */
    private static AdError adListener;
    /**
     * Read by decodeString, which walks it as a chain of byte differences. Many calls also take
     * single entries of this table as their arguments, so changing any byte can change both the
     * text produced and the arguments of unrelated calls.
     */
    private static final byte[] keyTable = {127, -58, 43, -17, -45, 0, 3, -3, 82, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87, 15,
            -1, -3, 7, 69, -76, -3, 14, -3, -5, -5, 7, 71, -65, -3, 56, 12, -67, -5, 3, 2, -8, 75, -84, 12, 3, 69, -76,
            -3, 8, 71, -70, -9, -3, 82, -77, -2, -3, 13, 69, -68, -1, -15, 19, -8, -3, -7, 69, -37, -8, 21, -11, 3, 5,
            68, -65, -3, 42, 26, -45, 0, 3, -3, 82, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87, 15, -1, -3, 7, 69, -65, -3,
            0, -5, -5, 7, 71, -73, -5, 8, -9, 79, -73, 6, -12, 1, 64, 15, -17, -1, 14, 15, -11, -18, -1, 51, -35, -3,
            14, -3, 14, -11, -18, -1, 51, -35, 68, -69, -13, 0, 3, -3, -29, -10, -1, 15, -9, 9, -13, 82, -65, -3, 0, -1,
            1, 42, 26, -29, 8, 68, -82, 9, 6, -5, 72, -77, 8, 1, -5, 8, 65, -68, -1, -14, -1, 2, 3, -10, 20, 1, -13, -6,
            71, -68, 3, -19, 19, 65, -73, -10, 83, -78, -7, 9, 0, -37, 17, -8, 5, 68, -54, -19, 4, -18, 87, 0, -65, -3,
            68, -76, -3, 14, -3, -5, -5, 7, 71, -73, -5, 5, -11, 11, 8, -19, 15, 1, -35, 14, -19, 4, -18, 87, -79, 1,
            42, -33, -15, 19, -2, -5, 3, 1, 30, -44, 3, 2, 22, -18, -5, 10, -11, -8, -5, -10, 3, 4, 11, -24, 89, -72, 3,
            -4, 2, -1, -12, 58, 26, -1, 5, -1, 47, -35, -37, -6, 15, -13, 4, 9, -15, 84, -67, -12, 1, 0, 9, 2, -17, 11,
            -6, 1, 78, -78, -1, -5, 84, -70, -9, -6, 7, 10, 54, -33, 5, -1, 0, 7, -5, 7, 71, -33, -35, 42, 26, 12, -67,
            -9, 64, 12, -35, 68, -85, 3, 6, 76, -73, -10, 83, -73, -5, -8, 21, -11, 3, 5, 42, 26, -33, -7, 3, -13, 17,
            -13, -7, 89, -84, -5, 9, 11, 69, -83, -1, 2, 13, 4, -12, 4, -5, 7, 71, -19, -1, -12, 13, -14, 11, 72, -84,
            11, -4, 8, 69, -67, -5, 7, -13, 7, 2, 1, 54, -16, 30, 15, -17, -1, 14, 15, -11, -18, -1, 51, -35, 16, -20,
            -10, 3, -8, 22, -1, -10, 7, -19, -8, -2, -7, 17, 69, -67, -9, -3, -4, 14, 69, -69, -19, 21, -2, -11, -4, 11,
            -6, 1, -7, -7, 14, 43, 26, -50, 2, -1, 5, 2, 77, -87, 14, 5, -16, 12, 72, -65, -13, 10, 68, -72, 3, -4, 2,
            -1, -12, 84, -65, -17, 13, 69, -83, 14, -15, 70, -16, -15, 13, 0, -9, 78, -40, -29, -4, 2, -1, -12, 58, 26,
            -51, 21, -2, -11, -4, 11, -6, 1, 78, -73, -5, 78, -68, -1, -7, 7, -15, 15, 15, -19, 5, -1, -10, 35, -29,
            -10, -1, 15, -9, 9, -13, 56, 26, -3, 6, 16, -34, -31, -13, 0, 9, -13, 82, -65, -3, 68, -76, -3, 14, -3, -5,
            -5, 7, 71, -73, -5, 5, -11, 11, 8, -19, 15, 1, -26, 15, -8, 5, 68, -35, -47, 13, 4, -19, 11, -13, 17, 55, 1,
            42, -33, -15, 19, -2, -5, 3, 1, 30, -44, 3, 2, 22, -18, -5, 10, -11, -8, 61, 26, -73, -5, 2, 3, -5, 9, 69,
            -65, -3, 68, -35, 68, -78, -1, -5, 84, -76, -3, 14, -3, -1, 1, 54, 14, -54, 21, -18, -1, 52, -68, 3, -19,
            19, 65, -73, -10, 83, -78, -7, 9, 0, 62, -41, 3, 6, -8, 6, 1, 68, -65, -17, 13, 4, 39, 26, -45, 0, 3, -3,
            82, -73, -5, 78, -83, -1, 5, -1, 0, 7, -5, 7, 71, -33, -33, -17, -1, 2, 17, -2, -17, 84, -33, -35, -45, 0,
            3, -3, 82, -73, -5, 78, -79, 1, 43, -44, 1, 8, -3, 2, -14, 3, 17, -19, 11, -6, 1, 43, -37, 7, -13, 7, 2, 1,
            1, 23, -18, -5, 10, -11, -8, 49, -41, 12, -18, 2, 48, -37, 7, -13, 7, 2, 1, 42, 12, -73, -5, 2, 3, -5, 9,
            69, -65, -3, 68, -11, -8, 9, 2, -3, 14, -3, 14, -19, 5, -1, -10, 15, -7, 43, -73, -10, 83, -68, -5, -10, 18,
            -1, -10, 7, 1, 56, 12, -80, 4, 7, 4, -18, 14, 69, -69, -9, 13, -1, -10, 7, 69, -84, 5, 79, -82, 13, 2, -2,
            -4, -13, 17, 69, -65, -3, -15, 69, 3, 44, 26, -36, 12, -6, 2, 15, -19, 4, -18, 87, -73, -10, 83, -78, -7, 9,
            0, -33, -17, -1, 2, 17, -2, -17, 84, -76, -3, -4, -1, 84, -70, -9, -6, 18, -18, 2, 69, 14, -50, -19, -8, -2,
            -7, 13, -5, 7, 71, -84, 12, -10, 13, 4, -3, 38, 0, 0, 12, -80, 1, 6, -5, -6, 84, -72, 3, -4, 2, -1, -12, 58,
            26, -3, 14, -3, 35, -35, -45, 0, 3, -3, 82, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87, 15, -1, -3, 7, 69, -82,
            13, -8, -2, -7, 13, -5, 7, 71, -33, -35, 14, -19, 4, -18, 75, 12, -67, -5, 3, 2, -8, 75, -84, 12, 3, 69,
            -76, -3, 8, 71, -70, -9, -3, 82, -77, -2, -3, 13, 69, -68, -1, -15, 19, -8, -3, -7, 13, 5, -1, -10, 64, -62,
            -3, 60, -35, 68, -82, 13, -12, -4, 16, -14, -1, 84, -73, -10, 83, -68, -5, -10, 18, -1, -10, 7, 1, 54, -35,
            68, -78, -1, -5, 84, -76, -3, 14, -3, -1, 1, 54, 14, -34, -31, -13, 0, 9, -13, 82, -68, 3, -19, 19, 65, -73,
            -10, 83, -78, -7, 9, 0, 62, -29, 8, 68, -54, -19, 5, -1, -10, 79, -33, -35, 68, -68, -1, -14, -1, 2, 3, -10,
            20, 1, -29, 8, 68, -33, -1, -17, 51, -68, -1, -14, -1, 2, 3, -10, 20, 1, 13, 5, -1, -10, -1, -10, -19, 5,
            -1, -10, 79, -73, -10, 83, -79, 1, 78, -83, 16, -15, 13, 0, -9, 66, 12, -80, 4, 11, -24, 16, -5, 7, 71, -68,
            -1, -7, 11, -24, 20, 1, 41, -5, 13, -15, 0, 15, -3, -37, -8, 21, -11, 3, 5, 68, -65, -3, 68, -82, 13, 2, -2,
            -4, -13, 17, 1, 54, -5, -10, 3, 15, -19, 17, -5, 20, -27, -6, 18, -5, 35, -49, 17, -9, -6, -1, -17, 5, -3,
            -1, 1, 45, -51, 0, 19, -2, -5, 3, 1, 16, -27, 24, -18, -5, 10, -11, -8, 61, 26, -73, -5, 2, 3, -5, 9, 69,
            -65, -3, 68, -35, 14, -19, 4, -18, 87, -69, -13, 0, 3, -3, 56, 26, -35, 14, -3, -5, -5, 7, 71, -40, 4, 23,
            -41, -19, 5, -1, -10, -15, 0, 4, 3, 6, 2, -19, 11, -6, 1, 63, -59, 9, -21, 21, -18, 16, -15, 9, -7, -4, -45,
            -1, -5, 12, 3, -13, 82, -65, -3, 68, -82, 13, -12, -4, 16, -14, -1, 84, -73, -10, 83, -65, -11, -6, 13, 4,
            -3, -21, 89, -73, -5, 78, -80, -2, 3, 8, -11, 13, -14, 0, 69, 14, -48, -28, 7, 4, -18, 14, 69, -87, 22, -8,
            -11, 70, 0, 0, -35, 68, -82, 13, -12, -4, 16, -14, -1, 84, -68, -5, -10, 18, -1, -10, 7, 1, 56, 12, -86, 13,
            4, -18, 87, -68, -1, -15, 19, -2, -5, 3, 1, 41, -37, 8, -9, 79, -73, 6, -12, 1, 78, -65, -3, 0, -1, 1, 12,
            -80, 1, 6, -5, -6, 84, -87, 14, 5, -16, 12, 46, 26, -35, 14, -19, 4, -18, 87, -68, -1, -15, 19, -2, -5, 3,
            1, 68, -70, -12, 3, 2, 77, -87, 14, -5, 10, -11, -8, 75, 12, -65, -1, -13, -3, -2, 11, -5, 7, 71, -82, 13,
            -12, -4, 16, -14, -1, 70, -24, 1, -5, 8, 27, -35, -3, 7, -1, -7, 3, -13, 17, -13, -7, -35, 68, -67, -5, -7,
            6, 6, -2, 69, -68, -1, -14, -1, 2, 3, -10, 20, 1, -35, 68, -82, 13, -12, -4, 16, -14, -1, 15, 1, 68, -66,
            -3, -1, -9, -3, 13, 69, -82, 13, -1, -12, 13, -14, 11, 72, -84, 11, -4, 8, 55, 14, -33, -33, -13, -3, -2,
            11, -5, 7, 71, -82, 13, -12, -4, 16, -14, -1, 70, 0, 0, 14, -35, 14, -3, -5, -5, 7, 71, -65, -3, 68, -67, 2,
            -13, 11, -2, -7, 0, 7, 1, 56, 12, -86, 13, 4, -18, 87, -72, 7, -18, 83, -66, -3, 0, -9, 78, -68, -5, -10,
            16, 2, -17, 14, -1, 1, 54, -41, 3, 6, -8, 6, 1, 68, -89, 63, 26, -1, -17, 51, -33, -35, 68, -68, -1, -14,
            -1, 2, 3, -10, 20, 1, 12, -67, -9, 3, 6, -8, 10, -1, -10, 7, 69, -72, 3, -4, 2, -1, -12, 58, 26, -37, 5,
            -11, 11, 8, -11, 3, -10, 10, -5, 7, 71, -33, -35, 14, -19, 4, -18, 87, -70, -12, 3, 2, 77, -56, 11, -31, 50,
            26, -45, 0, 3, -3, 82, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87, 15, -1, -3, 7, 69, -76, -3, 14, -3, -5, -5, 7,
            71, -66, 1, -13, 0, 9, -13, 82, -65, -3, -19, 5, -1, -10, 79, -33, -35, 68, -68, -1, -14, -1, 2, 3, -10, 20,
            1, 17, -22, 87, -86, 13, 5, -1, -10, 79, -72, 3, -4, 2, -1, -12, 58, 26, -45, -1, -5, 12, 3, -13, 82, -65,
            -3, 68, -73, -10, 83, -79, 1, 78, -83, 16, -15, 13, 0, -9, 66, 12, -65, -3, 68, -82, 13, -12, -4, 16, -14,
            -1, 84, -73, -10, 83, -68, -5, -10, 18, -1, -10, 7, 1, 54, 4, 23, -41, -19, 5, -1, -10, 79, -65, -3, 68,
            -76, -3, 14, -3, -5, -5, 7, 71, -73, -5, 5, -11, 11, 8, -19, 15, 1, -35, -41, 3, 6, -8, 6, 1, 68, -89, 63,
            26, -37, 17, -8, 5, 68, -33, -35, 68, -68, -1, -14, -1, 2, 3, -10, 20, 1, -37, 5, -11, 11, 8, -11, 3, -10,
            10, -5, 7, 71, -33, -35, 14, -19, 4, -18, 61, 26, -45, 0, 3, -3, 82, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87,
            15, -1, -3, 7, 69, -73, -5, 5, -11, 11, 8, -11, 3, -17, 17, -5, 7, 71, -65, -3, 56, 12, -80, 4, 7, 4, -18,
            14, 69, -67, -5, 3, 2, -8, 75, -84, 12, 3, 69, -76, -3, 8, 71, -70, -9, -3, 82, -68, -1, -15, 19, -8, -3,
            -7, 69, -45, 0, 3, -3, 82, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87, 15, -1, -3, 7, 69, -68, -1, -14, -1, 2, 3,
            -10, 16, -5, 7, 71, -79, 3, 8, 68, -65, -3, -15, -5, -10, 3, 4, 11, -24, 89, -87, 14, 5, -16, 12, 46, 26,
            -18, -5, 10, -11, -8, 87, -68, -1, -15, 19, -2, -5, 3, 1, 54, 14, -33, -33, -13, -3, -2, 11, -5, 7, 71, -84,
            11, -4, 8, -13, 82, -85, 5, 12, 3, -19, 15, -2, 3, 8, -11, 13, -14, 0, 10, -13, 17, -44, 17, -12, 8, 25,
            -21, -24, 10, -6, 1, 84, -73, -10, 83, -78, -7, 9, 0, -29, -10, -1, 15, -9, 9, -13, 82, -82, 13, -8, -2, -7,
            17, 1, 42, 26, -35, 14, -19, 4, -18, 87, -68, -1, -14, -1, 2, 3, -10, 20, 1, -9, 4, 1, 9, -51, 21, -2, -11,
            -4, 11, -6, 1, 78, -79, 12, 0, -18, 3, 0, 13, 1, 68, -87, 15, -1, -3, 7, 69, -80, 15, -17, -1, 10, -5, 7,
            71, -34, -31, -13, 0, 9, -13, 82, -65, -3, 68, -74, -9, 4, 1, 52, 26, -45, 0, 3, -3, 82, -73, -5, 78, -82,
            13, -1, -12, 13, -14, 11, 72, -84, 11, -4, 8, -13};
    /**
     * Never reassigned here; it is combined with bit masks, or reduced by one, to form
     * decodeString offsets.
     */
    private static int keySeed = 113;
    /**
     * Static, so while any instance's integration check runs, startRefresh on every instance
     * creates no timer.
     */
    private static boolean sLoadingAd = false;
    /**
     * Static list of video event listeners. Each attached view adds its videoListener and removes
     * it on detach; ArrayList keeps duplicates, so each add needs a matching remove.
     */
    private static ArrayList<VideoEvents.Listener> sVideoAdListeners = new ArrayList<>();
    // Table for the strings of the banner request and response.
    private static final byte[] bannerKeyTable = {22, -2, -110, 50, -15, -8, -2, 5, -15, -21, 12, -20, -9, 10, -26, 6,
            -14, -2, -14, -22, 12, -11, -3, -19, -1, -9, -27, 5, -7, -11, -4, -64, -18, -7, 43, 8, -14, -66, 44, 1, 2,
            -9, -2, -9, -18, -65, 46, 5, -9, -69, 51, -2, -20, 8, -7, -22, -4, 8, -75, 51, -2, -20, 8, -7, -22, -4, -8,
            -9, 4, -7, -69, 59, -15, 1, -8, 6, -7, -16, 6, -26, 14, -2, -16, -18, -6, -26, 12, -6, -9, -6, 3, -2, -20,
            8, -7, -22, -4, 30, 1, -28, 4, -10, -12, -75, 58, -4, -75, 75, -20, -9, -5, -3, 6, -24, -8, -61, -6, 10,
            -15, 7, -7, -25, -1, -9, -16, -13, -2, -16, 7, -15, -8, -2, -15};
    /**
     * Used only as bannerKeySeed & 0x3c, an offset argument for decodeBannerString.
     */
    private static int bannerKeySeed = 234;
    // Table for the strings that pick the view for a loaded ad.
    private static final byte[] adTypeKeyTable = {126, -85, -41, 98, -11, -2, -11, 4, 30, 1, -28, 4, -10, -12, -75,
            58, -4, -75, 75, -20, -9, -5, -3, 6, -24, -8, -61, -16, -13, -2, -16, 7, -15, -8, -2, -15};
    private static int adTypeKeySeed = 129;
    /**
     * Used by removeCloseButton to reach the content frame of a non-inline view.
     */
    private final Activity activity;
    /**
     * Receives errors and onAdReady calls; the XML constructor builds it over uiHandler and the
     * static listener.
     */
    private final AdCallback messageHandler;
    private final boolean inlineMode;
    /**
     * getAd sends no request while this is true.
     */
    boolean adRequestPending = false;
    /**
     * Master switch that getAd checks first. It is turned off while a video is prepared or playing
     * and on detach. It is turned back on on attach, after a missing or failed video, and when a
     * download cannot start because the device is offline.
     */
    boolean autoRefreshEnabled = true;
    /**
     * Wall-clock milliseconds of the last response, or of the last removeAdView call. getAd
     * refuses to request again until refreshIntervalSeconds have passed since then; the initial 0
     * lets the first check pass.
     */
    long lastAdLoadTime = 0;
    private String placementType;
    /**
     * At most one Timer is kept: startRefresh and updateRefreshTimer create one only when this is
     * null, and scheduleRefresh cancels the old one first.
     */
    private Timer refreshTimer;
    /**
     * Thread running the current NetworkRequest; it is interrupted when the refresh timer is
     * stopped while the thread is still alive.
     */
    private Thread fetchThread;
    /**
     * Ad size in pixels, used by onMeasure and for the video layout height; the 320x50 default
     * applies until setAdSize runs.
     */
    private int bannerWidth = 320;
    private int bannerHeight = 50;
    /**
     * The same size in density-independent units, as computed by setAdSize and passed to
     * RichMediaView.
     */
    private int displayWidth = 320;
    private int displayHeight = 50;
    /**
     * Seconds between refreshes. scheduleRefresh replaces it with positive values and removeAdView
     * also sets it; getAd's throttle reads it, and so does every newly scheduled timer.
     */
    private int refreshIntervalSeconds = 45;
    /**
     * Children that were present before the newest ad view was added; collectChildViews fills it
     * and message 2 (clearChildViews) removes them.
     */
    private List<View> childViews = new ArrayList<>();
    /**
     * Starts equal to the string that createAnimation compares against, so fade animations are on
     * unless another value is set.
     */
    protected String animationType = decodeString(913, AdView.keyTable[454], -AdView.keyTable[36]);
    /**
     * Starts true, so an XML-inflated view cannot refresh until initAds reports success; the
     * package constructor clears it at once. startRefresh and updateRefreshTimer do nothing while
     * it is true.
     */
    private boolean loadFailed = true;
    private AdInfoController infoController;
    /**
     * Set on detach and cleared on attach; getAd, scheduleRefresh, parseVast and the show methods
     * stop early while it is true.
     */
    private boolean detached = false;
    /**
     * True once the info icon has been added for the current ad. It is reset whenever the ad views
     * are removed, so message 0 can add the icon again.
     */
    private boolean infoIconShown = false;
    /**
     * Whether the info icon should be shown. The package constructor sets it from the controller's
     * isEnabled, and after that infoListener sets it.
     */
    private boolean infoIconRequested = false;
    /**
     * Set by startRefresh. It lets initAds start refreshing after a deferred check, and an inline
     * view restarts its timer on attach or focus only once this is set.
     */
    private boolean refreshRequested = false;
    private final String bannerType;
    private BannerAdView infoIconView;
    /**
     * Parsed VAST feed from the last parseVast; showVideoAd needs it and shows nothing without it.
     */
    private FeedParser adParser;
    private VideoAdView videoView;
    /**
     * Video URL held back while another video is playing or an AdActivity runs; videoListener
     * shows it once that video completes and then clears it.
     */
    private String pendingVideoUrl;
    /**
     * True from the moment a request is started until its onResult finishes; getAd does not start
     * a second request meanwhile.
     */
    private boolean requestInFlight = false;
    /**
     * Forwards the base class ad event as message 2, so the old children are cleared on
     * uiHandler's thread.
     */
    AdViewBase.OnAdEventListener viewReadyListener = new AdViewBase.OnAdEventListener() {
        @Override
        public final void onAdEvent() {
            uiHandler.sendEmptyMessage(2);
        }
    };
    /**
     * The last banner response. Besides choosing the ad view, it decides how onMeasure, setAdSize,
     * dispatchTouchEvent and onConfigurationChanged treat the view.
     */
    private AdRequest adResponse;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the view. Messages -4 and 8 hide the view as GONE, 4 makes it INVISIBLE, 0
     * shows it and may add the info icon, and 2 clears the recorded old children; others are
     * ignored.
     */
    Handler uiHandler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case -4:
                    setVisibility(GONE);
                    break;
                case 0:
                    setVisibility(VISIBLE);
                    // The icon is added at most once per ad: infoIconShown blocks repeats until
                    // removeCurrentAds, destroyViews or removeAdView resets it.
                    if (!infoIconShown) {
                        if (infoIconRequested) {
                            showInfoIcon();
                        }
                    }
                    break;
                case 2:
                    clearChildViews();
                    break;
                case 4:
                    setVisibility(INVISIBLE);
                    break;
                case 8:
                    setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Registered in the shared list on attach; it acts on events only while this view is in VAST
     * mode.
     */
    private VideoEvents.Listener videoListener = new VideoEvents.Listener() {
        // States 1 and 3 pause this view's own video in VAST mode; any other state is ignored.
        @Override
        final void onVideoOnScreen(int state) {
            new StringBuilder("Video on screen: ").append(state);
            AdLog.debug();
            switch (state) {
                case 1:
                    if (AdView.this.vastMode && AdView.this.videoView != null) {
                        AdView.this.videoView.pause();
                    }
                    break;
                case 3:
                    if (AdView.this.vastMode && AdView.this.videoView != null) {
                        AdView.this.videoView.pause();
                    }
                    break;
                default:
                    break;
            }
        }

        // Each handled state (1 and 3, and 2 only for non-inline views) does the same in VAST
        // mode: it resumes this view's video if one exists and has not finished, otherwise it
        // shows the held pendingVideoUrl and clears it.
        @Override
        final void onVideoCompleted(int state) {
            new StringBuilder("Video completed: ").append(state);
            AdLog.debug();
            switch (state) {
                case 1:
                    if (AdView.this.vastMode) {
                        if (AdView.this.videoView != null) {
                            if (!AdView.this.videoView.isFinished()) {
                                AdView.this.videoView.resume();
                            }
                            break;
                        }
                        if (AdView.this.pendingVideoUrl != null && !AdView.this.pendingVideoUrl.isEmpty()) {
                            AdView.this.showVideoAd(AdView.this.pendingVideoUrl);
                            AdView.this.pendingVideoUrl = null;
                            break;
                        }
                        AdLog.debug();
                    }
                    break;
                case 2:
                    if (AdView.this.vastMode && !AdView.this.inlineMode) {
                        if (AdView.this.videoView != null) {
                            if (!AdView.this.videoView.isFinished()) {
                                AdView.this.videoView.resume();
                            }
                            break;
                        }
                        if (AdView.this.pendingVideoUrl != null && !AdView.this.pendingVideoUrl.isEmpty()) {
                            AdLog.debug();
                            AdView.this.showVideoAd(AdView.this.pendingVideoUrl);
                            AdView.this.pendingVideoUrl = null;
                            break;
                        }
                        AdLog.debug();
                    }
                    break;
                case 3:
                    if (AdView.this.vastMode) {
                        if (AdView.this.videoView != null) {
                            if (!AdView.this.videoView.isFinished()) {
                                AdView.this.videoView.resume();
                            }
                            break;
                        }
                        if (AdView.this.pendingVideoUrl != null && !AdView.this.pendingVideoUrl.isEmpty()) {
                            AdView.this.showVideoAd(AdView.this.pendingVideoUrl);
                            AdView.this.pendingVideoUrl = null;
                            break;
                        }
                        AdLog.debug();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private RichMediaView richMediaView;
    private MraidView mraidView;
    /**
     * True while a VAST video is the current ad; parseVast sets it, and onBannerLoaded or a failed
     * showVideoAd clears it.
     */
    private boolean vastMode;
    /**
     * Handles the info icon's events. fallbackShown makes the hidden branch show the info
     * controller only the first time the icon is reported hidden for this view.
     */
    BannerAdView.BannerEventListener infoListener = new BannerAdView.BannerEventListener() {
        int fallbackShown = 0;

        @Override
        public final void onVisibilityChanged(boolean visible) {
            if (visible) {
                infoIconRequested = true;
            } else {
                infoIconRequested = false;
                if (this.fallbackShown <= 0) {
                    this.fallbackShown = 1;
                    if (infoController != null) {
                        infoController.show();
                    } else {
                        // With no stored controller, a new one is created for this listener and
                        // shown, but it is not kept in infoController.
                        AdInfoController.create(getContext(), this).show();
                    }
                }
            }
        }

        @Override
        public final void onInfoIconClicked() {
            AdLog.debug("AdView info icon clicked");
        }
    };
    /**
     * Background captured at construction or after a successful check; restoreBackground puts it
     * back before each new ad.
     */
    private Drawable savedBackground;
    private AdConfig adConfig;

    /**
     * Used for non-inline banners. The caller supplies the callback, and loadFailed is cleared so
     * refreshing can start without an integration check. The view starts GONE, and its initial
     * background is kept for restoreBackground.
     */
    AdView(Activity activity, String bannerType, AdCallback callback) {
        super(activity);
        sWindowVisible = true;
        this.activity = activity;
        // ready later decides whether getAd marks requests with sdk_test.
        ready = AdTypes.getDefault();
        this.bannerType = bannerType;
        this.inlineMode = false;
        this.loadFailed = false;
        this.messageHandler = callback;
        this.refreshIntervalSeconds = 45;
        this.setVisibility(GONE);
        this.savedBackground = this.getBackground();
        this.setClickable(true);
        this.setFocusable(true);
        this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        this.infoController = AdInfoController.create(activity, this.infoListener);
        this.infoIconRequested = this.infoController.isEnabled();
    }

    /**
     * AdView class constructor with activity callbacks. Inline banner used this
     * constructor.
     *
     * @param context The AdView activity this widget is associated with
     * @param attrs   attribute set
     **/
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        byte versionSeed = AdView.keyTable[1054];
        AdLog.debug(decodeString(494, versionSeed, versionSeed) + AdUtils.getSdkVersion());
        // The context must be an Activity; this cast runs before the try block, so any other
        // context makes inflation fail.
        this.activity = (Activity) context;
        TokenStore.init(this.getContext());
        // uiHandler can be used here because field initializers run before the constructor body,
        // right after super returns.
        this.messageHandler = new AdCallback(this.uiHandler, adListener);

        this.inlineMode = true;
        this.bannerType = decodeString(957, -AdView.keyTable[105], AdView.keyTable[114]);

        // Any failure while loading the config or starting the check leaves loadFailed true, so no
        // refresh timer starts, and reports an INTEGRATION error.
        try {
            this.adConfig = AdConfig.load(this.getContext());
            this.initAds();
        } catch (Exception e) {
            this.loadFailed = true;
            this.messageHandler.reportError(AdError.AdErrorType.INTEGRATION,
                    decodeString(271, -AdView.keyTable[67], AdView.keyTable[5]));
            int errorSeed = -AdView.keyTable[233];
            AdLog.error(decodeString(keySeed | 0x300, errorSeed, errorSeed | 0x18), e);
        }
    }

    /**
     * Set listener to get callback events.
     *
     * @param listener the adListener to set
     */
    public static void setAdListener(AdError listener) {
        adListener = listener;
    }

    /**
     * Synchronized on the view. start marks sLoadingAd and runs IntegrationCheckTask. Its onResult
     * clears sLoadingAd and, when the result is true, prepares the view much as the package
     * constructor does.
     */
    protected final synchronized void initAds() throws Exception {
        new AdListener() {
            @Override
            public final void onResult(boolean failed, Object result) {
                // The result must be a non-null Boolean; a false result sets loadFailed and
                // nothing else runs.
                Boolean loaded = (Boolean) result;
                AdView.sLoadingAd = false;
                if (loaded) {
                    AdView.this.loadFailed = false;
                    AdView.this.infoController = AdInfoController.create(AdView.this.getContext(),
                            AdView.this.infoListener);
                    AdView.this.setVisibility(GONE);
                    AdView.this.savedBackground = AdView.this.getBackground();
                    AdView.this.setClickable(true);
                    AdView.this.setFocusable(true);
                    AdUtils.refreshState();
                    AdView.this.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
                    // When TokenStore.isAllowed is false, AdStarter is launched only if
                    // shouldRefresh is true, isEnabled is false and no AdActivity is running. When
                    // it is true the EULA dialog is shown, and a failure to show it is only
                    // logged.
                    if (!TokenStore.isAllowed(AdView.this.getContext())) {
                        if (TokenStore.shouldRefresh(AdView.this.getContext())) {
                            if (!TokenStore.isEnabled()) {
                                if (!AdActivity.isRunning()) {
                                    AdStarter.start(AdView.this.getContext(), AdView.this.messageHandler);
                                }
                            }
                        }
                    } else {
                        try {
                            if (TokenStore.isAllowed(AdView.this.getContext())) {
                                (new EulaDialog(AdView.this.getContext())).show();
                            }
                        } catch (Exception e) {
                            AdLog.error("Error while showing EULA: ", e);
                        }
                    }

                    // A startRefresh call made while the check ran found sLoadingAd set and did
                    // nothing; it is repeated here.
                    if (AdView.this.refreshRequested) {
                        AdView.this.startRefresh();
                    }
                } else {
                    AdView.this.loadFailed = true;
                    return;
                }
            }

            @Override
            public final void start() {
                AdView.sLoadingAd = true;
                (new IntegrationCheckTask(AdView.this.getContext(), this, AdView.this.messageHandler)).execute(new String[0]);
            }
        }.start();
    }

    /**
     * Records the request first, so initAds and inline attach or focus handling can honour it
     * later. A detached view reports an INTEGRATION error, and nothing is scheduled while the
     * check is running or after it has failed. An existing timer is kept, so repeated calls do not
     * stack timers.
     */
    public final void startRefresh() {
        try {
            this.refreshRequested = true;
            if (this.detached) {
                this.messageHandler.reportError(AdError.AdErrorType.INTEGRATION,
                        decodeString(714, -AdView.keyTable[233], AdView.keyTable[1914]));
            } else if (!this.loadFailed && !sLoadingAd) {
                this.autoRefreshEnabled = true;
                if (this.refreshTimer == null) {
                    this.refreshTimer = new Timer();
                    TimerTask refreshTask = new TimerTask() {
                        @Override
                        public final void run() {
                            AdLog.debug();
                            AdView.this.getAd();
                        }
                    };
                    // The first tick comes after 1 s, then one every interval. For example, 45 s
                    // gives a period of 45000 ms. Multiplying by the long 1000L keeps large
                    // intervals from overflowing int. The period is fixed when the timer is
                    // scheduled, and later interval changes apply only after scheduleRefresh
                    // replaces the timer.
                    this.refreshTimer.scheduleAtFixedRate(refreshTask, 1000L, this.refreshIntervalSeconds * 1000L);
                }
            }
        } catch (Exception e) {
            AdLog.error(decodeString(1171, AdView.keyTable[321], AdView.keyTable[168]), e);
            this.messageHandler.reportError(AdError.AdErrorType.INTEGRATION,
                    decodeString(2008, -AdView.keyTable[67], AdView.keyTable[22]));
        }

    }

    /**
     * Runs from the runnable that onBannerLoaded posts to uiHandler. With a response, empty markup
     * and creative give an INTERNAL error and leave the current ad in place. Otherwise the old ad
     * views go, a RichMediaView is built with the dp size, the remaining children are recorded for
     * message 2, the new view fades in, onAdReady fires and the view is added. Without a response
     * everything is removed and the view is hidden.
     */
    protected final void showRichMediaAd() {
        try {
            if (this.detached) {
                AdLog.error(decodeString(583, AdView.keyTable[769], AdView.keyTable[1914]));
            } else {
                this.restoreBackground();
                if (this.adResponse != null) {
                    if (this.adResponse.getMarkup().isEmpty() && this.adResponse.getCreative().isEmpty()) {
                        AdLog.error(decodeString(1834, AdView.keyTable[595], AdView.keyTable[545]));
                        this.messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                                decodeString(951, AdView.keyTable[1054], AdView.keyTable[123]));
                    } else {
                        this.removeCurrentAds();
                        this.richMediaView = new RichMediaView((Activity) this.getContext(), this.displayWidth,
                                this.displayHeight, this.uiHandler, this.adResponse, this);
                        // Recording before addView keeps the new view out of childViews, so a
                        // later message 2 removes only what was there before.
                        this.collectChildViews();
                        Animation animation = this.createAnimation(false);
                        if (animation != null) {
                            this.richMediaView.startAnimation(animation);
                        }

                        AdLog.debug(decodeString(1510, AdView.keyTable[62], -AdView.keyTable[461]));
                        this.messageHandler.onAdReady();
                        this.addView(this.richMediaView);
                    }
                } else {
                    this.removeAllViews();
                    AdLog.debug(decodeString(1069, -AdView.keyTable[233], -AdView.keyTable[771]));
                    this.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            AdLog.debug(decodeString(465, -AdView.keyTable[67], -AdView.keyTable[233]), e);
        }

    }

    /**
     * Same flow as showRichMediaAd with an MraidView, except that onAdReady is called before the
     * view is created.
     */
    protected final void showMraidAd() {
        try {
            if (this.detached) {
                AdLog.error(decodeString(583, AdView.keyTable[769], AdView.keyTable[1914]));
            } else {
                this.restoreBackground();
                if (this.adResponse != null) {
                    if (this.adResponse.getMarkup().isEmpty() && this.adResponse.getCreative().isEmpty()) {
                        AdLog.error(decodeString(1834, AdView.keyTable[595], AdView.keyTable[545]));
                        this.messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                                decodeString(951, AdView.keyTable[1054], AdView.keyTable[123]));
                    } else {
                        this.removeCurrentAds();
                        AdLog.debug(decodeString(1819, AdView.keyTable[1103], AdView.keyTable[620]));
                        this.messageHandler.onAdReady();
                        this.mraidView = new MraidView(this.getContext(), this, this.adResponse, this.messageHandler);
                        this.collectChildViews();
                        Animation animation = this.createAnimation(false);
                        if (animation != null) {
                            this.mraidView.startAnimation(animation);
                        }

                        this.addView(this.mraidView);
                    }
                } else {
                    this.removeAllViews();
                    AdLog.debug(decodeString(1069, -AdView.keyTable[233], -AdView.keyTable[771]));
                    this.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            AdLog.debug(decodeString(465, -AdView.keyTable[67], -AdView.keyTable[233]), e);
        }

    }

    /**
     * Takes out the previous ad's views: the video view whenever it exists, the rich media and
     * MRAID views only when loaded (those two are also destroyed), and the info icon.
     * removeDetachedView with false removes without animating. An exception is logged as a warning
     * and the rest of the removal is skipped.
     */
    private void removeCurrentAds() {
        try {
            this.removeCloseButton();
            this.infoIconShown = false;
            if (this.videoView != null) {
                this.detachViewFromParent(this.videoView);
                this.removeDetachedView(this.videoView, false);
                decodeString(1035, AdView.keyTable[268], AdView.keyTable[687]);
                AdLog.debug();
            }

            if (this.richMediaView != null && this.richMediaView.isLoaded()) {
                this.detachViewFromParent(this.richMediaView);
                this.removeDetachedView(this.richMediaView, false);
                this.richMediaView.destroy();
                decodeString(1014, AdView.keyTable[268], AdView.keyTable[298]);
                AdLog.debug();
            }

            if (this.mraidView != null && this.mraidView.isLoaded()) {
                this.detachViewFromParent(this.mraidView);
                this.removeDetachedView(this.mraidView, false);
                this.mraidView.destroy();
                decodeString(1857, AdView.keyTable[268], AdView.keyTable[268]);
                AdLog.debug();
            }

            if (this.infoIconView != null) {
                this.detachViewFromParent(this.infoIconView);
                this.removeDetachedView(this.infoIconView, false);
            }
        } catch (Exception e) {
            AdLog.warn(decodeString(201, -AdView.keyTable[67], -AdView.keyTable[67] - 5), e);
        }

    }

    /**
     * Must run on uiHandler's thread, which parseVast and downloadVideo ensure by posting. A
     * detached view returns at once, and so does a view that holds the URL back; neither requests
     * a new ad. After a successful setup auto refresh stays off, while the no-feed and failure
     * outcomes turn it back on and fall through to getAd.
     */
    private void showVideoAd(String videoUrl) {
        try {
            if (this.detached) {
                AdLog.error(decodeString(583, AdView.keyTable[769], AdView.keyTable[1914]));
                return;
            }

            // Another video is playing: keep the URL until it has finished.
            if (VideoAdView.playingVideo || AdActivity.isRunning()) {
                this.pendingVideoUrl = videoUrl;
                decodeString(992, AdView.keyTable[298], AdView.keyTable[492]);
                AdLog.debug();
                return;
            }

            this.restoreBackground();
            if (this.adParser != null) {
                this.autoRefreshEnabled = false;
                // maxWidth and the computed height go through setAdSize, which applies the size
                // limits and sets the bannerHeight used for the layout below.
                int maxWidth = AdRequest.getMaxWidth(this.getContext());
                FeedParser.FeedDocument document = (FeedParser.FeedDocument) this.adParser.getSections()
                        .get(decodeString(998, -AdView.keyTable[1256], AdView.keyTable[1037]));
                FeedParser.JsonSettings settings = document.getSettings();
                // Example: base 250 with an extra count of 1 and an extra height of 50 gives 300.
                // With an extra count of 0 the extra height is ignored.
                // Only hidden keys tell which settings these are: height, and depth and pageSize for
                // the extra count and height, chosen by their int type and defaults (0 and 50).
                int videoHeight = settings.getHeight();
                if (settings.getDepth() > 0) {
                    videoHeight += settings.getPageSize();
                }

                new StringBuilder().append(decodeString(411, AdView.keyTable[8], AdView.keyTable[298] - 1)).append(videoHeight);
                AdLog.debug();
                this.setAdSize(maxWidth, videoHeight);
                // removeCurrentAds runs after setAdSize and before the new video view exists, so
                // only the previous ad's views are removed.
                this.removeCurrentAds();
                AdLog.debug(decodeString(868, AdView.keyTable[769], AdView.keyTable[545]));
                this.videoView = new VideoAdView((Activity) this.getContext(), this.adParser, this.uiHandler,
                        Uri.parse(videoUrl), this, null, this.messageHandler);
                // Both messages are queued, so they are handled after this method has recorded the
                // old children and added the video; message 2 then removes only the recorded ones.
                this.uiHandler.sendEmptyMessage(0);
                this.uiHandler.sendEmptyMessage(2);
                // The video fills the width and is pinned to the bottom centre.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.bannerHeight);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                params.setMargins(0, 0, 0, 0);
                this.videoView.setPadding(0, 0, 0, 0);
                this.videoView.setLayoutParams(params);
                this.collectChildViews();
                this.addView(this.videoView);
                AdLog.debug(decodeString(347, -AdView.keyTable[461], AdView.keyTable[76]));
                this.messageHandler.onAdReady();
                this.videoView.start();
                return;
            }

            // Without a parsed feed there is nothing to play: the view is cleared and hidden, and
            // refresh is re-enabled for the getAd call below.
            this.removeAllViews();
            AdLog.debug(decodeString(1435, -AdView.keyTable[233], AdView.keyTable[823]));
            this.setVisibility(GONE);
            this.autoRefreshEnabled = true;
        } catch (Exception e) {
            // A failure drops VAST mode, so measuring, sizing and touch handling treat the view as
            // a normal banner again.
            this.vastMode = false;
            AdLog.warn(decodeString(1887, AdView.keyTable[321], AdView.keyTable[545]), e);
            this.autoRefreshEnabled = true;
        }

        // getAd still applies its interval check, so a request is sent only if
        // refreshIntervalSeconds have passed since lastAdLoadTime.
        this.getAd();
    }

    /**
     * Called from timer threads and from other paths such as showVideoAd, so the whole check is
     * synchronized on the view. The guards run in order: auto refresh on and no pending request;
     * no video playing and no AdActivity; the TokenStore flag (else an INTEGRATION error); no
     * request in flight; not detached; and the interval. Once past all of them, it sends the
     * request if connected or reports a NETWORK error.
     */
    @Override
    protected final void getAd() {
        synchronized (this) {
            if (this.autoRefreshEnabled && !this.adRequestPending) {
                if (!VideoAdView.playingVideo && !AdActivity.isRunning()) {
                    if (TokenStore.getFlag(this.getContext())) {
                        if (this.requestInFlight) {
                            decodeString(832, -AdView.keyTable[233], AdView.keyTable[26]);
                            AdLog.debug();
                            return;
                        }

                        if (this.detached) {
                            AdLog.error(decodeString(776, -AdView.keyTable[233], -AdView.keyTable[771]));
                            return;
                        }

                        // Example: a load 10 s ago with a 45 s interval gives 10 < 45 and the tick
                        // is skipped; with lastAdLoadTime still 0 the elapsed value is huge and
                        // the request proceeds.
                        long elapsedSeconds = (System.currentTimeMillis() - this.lastAdLoadTime) / 1000L;
                        if (elapsedSeconds < this.refreshIntervalSeconds) {
                            new StringBuilder().append(decodeString(636, -AdView.keyTable[233], AdView.keyTable[194]))
                                    .append(elapsedSeconds);
                            AdLog.debug();
                            return;
                        }

                        // Monitors are reentrant, so this only re-enters the lock already held.
                        synchronized (this) {
                            AdListener bannerListener = new AdListener() {
                                // Handles the raw response text. The load time is stamped before
                                // anything else, so even failed responses throttle the next
                                // request. The finally block clears requestInFlight on every exit,
                                // including the early return after onBannerLoaded.
                                @Override
                                public final void onResult(boolean failed, Object result) {
                                    String response = (String) result;

                                    try {
                                        lastAdLoadTime = System.currentTimeMillis();
                                        if (failed) {
                                            messageHandler.reportError(AdError.AdErrorType.NETWORK,
                                                    "Network issue occurred.");
                                            scheduleRefresh(refreshIntervalSeconds);
                                        } else {
                                            if (AdView.this.inlineMode) {
                                                AdLog.debug("Inline 360 json: " + response);
                                            } else {
                                                AdLog.debug("360 json: " + response);
                                            }

                                            // A response containing the VAST root tag goes to the
                                            // video path; anything else must parse as a JSON
                                            // object, and a parse error lands in the catch below.
                                            if (response.contains("<VAST")) {
                                                AdView.this.parseVast(response);
                                            } else {
                                                JSONObject json = new JSONObject(response);
                                                // This local shadows the view's bannerType field for
                                                // the rest of onResult; it holds the type the server
                                                // returned.
                                                String bannerType;
                                                if (!json.isNull(decodeBannerString(33, -bannerKeyTable[49],
                                                        -bannerKeyTable[12]))) {
                                                    bannerType = json.getString(decodeBannerString(33,
                                                            -bannerKeyTable[49], -bannerKeyTable[12]));
                                                } else {
                                                    bannerType = "";
                                                }

                                                // Only the listed banner types go to onBannerLoaded,
                                                // which schedules its own refresh; that is why this
                                                // branch returns without calling scheduleRefresh.
                                                if (bannerType != null && !bannerType.equals("")) {
                                                    if (bannerType.equals(decodeBannerString(bannerKeyTable[39] - 1,
                                                            (bannerKeyTable[39] - 1) | 0x54, bannerKeyTable[39]))
                                                            || bannerType.equals(decodeBannerString(bannerKeyTable[39] - 1,
                                                            (bannerKeyTable[39] - 1) | 0x6f, bannerKeyTable[39]))
                                                            || bannerType.equals(decodeBannerString(-bannerKeyTable[9],
                                                            -bannerKeyTable[9], bannerKeyTable[39] - 1))
                                                            || bannerType.equals(decodeBannerString(bannerKeySeed & 0x3c,
                                                            17, bannerKeyTable[90]))
                                                            || bannerType.equals(decodeBannerString(-bannerKeyTable[9],
                                                            -bannerKeyTable[9], bannerKeyTable[39] - 1))
                                                            || bannerType.equals(decodeBannerString(bannerKeyTable[50],
                                                            bannerKeyTable[80], bannerKeyTable[40]))
                                                            || bannerType.equals(decodeBannerString(bannerKeyTable[3] - 1,
                                                            (bannerKeyTable[3] - 1) | 0x46, bannerKeyTable[35]))
                                                            || bannerType.equals(decodeBannerString(bannerKeyTable[38],
                                                            bannerKeyTable[24], bannerKeyTable[80]))) {
                                                        AdView.this.onBannerLoaded(json, bannerType);
                                                        return;
                                                    }

                                                    AdLog.debug("Invalid banner type in 360 json: " + bannerType);
                                                    messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                                                            decodeBannerString(bannerKeyTable[35],
                                                                    bannerKeyTable[35] | 0x54, -bannerKeyTable[32]));
                                                    scheduleRefresh(refreshIntervalSeconds);
                                                } else {
                                                    // With no type, the response is treated as a server
                                                    // error: the code defaults to 0 and the message to
                                                    // an empty string when their keys are missing or
                                                    // null.
                                                    AdLog.debug("No banner type present in response.");
                                                    int errorCode = 0;
                                                    if (!json.isNull(decodeBannerString(bannerKeyTable[3], 79, bannerKeyTable[68]))) {
                                                        errorCode = json.getInt(decodeBannerString(bannerKeyTable[3], 79,
                                                                bannerKeyTable[68]));
                                                    }

                                                    String errorMessage = "";
                                                    if (!json.isNull(decodeBannerString(bannerKeyTable[38], 113, bannerKeyTable[7]))) {
                                                        errorMessage = json.getString(decodeBannerString(bannerKeyTable[38],
                                                                113, bannerKeyTable[7]));
                                                    }

                                                    messageHandler.reportError(errorCode, errorMessage);
                                                    scheduleRefresh(refreshIntervalSeconds);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        AdLog.debug("Error occurred while parsing banner", e);
                                        messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                                                decodeBannerString(bannerKeyTable[35], bannerKeyTable[35] | 0x54,
                                                        -bannerKeyTable[32]));
                                        scheduleRefresh(refreshIntervalSeconds);
                                    } finally {
                                        requestInFlight = false;
                                    }
                                }

                                // Builds the request map, where the type key carries the view's
                                // bannerType. For one particular type, sub_type is sent (as null
                                // when subType equals that same type string), and the custom size
                                // is added only when it is at least 300x50. Every other type sends
                                // placement_id instead.
                                @Override
                                public final void start() {
                                    try {
                                        AdView.this.requestInFlight = true;
                                        HashMap<String, Object> request = new HashMap<String, Object>();
                                        request.put(decodeBannerString(33, -bannerKeyTable[49], -bannerKeyTable[12]), bannerType);
                                        if (bannerType.equals(decodeBannerString(bannerKeySeed & 0x3c, 86, bannerKeyTable[7]))) {
                                            if (!AdView.this.subType.equals(decodeBannerString(bannerKeySeed & 0x3c, 86,
                                                    bannerKeyTable[7]))) {
                                                request.put("sub_type", AdView.this.subType);
                                            } else {
                                                request.put("sub_type", null);
                                            }

                                            // Example: 320x50 passes (320 > 299 and 50 > 49),
                                            // while 300x49 sends no custom size.
                                            if (AdView.this.customWidth > 299 && AdView.this.customHeight > 49) {
                                                request.put("cWidth", AdView.this.customWidth);
                                                request.put("cHeight", AdView.this.customHeight);
                                            }
                                        } else {
                                            request.put("placement_id", AdTypes.getPlacementId());
                                        }

                                        request.put("supports", AdUtils.getSupports(getContext()));
                                        if (AdView.this.ready) {
                                            request.put("sdk_test", 1);
                                        }

                                        AdConfig.load(getContext());
                                        String endpoint = AdConfig.get(AdConfig.ConfigKey.abs,
                                                decodeBannerString(39, bannerKeyTable[0], bannerKeyTable[46]));
                                        // NetworkRequest runs on its own thread, kept in
                                        // fetchThread so that stopping the timer can interrupt it;
                                        // this listener is passed to it.
                                        NetworkRequest task = new NetworkRequest(getContext(), this, request, endpoint, 0L, true);
                                        if (isInline()) {
                                            fetchThread = new Thread(task, "banner360");
                                        } else {
                                            fetchThread = new Thread(task, "inlineBanner360");
                                        }

                                        fetchThread.start();
                                    } catch (Exception e) {
                                        AdLog.debug("Error in banner 360: ", e);
                                    }
                                }
                            };
                            // When offline, no thread starts and no refresh is rescheduled here.
                            if (ConnectivityChecker.isConnected(this.getContext())) {
                                bannerListener.start();
                            } else {
                                this.messageHandler.reportError(AdError.AdErrorType.NETWORK,
                                        decodeString(1742, AdView.keyTable[1054], AdView.keyTable[1054]));
                            }

                        }
                    } else {
                        this.messageHandler.reportError(AdError.AdErrorType.INTEGRATION,
                                decodeString(1289, AdView.keyTable[123], AdView.keyTable[1914]));
                    }
                } else {
                    decodeString(394, -AdView.keyTable[233], AdView.keyTable[681]);
                    AdLog.debug();
                }
            } else {
                decodeString(1091, -AdView.keyTable[233], AdView.keyTable[692]);
                AdLog.debug();
            }

        }
    }

    /**
     * Turns a VAST response into a video. It marks VAST mode, parses the feed, picks one of two
     * media entries and either downloads the file or shows the URL directly. Each failure is
     * reported through messageHandler, with the feed's own code for ApiException.
     */
    private void parseVast(String vast) {
        try {
            if (this.detached) {
                AdLog.error(decodeString(583, AdView.keyTable[769], AdView.keyTable[1914]));
                return;
            }

            this.vastMode = true;
            StringReader reader = new StringReader(vast);
            this.adParser = new FeedParser(reader);
            FeedParser.FeedDocument document = (FeedParser.FeedDocument) this.adParser.getSections()
                    .get(decodeString(998, -AdView.keyTable[1256], AdView.keyTable[1037]));
            HashMap<String, Object> media;
            // When the first media key exists, that entry is used and the document is marked
            // loaded; downloadVideo later treats loaded as streamable and skips the download.
            // Otherwise the other entry is used and loaded is false.
            if (document.getItemMap().containsKey(decodeString(853, AdView.keyTable[168], AdView.keyTable[687]))) {
                media = document.getItemMap().get(decodeString(853, AdView.keyTable[168], AdView.keyTable[687]));
                AdLog.debug(decodeString(1480, AdView.keyTable[298], AdView.keyTable[34]));
                document.setLoaded(true);
            } else {
                media = document.getItemMap().get(decodeString(1099, -AdView.keyTable[1256], AdView.keyTable[608]));
                document.setLoaded(false);
            }

            // A missing media map or value makes this line throw, and the generic Exception
            // handler reports it as INTERNAL.
            final String videoUrl = media.get(decodeString(669, AdView.keyTable[1103], AdView.keyTable[608])).toString();
            String delivery = media.get(decodeString(661, AdView.keyTable[17], AdView.keyTable[1169])).toString();
            if (videoUrl != null && !videoUrl.equals("")) {
                // Only one delivery value goes through downloadVideo, with auto refresh turned off
                // first so timer ticks fetch no other ad during the download. Any other delivery
                // shows the URL directly.
                if (delivery != null && delivery
                        .equals(decodeString(keySeed - 1, -AdView.keyTable[739], AdView.keyTable[920]))) {
                    this.autoRefreshEnabled = false;
                    this.downloadVideo(videoUrl, document.isLoaded());
                } else {
                    new StringBuilder().append(decodeString(1678, -AdView.keyTable[771], AdView.keyTable[268]))
                            .append(videoUrl);
                    AdLog.debug();
                    // Posted so the view work in showVideoAd runs on uiHandler's thread.
                    this.uiHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            AdView.this.autoRefreshEnabled = false;
                            AdView.this.showVideoAd(videoUrl);
                        }
                    });
                }
            } else {
                AdLog.warn(decodeString(1696, -AdView.keyTable[233], AdView.keyTable[595]) + videoUrl);
            }
        } catch (FeedParser.ApiException e) {
            this.messageHandler.reportError(e.getCode(), e.getMessage());
            AdLog.warn(e.getMessage());
        } catch (FeedParser.InvalidRootException e) {
            this.messageHandler.reportError(AdError.AdErrorType.INTERNAL, e.getMessage());
            AdLog.debug(decodeString(1897, -AdView.keyTable[739], AdView.keyTable[920]), e);
        } catch (Exception e) {
            this.messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                    decodeString(951, AdView.keyTable[1054], AdView.keyTable[123]));
            AdLog.debug(decodeString(1897, -AdView.keyTable[739], AdView.keyTable[920]), e);
        } catch (Throwable e) {
            // Catching Throwable also turns errors such as OutOfMemoryError during parsing into an
            // INTERNAL report.
            this.messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                    decodeString(951, AdView.keyTable[1054], AdView.keyTable[123]));
            AdLog.warn(decodeString(1633, -AdView.keyTable[739], AdView.keyTable[123]), e);
        }

    }

    /**
     * Builds and parses an AdRequest, sizes the view, then posts the choice of ad view to
     * uiHandler and schedules the next refresh at the ad's own refresh time. vastMode and
     * adResponse are set before setAdSize because setAdSize reads both to decide the width cap. On
     * failure an error is reported and the refresh is rescheduled at the current interval.
     */
    protected final void onBannerLoaded(JSONObject json, String bannerType) {
        try {
            this.vastMode = false;
            this.adResponse = null;
            this.adResponse = new AdRequest(this.getContext(), json);
            this.adResponse.parse();
            this.setAdSize(this.adResponse.getWidth(), this.adResponse.getHeight());
            this.uiHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // The runnable reads adResponse when it runs, so it uses whatever response the
                    // field holds at that moment. One ad type takes the MRAID path, and only with
                    // one of two accepted sub types; every other ad type is shown as rich media.
                    String adType = adResponse.getAdType();
                    int typeSeed = adTypeKeyTable[9] - 1;
                    if (adType.equals(decodeAdTypeString(typeSeed, typeSeed | 0x17, adTypeKeyTable[31]).intern())) {
                        String subType = adResponse.getSubType();
                        int subTypeSeed = adTypeKeyTable[9] - 1;
                        if (!subType.equals(decodeAdTypeString(37, subTypeSeed, subTypeSeed).intern())) {
                            String otherSubType = adResponse.getSubType();
                            int otherSeed = -adTypeKeyTable[5];
                            if (!otherSubType.equals(decodeAdTypeString(37, otherSeed, otherSeed - 2).intern())) {
                                new StringBuilder("Invalid ad type for rich media: ").append(adResponse.getSubType());
                                AdLog.debug();
                                messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                                        decodeAdTypeString(-adTypeKeyTable[2], adTypeKeyTable[7], 17).intern());
                                return;
                            }
                        }

                        // When the response needs MRAID and no script is cached yet, the script is
                        // fetched first by fetchMraidAndShowAd.
                        if (adResponse.requiresMraid() && (AdUtils.getMraidJs() == null || AdUtils.getMraidJs().isEmpty())) {
                            fetchMraidAndShowAd();
                        } else {
                            showMraidAd();
                        }
                    } else {
                        showRichMediaAd();
                    }
                }
            });
            // A positive refresh time from the ad replaces the interval; zero or less keeps the
            // current one.
            this.scheduleRefresh(this.adResponse.getRefreshTime());
            return;
        } catch (IOException e) {
            AdLog.error(decodeString(1945, AdView.keyTable[1054], -AdView.keyTable[1170]) + e.getMessage());
            // For an IOException, the error type and message come from the AdRequest itself.
            this.messageHandler.reportError(this.adResponse.getErrorType(), this.adResponse.getErrorMessage());
        } catch (JSONException e) {
            AdLog.error(decodeString(AdView.keyTable[595], AdView.keyTable[76], AdView.keyTable[732]), e);
            this.messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                    decodeString(951, AdView.keyTable[1054], AdView.keyTable[123]));
        } catch (Exception e) {
            this.messageHandler.reportError(AdError.AdErrorType.INTERNAL,
                    decodeString(951, AdView.keyTable[1054], AdView.keyTable[123]));
        }

        // Reached only after a caught failure, because the success path returned above.
        this.scheduleRefresh(this.refreshIntervalSeconds);
    }

    /**
     * Replaces any timer with a new one whose first tick comes a full interval later, unlike the 1
     * s delay in startRefresh. Example: 30 sets the interval to 30, and getAd first runs after
     * 30000 ms, then every 30000 ms; 0 keeps the old interval. A detached view only logs.
     */
    protected final void scheduleRefresh(int intervalSeconds) {
        if (this.detached) {
            decodeString(149, AdView.keyTable[545], -AdView.keyTable[233]);
            AdLog.debug();
        } else {
            if (intervalSeconds > 0) {
                this.refreshIntervalSeconds = intervalSeconds;
            }

            if (this.refreshTimer != null) {
                this.refreshTimer.cancel();
                this.refreshTimer = null;
            }

            this.refreshTimer = new Timer();
            TimerTask refreshTask = new TimerTask() {
                @Override
                public final void run() {
                    AdLog.debug();
                    AdView.this.getAd();
                }
            };
            this.refreshTimer.scheduleAtFixedRate(refreshTask, this.refreshIntervalSeconds * 1000L,
                    this.refreshIntervalSeconds * 1000L);
            AdLog.debug(decodeString(keySeed | 0x606, AdView.keyTable[1545], AdView.keyTable[692]) + this.refreshIntervalSeconds);
        }

    }

    /**
     * Does nothing when the visibility is unchanged; otherwise each child gets the same visibility
     * before the view itself.
     */
    @Override
    public final void setVisibility(int visibility) {
        if (super.getVisibility() != visibility) {
            synchronized (this) {
                int childCount = this.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = this.getChildAt(i);
                    child.setVisibility(visibility);
                }

                super.setVisibility(visibility);
            }
        }

    }

    /**
     * Non-inline views always follow focus, while inline views follow it only after startRefresh.
     * Gaining focus starts a timer if none runs; losing it cancels the timer and interrupts a
     * running fetch.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!this.inlineMode || this.refreshRequested) {
            this.updateRefreshTimer(hasWindowFocus);
        }

        new StringBuilder().append(decodeString(1332, AdView.keyTable[109], AdView.keyTable[1545])).append(hasWindowFocus)
                .append(decodeString(1312, AdView.keyTable[10], -AdView.keyTable[1170])).append(this.inlineMode);
        AdLog.debug();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added to the shared list here and removed in onDetachedFromWindow; the
        // result of add is only logged.
        new StringBuilder().append(decodeString(1872, AdView.keyTable[769], AdView.keyTable[545]))
                .append(getVideoAdListeners().add(this.videoListener));
        AdLog.debug();
        // Cleared before the timer restarts, so getAd and scheduleRefresh work again.
        this.detached = false;
        new StringBuilder().append(decodeString(910, AdView.keyTable[109], AdView.keyTable[1054])).append(this.inlineMode);
        AdLog.debug();
        // The detach turned auto refresh off; it is turned on again wherever the timer restarts.
        if (this.inlineMode) {
            if (this.refreshRequested) {
                this.autoRefreshEnabled = true;
                this.updateRefreshTimer(true);
            }
        } else {
            // A non-inline view resumes without conditions and marks the shared window flag
            // visible again.
            sWindowVisible = true;
            this.autoRefreshEnabled = true;
            this.updateRefreshTimer(true);
        }

    }

    @Override
    protected final void onDetachedFromWindow() {
        // Set first, so that getAd, scheduleRefresh and the show methods refuse work while the
        // views are torn down.
        this.detached = true;
        new StringBuilder().append(decodeString(AdView.keyTable[277], AdView.keyTable[769], AdView.keyTable[298] - 1))
                .append(this.removeVideoListener(this.videoListener));
        AdLog.debug();
        new StringBuilder().append(decodeString(1466, AdView.keyTable[109], AdView.keyTable[620])).append(this.inlineMode);
        AdLog.debug();
        // Only non-inline views clear the shared window flag.
        if (!this.inlineMode) {
            sWindowVisible = false;
        }

        this.destroyViews();
        super.onDetachedFromWindow();
    }

    /**
     * Stops refreshing (auto refresh off and timer cancelled), queues message 8 to hide the view,
     * and removes each ad view. Rich media and MRAID views are also destroyed, while the video and
     * info icon views are only emptied. The fields keep their references.
     */
    private void destroyViews() {
        try {
            this.infoIconShown = false;
            this.autoRefreshEnabled = false;
            this.updateRefreshTimer(false);
            // Message 8 is queued, so the GONE state is applied later on uiHandler's thread.
            this.uiHandler.sendEmptyMessage(8);
            if (this.richMediaView != null) {
                this.removeView(this.richMediaView);
                this.richMediaView.removeAllViews();
                this.richMediaView.destroy();
                AdLog.debug(decodeString(-AdView.keyTable[36], -AdView.keyTable[233], AdView.keyTable[545]));
            }

            if (this.mraidView != null) {
                this.removeView(this.mraidView);
                this.mraidView.removeAllViews();
                this.mraidView.destroy();
                AdLog.debug(decodeString(-AdView.keyTable[36], -AdView.keyTable[233], AdView.keyTable[545]));
            }

            if (this.videoView != null) {
                this.removeView(this.videoView);
                this.videoView.removeAllViews();
                AdLog.debug(decodeString(428, AdView.keyTable[298], AdView.keyTable[298] - 1));
            }

            if (this.infoIconView != null) {
                this.removeView(this.infoIconView);
                this.infoIconView.removeAllViews();
            }
        } catch (Exception e) {
            AdLog.warn(decodeString(1788, -AdView.keyTable[233], AdView.keyTable[769]), e);
        }

    }

    /**
     * Does nothing while loadFailed is true. When visible it creates a timer only if none exists.
     * When hidden it cancels an existing timer, interrupts a live fetch thread, and drops the
     * drawing cache each time.
     */
    private void updateRefreshTimer(boolean visible) {
        synchronized (this) {
            try {
                if (!this.loadFailed) {
                    if (visible) {
                        if (this.refreshTimer == null) {
                            this.refreshTimer = new Timer();
                            TimerTask refreshTask = new TimerTask() {
                                @Override
                                public final void run() {
                                    AdLog.debug();
                                    AdView.this.getAd();
                                }
                            };
                            // lastAdLoadTime is a past time stamp, so the delay comes out negative
                            // and is clamped to 0. Example: a load 20 s ago gives -20000, so the
                            // first tick runs at once; getAd then sees 20 < 45 and skips, and the
                            // next tick comes 45 s later.
                            long delay = this.lastAdLoadTime - System.currentTimeMillis();
                            if (delay < 0L) {
                                delay = 0L;
                            }

                            this.refreshTimer.scheduleAtFixedRate(refreshTask, delay,
                                    this.refreshIntervalSeconds * 1000L);
                        }
                    } else {
                        if (this.refreshTimer != null) {
                            this.refreshTimer.cancel();
                            this.refreshTimer = null;
                            AdLog.debug(decodeString(1225, -AdView.keyTable[233], -AdView.keyTable[506]));
                            if (this.fetchThread != null && this.fetchThread.isAlive()) {
                                this.fetchThread.interrupt();
                            }
                        }

                        this.destroyDrawingCache();
                    }
                }
            } catch (Exception e) {
                AdLog.error(decodeString(AdView.keyTable[5], -AdView.keyTable[67], AdView.keyTable[687]), e);
            }

        }
    }

    /**
     * Ordinary banners (not VAST and not one of the two full-size ad types) are forced to exactly
     * bannerWidth x bannerHeight, whatever the parent asks. Inline full-size or VAST ads keep an
     * EXACTLY size from the parent, clamp an AT_MOST size to the banner size, and use the banner
     * size when unspecified. Non-inline full-size ads measure as the parent requests.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!this.vastMode && (this.adResponse == null
                || !this.adResponse.getAdType().equals(decodeString(994, -AdView.keyTable[233], AdView.keyTable[17]))
                && !this.adResponse.getAdType().equals(decodeString(915, -AdView.keyTable[233], AdView.keyTable[17])))) {
            final int widthSpec = MeasureSpec.makeMeasureSpec(this.bannerWidth, MeasureSpec.EXACTLY);
            final int heightSpec = MeasureSpec.makeMeasureSpec(this.bannerHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
            this.setMeasuredDimension(this.bannerWidth, this.bannerHeight);
        } else if (this.isInline()) {
            int width = this.bannerWidth;
            int height = this.bannerHeight;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode != MeasureSpec.EXACTLY) {
                if (widthMode == MeasureSpec.AT_MOST) {
                    // Example: AT_MOST 1080 with bannerWidth 960 gives 960, while AT_MOST 800
                    // gives 800.
                    widthSize = Math.min(width, widthSize);
                } else {
                    widthSize = width;
                }
            }

            if (heightMode != MeasureSpec.EXACTLY) {
                if (heightMode == MeasureSpec.AT_MOST) {
                    heightSize = Math.min(height, heightSize);
                } else {
                    heightSize = height;
                }
            }

            final int widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            final int heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
            this.setMeasuredDimension(widthSize, heightSize);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Takes a size in dp and sets both the pixel size (bannerWidth, bannerHeight) and the dp size
     * (displayWidth, displayHeight). A custom size of at least 300x50 caps the request. The result
     * is then raised to the minimum, converted to pixels, limited by the screen, and scaled to
     * keep its aspect ratio.
     */
    protected final void setAdSize(int width, int height) {
        Resources resources = this.getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        if (this.customWidth >= 300 && this.customHeight >= 50) {
            decodeString(1588, AdView.keyTable[492], AdView.keyTable[620]);
            AdLog.debug();
            if (width > this.customWidth) {
                width = this.customWidth;
            }

            if (height > this.customHeight) {
                height = this.customHeight;
            }
        }

        // A width under 300 becomes 320, not 300, and a height under 50 becomes 50. Example:
        // 250x40 ends as 320x50.
        if (width < 300) {
            width = 320;
        }

        if (height < 50) {
            height = 50;
        }

        new StringBuilder().append(decodeString(163, AdView.keyTable[17], AdView.keyTable[34])).append(metrics.widthPixels)
                .append(decodeString(728, AdView.keyTable[10], AdView.keyTable[34])).append(width);
        AdLog.debug();
        new StringBuilder().append(decodeString(1762, AdView.keyTable[17], AdView.keyTable[545])).append(metrics.heightPixels)
                .append(decodeString(1186, AdView.keyTable[10], AdView.keyTable[545])).append(height);
        AdLog.debug();
        // Rounds to the nearest pixel. Example: 320 dp at density 3.0 gives 960.5, stored as 960.
        this.bannerHeight = (int) (height * density + 0.5F);
        this.displayHeight = height;
        this.bannerWidth = (int) (width * density + 0.5F);
        this.displayWidth = width;
        int maxHeight = this.bannerHeight;
        int maxWidth = this.bannerWidth;
        // The width is capped at the screen width only for a custom size or an ordinary banner, so
        // VAST and full-size types may stay wider. The height is always capped at the screen
        // height.
        if (this.customWidth >= 300 && this.customHeight >= 50) {
            if (metrics.widthPixels < this.bannerWidth) {
                maxWidth = metrics.widthPixels;
            }
        } else if (!this.vastMode
                && (this.adResponse == null || !this.adResponse.getAdType().equals(decodeString(994, -AdView.keyTable[233], AdView.keyTable[17]))
                && !this.adResponse.getAdType().equals(decodeString(915, -AdView.keyTable[233], AdView.keyTable[17])))
                && metrics.widthPixels < this.bannerWidth) {
            maxWidth = metrics.widthPixels;
        }

        if (metrics.heightPixels < this.bannerHeight) {
            maxHeight = metrics.heightPixels;
        }

        // The larger ratio decides which side hits its limit, and the other side is scaled by it.
        // Example: 1200x150 px on a 1080 px wide screen gives widthRatio 1.111 and heightRatio
        // 1.0, so the width becomes 1080 and the height 150 / 1.111 = 135.
        float heightRatio = (float) this.bannerHeight / maxHeight;
        float widthRatio = (float) this.bannerWidth / maxWidth;
        if (heightRatio > widthRatio) {
            this.bannerWidth = (int) (this.bannerWidth / heightRatio);
            this.bannerHeight = maxHeight;
            this.displayWidth = (int) (this.bannerWidth / density);
            this.displayHeight = (int) (maxHeight / density);
            new StringBuilder().append(decodeString(1244, -AdView.keyTable[105], -AdView.keyTable[36])).append(heightRatio)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(widthRatio)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.bannerWidth)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.bannerHeight)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.displayWidth)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.displayHeight);
            AdLog.debug();
        } else {
            this.bannerWidth = maxWidth;
            this.bannerHeight = (int) (this.bannerHeight / widthRatio);
            this.displayWidth = (int) (maxWidth / density);
            this.displayHeight = (int) (this.bannerHeight / density);
            new StringBuilder().append(decodeString(1593, AdView.keyTable[23], AdView.keyTable[168])).append(heightRatio)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(widthRatio)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.bannerWidth)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.bannerHeight)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.displayWidth)
                    .append(decodeString(1557, AdView.keyTable[5], AdView.keyTable[454])).append(this.displayHeight);
            AdLog.debug();
        }

    }

    /**
     * Runs for message 2 on uiHandler's thread and removes each view recorded by
     * collectChildViews.
     */
    private void clearChildViews() {
        Iterator<View> iterator = this.childViews.iterator();

        while (iterator.hasNext()) {
            View view = iterator.next();
            this.removeView(view);
        }
        // Removed views are no longer recorded, so the list does not grow from ad to ad.
        this.childViews.clear();

    }

    /**
     * setBackground exists from API 16, and older versions use setBackgroundDrawable. Any
     * exception is ignored and the background stays as it was.
     */
    private void restoreBackground() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.setBackground(this.savedBackground);
            } else {
                this.setBackgroundDrawable(this.savedBackground);
            }
        } catch (Exception e) {
            ;
        }

    }

    final String getBannerType() {
        return this.bannerType;
    }

    final int getAdRefreshTime() {
        return this.refreshIntervalSeconds;
    }

    final String getPlacementType() {
        return this.placementType;
    }

    @Override
    protected final int getAdWidth() {
        return this.bannerWidth;
    }

    @Override
    protected final int getAdHeight() {
        return this.bannerHeight;
    }

    /**
     * Only down events are filtered. Returning false for a down means the rest of that gesture is
     * not delivered to this view. Exceptions fall back to normal dispatch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Inline views always receive their touches.
                if (this.inlineMode) {
                    return super.dispatchTouchEvent(event);
                }

                // Full screen video and rich media only take touches inside the banner area.
                if (this.vastMode || this.adResponse != null && (this.adResponse.getAdType()
                        .equals(decodeString(994, -AdView.keyTable[233], AdView.keyTable[17])) || this.adResponse
                        .getAdType().equals(decodeString(915, -AdView.keyTable[233], AdView.keyTable[17])))) {
                    int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
                    int touchY = (int) event.getRawY();
                    int height = this.bannerHeight;
                    new StringBuilder().append(decodeString(1557, AdView.keyTable[123], AdView.keyTable[34])).append(screenHeight)
                            .append(decodeString(319, AdView.keyTable[5], -AdView.keyTable[1170])).append(touchY)
                            .append(decodeString(513, AdView.keyTable[10], AdView.keyTable[123])).append(height);
                    AdLog.debug();
                    new StringBuilder().append(decodeString(keySeed | 0x50a, AdView.keyTable[492], AdView.keyTable[263] - 1))
                            .append(screenHeight - touchY);
                    AdLog.debug();
                    // The band is measured from the bottom of the screen using the raw screen Y.
                    // Example: a 2000 px screen, a touch at 1900 and bannerHeight 150 give 100 <=
                    // 150, so the touch is delivered; a touch at 1800 gives 200 and is refused.
                    if (screenHeight - touchY <= height) {
                        new StringBuilder().append(decodeString(538, AdView.keyTable[492], AdView.keyTable[920])).append(touchY)
                                .append(decodeString(1701, AdView.keyTable[10], AdView.keyTable[168])).append(height);
                        AdLog.debug();
                        return super.dispatchTouchEvent(event);
                    }

                    return false;
                }
            }
        } catch (Exception e) {
            AdLog.warn(decodeString(932, AdView.keyTable[17], AdView.keyTable[298] - 1), e);
        }

        return super.dispatchTouchEvent(event);
    }

    protected static boolean isWindowVisible() {
        return sWindowVisible;
    }

    public final AdCallback getMessageHandler() {
        return this.messageHandler;
    }

    /**
     * Records the current children for later removal, but only when createAnimation(true) returns
     * an animation. Otherwise nothing is recorded and message 2 removes nothing.
     */
    private void collectChildViews() {
        int childCount = this.getChildCount();
        if (childCount > 0) {
            Animation animation = this.createAnimation(true);

            for (int i = 0; i < childCount; ++i) {
                if (animation != null && this.getChildAt(i) != null) {
                    this.childViews.add(this.getChildAt(i));
                }
            }

        }
    }

    /**
     * Fades only when animationType equals the default string: out from opaque to clear over 700
     * ms, or in from clear to opaque over 1200 ms. Any other value returns null, and callers skip
     * the animation.
     */
    @Override
    protected final Animation createAnimation(boolean fadeOut) {
        Animation animation = null;
        if (fadeOut) {
            if (this.animationType != null && this.animationType.equals(decodeString(913, AdView.keyTable[454], -AdView.keyTable[36]))) {
                animation = new AlphaAnimation(1.0F, 0.0F);
                animation.setDuration(700L);
            }
        } else if (this.animationType != null && this.animationType.equals(decodeString(913, AdView.keyTable[454], -AdView.keyTable[36]))) {
            animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(1200L);
        }

        return animation;
    }

    /**
     * Closes an ad view and takes the refresh time to use next. A non-positive time becomes 45 s,
     * and stamping lastAdLoadTime makes getAd wait a full interval from now. The running timer
     * keeps its period, but getAd's throttle uses the new interval.
     */
    protected final void removeAdView(View view, int refreshTime) {
        try {
            new StringBuilder().append(decodeString(1713, AdView.keyTable[123], AdView.keyTable[263])).append(refreshTime);
            AdLog.debug();
            if (refreshTime <= 0) {
                refreshTime = 45;
            }

            this.refreshIntervalSeconds = refreshTime;
            this.lastAdLoadTime = System.currentTimeMillis();
            this.removeCloseButton();
            this.infoIconShown = false;
            // A view without a parent ends the method here, after the interval, load time and
            // close button have been handled.
            if (view != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent == null) {
                    return;
                }

                // After the view is removed, message 8 hides this banner and each ad view it still
                // references is emptied; rich media and MRAID views are destroyed as well.
                parent.removeView(view);
                this.uiHandler.sendEmptyMessage(8);
                if (this.richMediaView != null) {
                    this.richMediaView.removeAllViews();
                    this.richMediaView.destroy();
                    decodeString(528, -AdView.keyTable[233], AdView.keyTable[545]);
                    AdLog.debug();
                }

                if (this.mraidView != null) {
                    this.mraidView.removeAllViews();
                    this.mraidView.destroy();
                    decodeString(308, AdView.keyTable[1103], AdView.keyTable[298] - 1);
                    AdLog.debug();
                }

                if (this.videoView != null) {
                    this.videoView.removeAllViews();
                    decodeString(428, AdView.keyTable[298], AdView.keyTable[298] - 1);
                    AdLog.debug();
                }

                if (this.infoIconView != null) {
                    this.infoIconView.removeAllViews();
                    decodeString(654, -AdView.keyTable[233], AdView.keyTable[595]);
                    AdLog.debug();
                }
            }
        } catch (Exception e) {
            AdLog.error(decodeString(1390, -AdView.keyTable[67], AdView.keyTable[76]), e);
        }

    }

    /**
     * Streamable media skips the download and passes the remote URL straight to showVideoAd. When
     * offline, a NETWORK error is reported and auto refresh is turned on again, so the next timer
     * tick requests a new ad.
     */
    private void downloadVideo(final String videoUrl, boolean streamable) {
        try {
            // onResult can run on the download thread. On success it posts showVideoAd to
            // uiHandler; on failure it turns refresh back on and calls getAd directly.
            final AdListener<String> downloadListener = new AdListener<String>() {
                String filePath;

                {
                    this.filePath = "";
                }

                @Override
                public final void onResult(boolean failed, final String path) {
                    if (failed) {
                        AdLog.warn("Not able to download video");
                        AdView.this.autoRefreshEnabled = true;
                        AdView.this.getAd();
                    } else {
                        new StringBuilder().append("Video file: ").append(path);
                        AdLog.debug();

                        try {
                            AdView.this.uiHandler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    AdView.this.showVideoAd(path);
                                }
                            });
                        } catch (Exception e) {
                            AdLog.error("Error occurred while download video", e);
                            AdView.this.autoRefreshEnabled = true;
                        }
                    }
                }

                @Override
                public final void start() {
                    // Inline views reuse one directory and give each file a time-stamped name.
                    // Non-inline views rename an existing directory with a time-stamp suffix,
                    // delete it, and start again from a fresh one with a fixed file name. filePath
                    // stays empty if the directory cannot be created.
                    try {
                        File filesDir = AdView.this.getContext().getFilesDir();
                        File videoDir;
                        if (AdView.this.inlineMode) {
                            videoDir = new File(filesDir, "apinline_video");
                            if (videoDir.exists() && videoDir.isDirectory()) {
                                this.filePath = videoDir.getAbsolutePath();
                            } else if (videoDir.mkdirs()) {
                                this.filePath = videoDir.getAbsolutePath();
                            }
                        } else {
                            videoDir = new File(filesDir, "ap_video");
                            if (videoDir.exists() && videoDir.isDirectory()) {
                                File oldDir = new File(videoDir.getAbsolutePath() + System.currentTimeMillis());
                                new StringBuilder().append("File renamed: ").append(videoDir.renameTo(oldDir));
                                AdLog.debug();
                                AdUtils.deleteFile(oldDir);
                                videoDir.mkdirs();
                                this.filePath = videoDir.getAbsolutePath();
                            } else if (videoDir.mkdirs()) {
                                this.filePath = videoDir.getAbsolutePath();
                            }
                        }

                        (new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                // Declared outside the try, so the finally closes them on every path.
                                InputStream input = null;
                                FileOutputStream output = null;
                                try {
                                    URL url = new URL(videoUrl);
                                    URLConnection connection = url.openConnection();
                                    // Both timeouts are 7 s; a timeout surfaces as
                                    // SocketTimeoutException and ends in onResult(true, null).
                                    connection.setConnectTimeout(7000);
                                    connection.setReadTimeout(7000);
                                    connection.connect();
                                    AdLog.debug("Content-length: " + connection.getContentLength());
                                    input = connection.getInputStream();
                                    File videoFile = new File(filePath, "ad_video.mp4");
                                    if (AdView.this.isInline()) {
                                        videoFile = new File(filePath, "ad" + System.currentTimeMillis() + "video.mp4");
                                    }

                                    try {
                                        if (videoFile.exists()) {
                                            videoFile.delete();
                                        }
                                    } catch (Exception e) {
                                        new StringBuilder().append("error in file deletion: ")
                                                .append(e.getMessage());
                                        AdLog.debug();
                                    }

                                    output = new FileOutputStream(videoFile);
                                    // Copies in 1 KB chunks until read returns -1 at the end of
                                    // the stream.
                                    byte[] buffer = new byte[1024];

                                    int read;
                                    while ((read = input.read(buffer)) > 0) {
                                        output.write(buffer, 0, read);
                                    }

                                    output.close();
                                    // Success reports the absolute file path and returns, so the
                                    // failure call below is reached only after an exception.
                                    onResult(false, videoFile.getAbsolutePath());
                                    return;
                                } catch (SocketTimeoutException e) {
                                    AdLog.error("SocketTimeoutException Thrown: " + e.getMessage());
                                } catch (MalformedURLException e) {
                                    AdLog.error("MalformedURLException Thrown: " + e.getMessage());
                                } catch (IOException e) {
                                    AdLog.error("IOException Thrown: " + e.getMessage());
                                } catch (Exception e) {
                                    AdLog.error("Exception Thrown: " + e.getMessage());
                                } finally {
                                    try {
                                        if (input != null) input.close();
                                        if (output != null) output.close();
                                    } catch (IOException e) {
                                        AdLog.error("IOException Thrown: " + e.getMessage());
                                    }
                                }

                                onResult(true, null);
                            }
                        }, "abs_dwn_video")).start();
                        return;
                    } catch (Exception e) {
                        AdLog.error("Exception Thrown: " + e.getMessage());
                    } catch (Throwable e) {
                        AdLog.error("Throwable: " + e.getMessage());
                    }
                    // Reached when setting up the directory or the thread threw, so the download
                    // is reported as failed.
                    onResult(true, null);
                }
            };
            if (streamable) {
                downloadListener.onResult(false, videoUrl);
            } else if (ConnectivityChecker.isConnected(this.getContext())) {
                downloadListener.start();
            } else {
                this.autoRefreshEnabled = true;
                this.messageHandler.reportError(AdError.AdErrorType.NETWORK, decodeString(1742, AdView.keyTable[1054], AdView.keyTable[1054]));
            }
        } catch (Exception e) {
            AdLog.error(decodeString(1301, AdView.keyTable[17], AdView.keyTable[263]), e);
        }

    }

    /**
     * Recomputes the size after a configuration change such as rotation. Full-size ad types fill
     * the parent. A VAST video keeps its layout.
     */
    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            if (!this.vastMode) {
                // Rich media is resized from the ad's dp size, and the two full-size types fill
                // the parent instead.
                if (this.richMediaView != null && this.richMediaView.isLoaded() && this.adResponse != null) {
                    this.setAdSize(this.adResponse.getWidth(), this.adResponse.getHeight());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.bannerWidth, this.bannerHeight);
                    if (this.adResponse.getAdType().equals(decodeString(994, -AdView.keyTable[233], AdView.keyTable[17]))
                            || this.adResponse.getAdType()
                            .equals(decodeString(915, -AdView.keyTable[233], AdView.keyTable[17]))) {
                        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                    }

                    this.updateViewLayout(this.richMediaView, params);
                } else if (this.mraidView != null && this.mraidView.isLoaded() && this.adResponse != null) {
                    // MRAID views always take the computed pixel size.
                    this.setAdSize(this.adResponse.getWidth(), this.adResponse.getHeight());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.bannerWidth, this.bannerHeight);
                    this.updateViewLayout(this.mraidView, params);
                }
            }
        } catch (Exception e) {
            AdLog.debug(decodeString(1362, -AdView.keyTable[67], -AdView.keyTable[461]), e);
        }

    }

    /**
     * MraidLoadListener starts the script fetch on its own thread, and a MraidReadyRunnable is
     * posted to uiHandler whether or not the fetch succeeded.
     */
    private void fetchMraidAndShowAd() {
        MraidLoadListener loader = new MraidLoadListener(this);
        loader.start();
    }

    protected final boolean isInline() {
        return this.inlineMode;
    }

    /**
     * Inline views look for the close button among their own children, while non-inline views look
     * in the activity's content frame. The view with that id must be an ImageView, or the cast
     * throws and is logged as a warning.
     */
    protected final void removeCloseButton() {
        try {
            FrameLayout layout;
            if (this.inlineMode) {
                layout = this;
            } else {
                layout = (FrameLayout) this.activity.findViewById(android.R.id.content);
            }

            if (layout != null) {
                ImageView closeButton = (ImageView) layout.findViewById(this.getCloseButtonId());
                if (closeButton != null) {
                    layout.removeView(closeButton);
                } else {
                    decodeString(1241, AdView.keyTable[1054], AdView.keyTable[298]);
                    AdLog.debug();
                }
            } else {
                decodeString(102, AdView.keyTable[823], AdView.keyTable[595]);
                AdLog.debug();
            }
        } catch (Exception e) {
            AdLog.warn(decodeString(1614, AdView.keyTable[1545], AdView.keyTable[687]), e);
        }

    }

    /**
     * Returns one fixed id for inline views and another for non-inline views.
     */
    protected final Integer getCloseButtonId() {
        return this.inlineMode ? 4397597 : 439759797;
    }

    /**
     * Returns the shared list itself, not a copy, so changes through it affect every instance.
     */
    static ArrayList<VideoEvents.Listener> getVideoAdListeners() {
        return sVideoAdListeners;
    }

    /**
     * Removes one occurrence of the listener; an exception counts as not removed.
     */
    private boolean removeVideoListener(VideoEvents.Listener listener) {
        boolean removed;

        try {
            removed = sVideoAdListeners.remove(listener);
        } catch (Exception e) {
            AdLog.warn(decodeString(1543, -AdView.keyTable[67], -AdView.keyTable[67]), e);
            removed = false;
        }

        return removed;
    }

    /**
     * Does nothing in VAST mode. infoIconShown is set before adding and reset on failure, so a later
     * message 0 can try again.
     */
    private synchronized void showInfoIcon() {
        if (!this.vastMode) {
            this.infoIconShown = true;

            try {
                this.infoIconView = new BannerAdView(this.getContext(), this.infoListener);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                if (this.vastMode) {
                    params.gravity = Gravity.TOP | Gravity.RIGHT;
                } else {
                    params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                }

                this.infoIconView.setLayoutParams(params);
                this.addView(this.infoIconView);
                AdLog.debug(decodeString(742, AdView.keyTable[1054], AdView.keyTable[34]));
            } catch (Exception e) {
                this.infoIconShown = false;
                AdLog.error(decodeString(1934, -AdView.keyTable[67], -AdView.keyTable[233]));
            }

        }
    }

    // Decodes an obfuscated string from keyTable.
    private static String decodeString(int offset, int start, int lengthSeed) {
        // Builds a String of 71 - lengthSeed bytes, so lengthSeed must be at most 70. The first
        // byte is start + 32. index starts at 2011 - offset and is advanced before each read, and
        // each next byte is the previous value minus keyTable[index]; only the low 8 bits of each
        // value are kept. Example with lengthSeed 69: two bytes, start + 32 and then start + 32 -
        // keyTable[2012 - offset]. String(bytes, 0) maps each byte to a char from 0 to 255, and
        // the result is interned.
        int length = 71 - lengthSeed;
        int value = start + 32;
        byte[] table = keyTable;
        int index = 2011 - offset;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0).intern();
            }
            byte delta = table[index];
            position++;
            value += -delta;
        }
    }

    // Decodes an obfuscated string from bannerKeyTable.
    private static String decodeBannerString(int start, int offset, int lengthSeed) {
        // Builds lengthSeed + 2 bytes. The first byte is start + 65, and each next byte adds the
        // next entry of bannerKeyTable, starting at offset + 5, plus 7. Example with lengthSeed 0:
        // two bytes, start + 65 and then start + 72 + bannerKeyTable[offset + 5]. The result is
        // interned.
        int value = start + 65;
        int length = lengthSeed + 2;
        byte[] table = bannerKeyTable;
        int index = offset + 4;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = length + index + 7;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                return new String(result, 0).intern();
            }
            index++;
            value = table[index] + value + 7;
            position = next;
        }
    }

    // Decodes an obfuscated string from adTypeKeyTable.
    private static String decodeAdTypeString(int start, int offset, int lengthSeed) {
        // Builds lengthSeed + 3 bytes. The first byte is 114 - start, and each next byte adds
        // adTypeKeyTable[index] + 7. index starts at offset + 4 and is advanced after each read,
        // so the first entry read is offset + 4. The result is not interned here.
        byte[] table = adTypeKeyTable;
        int index = offset + 4;
        int length = lengthSeed + 3;
        int position = -1;
        int value = 114 - start;
        byte[] result = new byte[length];
        int last = length - 1;
        if (table == null) {
            value = value + index + 7;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            value = table[index] + value + 7;
            index++;
        }
    }
}
