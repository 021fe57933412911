/*
 * Shows one ad or permission screen per launch, chosen in onCreate from the intent action and, for
 * most actions, the ad type extra: a permission dialog, a permission handler, an MRAID web view,
 * an app wall, a landing page, a full-screen video or an overlay. Ad branches call
 * controller.start() and set placement, and a branch that cannot show anything falls through to
 * finish(). The views receive handler, whose message codes drive readiness, closing and errors,
 * and the MRAID branch also arms timeoutTask. onCreate sets the static running flag and onDestroy
 * clears it; onDestroy also releases the controller and reports placement to AdManager.
 */
package com.bravador.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AdActivity extends Activity {

    /**
     * Source table for decode: each call reads a run of consecutive entries from it, and many call
     * sites also pass single entries, some negated, as numeric arguments.
     */
    private static final byte[] encodedStrings = {55, 50, -37, -60, -21, -11, 2, -9, 21, -2, -11, 6, 68, -74, -11, 82, -80, 0, 77, -37, -34, -15, -2, 1, 2, -11, -46, -1, 2, -4, 81, -80, 11, -1, -19, 2, -1, 12, 0, 67, -88, 14, -2, -4, 6, 68, -66, -4, -1, -6, -6, 6, 70, -74, -6, 7, -10, 78, -74, 5, -13, 0, 63, -8, 16, -14, 5, 10, -25, 23, -4, -27, 11, -18, -3, 28, -11, -12, -1, 75, -55, -20, 4, -2, -11, 78, -34, -36, 67, -69, -2, -15, -2, 1, 2, -11, 19, 0, 10, -14, 4, 3, -11, -1, 9, -7, 0, 77, -73, 6, -14, 9, -9, 6, -14, 81, -79, -8, 8, -1, 2, -11, -2, 14, -10, 8, -14, -17, 8, 10, -16, -1, -8, 21, -12, -1, 10, -4, 20, -21, -27, 11, -18, -3, -4, 21, -12, -1, -1, 21, -12, -19, -2, 50, -36, 67, -70, -14, -1, 2, -4, -46, -1, 2, -4, 81, -74, -6, 77, -34, -36, 34, -35, -18, 10, -14, 12, -12, -6, 88, -67, 0, -3, -9, 74, -81, -3, 12, -15, -1, -5, 14, -4, -36, 13, -4, -6, -6, 6, 56, -1, -1, -1, -36, 67, -77, -4, 7, 70, -68, -6, 2, 1, -9, 74, -71, 4, -9, -4, -36, 34, -35, -18, 10, -14, 12, -12, -6, 62, 25, -87, 20, -12, 2, 4, 2, -20, 10, -6, 6, 70, -83, -4, 6, -7, 10, -5, 7, 68, -81, 10, -14, 4, 3, -11, -1, 9, -7, 0, -6, 68, 0, -1, -21, -2, -11, 82, -81, 14, -7, 1, 68, -88, 21, -14, -7, 0, 82, -85, 4, 78, -80, -2, 10, -10, 77, -66, 64, -79, 8, -19, 86, -88, 13, -6, 9, -12, -9, 72, 13, -34, -44, -1, -4, -9, 55, -52, 20, -3, -12, -5, 10, -7, 0, 77, -74, -11, 82, -80, 0, 77, -37, -34, -15, -2, 1, 2, -11, 0, -11, -20, 4, -2, -11, 78, -77, 2, -11, -2, 14, -10, 8, -14, 55, 25, -36, 34, -35, -18, 10, -14, 1, -6, 62, 25, -86, 2, 5, 49, 25, -5, 47, -86, 2, 5, 49, 25, 10, -14, 4, 3, -11, -1, 9, -7, 0, 14, -15, -23, -36, 34, -35, -18, 10, -14, 12, -12, -6, 88, -80, 0, 41, -34, -15, -2, 1, 2, -11, 20, -19, -2, 20, -3, -4, -36, 34, -35, -18, 10, -14, 12, -12, -6, 62, 25, -13, -15, -11, -21, -2, -11, 82, -81, 14, -7, 1, 68, -88, 21, -14, -7, 0, 82, -85, 4, 78, -80, -2, 10, -10, 77, -66, 64, -79, 8, -19, 86, -81, 3, 10, -25, 88, -84, -2, 4, -4, 12, 68, -88, 13, -6, 9, -12, -9, 72, 13, -34, -44, -1, -4, -9, 55, 6, -11, -36, 13, -4, -6, -6, 6, 70, -15, -1, -1, -1, -4, -17, -6, 8, 10, -34, 6, -11, 14, -4, -20, 4, -2, -11, 78, -66, -4, 2, 10, -21, -14, 9, -15, 2, 5, 4, 53, -60, -6, -7, 14, -10, -7, 69, -52, -3, -18, 10, -7, 0, 63, -41, 12, 3, -19, 2, -21};
    /**
     * Static, so every instance shares it through isRunning and setRunning; onCreate sets it and
     * onDestroy clears it, so with two instances alive the first destroy clears it while the
     * second still runs.
     */
    private static boolean running = false;
    Dialog dialog;
    /**
     * Created only in the MRAID branch, and only when the info icon is visible, so it is null on
     * every other path; message 0 null-checks it.
     */
    BannerAdView bannerView;
    /**
     * Only read through bit masks (seed & 0xb0, seed & 0xbc) to build decode arguments, and not
     * written in this class.
     */
    private static int seed = 106;
    private OverlayAd overlayAd;
    /**
     * Null until an ad branch of onCreate sets it; appwall and landing_page set it before their
     * connectivity check, so a launch that finishes for lack of network still leaves it set.
     * onDestroy releases the controller and notifies AdManager only when it is non-null.
     */
    private AdTypes.AdPlacement placement;
    private AppWallLoader appWallLoader;
    private LandingPageLoader landingLoader;
    private AdCallback controller;
    private String adType;
    private WebView webView;
    private ProgressDialog progressDialog;
    private Intent intent;

    private VideoAdView richMediaView;
    private PermissionHandler permissionHandler;
    private FrameLayout containerLayout;
    private PermissionDialog permissionDialog;
    int loadAttempts = 0;
    /**
     * Set only by timeoutTask; once it is true, message 5777 no longer shows the overlay.
     */
    private boolean timedOut = false;
    /**
     * Created during construction on the main thread, so the no-argument constructor binds it to
     * that thread's Looper. Codes: 5777 shows the overlay, -3 closes, -4 closes and reports an
     * internal error, 0 marks the ad ready, and -111 starts the permission helper; unknown codes
     * are ignored, and any exception finishes the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 5777: {
                        if (!timedOut) {
                            if (overlayAd != null)
                                overlayAd.show();

                            // Removes a pending timeoutTask so it cannot later dismiss the shown
                            // overlay and report a network error.
                            handler.removeCallbacks(timeoutTask);
                        }
                    }
                    break;
                    // Close request: dismisses whichever dialogs exist and finishes; if a dismiss
                    // throws, the catch still finishes.
                    case -3: {
                        try {
                            if (dialog != null)
                                dialog.dismiss();

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            finish();
                        } catch (Exception e) {
                            finish();
                        }
                    }
                    break;
                    // Same teardown as -3, followed by an INTERNAL error to the controller;
                    // finish() is called before reportError, and an exception here is caught and
                    // ignored.
                    case -4: {
                        try {
                            if (dialog != null)
                                dialog.dismiss();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            finish();
                            if (controller != null) {
                                controller.reportError(AdError.AdErrorType.INTERNAL, "Error occurred while loading ad.");
                            }
                        } catch (Exception e) {
                        }
                    }
                    break;

                    // Ready signal: hides the progress dialog, reveals the info banner that
                    // onCreate added as GONE, tells the controller, then cancels the timeout; a
                    // throw finishes the activity.
                    case 0: {
                        try {
                            if (progressDialog != null)
                                progressDialog.dismiss();

                            if (bannerView != null) {
                                bannerView.setVisibility(View.VISIBLE);
                            }

                            if (controller != null) {
                                controller.onAdReady();
                            }
                            removeCallbacks(timeoutTask);
                        } catch (Exception e) {
                            finish();
                        }
                    }
                    break;

                    // Builds the permission handler, the same setup that the permission action in
                    // onCreate performs.
                    case -111:
                        initPermissionHelper();
                        break;
                }
            } catch (Exception e) {

                AdLog.warn("Exception in handler: " + e.getMessage());
                finish();
            }
        }
    };
    /**
     * Given to both AdInfoController.attach and the BannerAdView; visibility changes are ignored
     * and info-icon clicks are only logged.
     */
    private BannerAdView.BannerEventListener infoListener = new BannerAdView.BannerEventListener() {

        @Override
        public void onVisibilityChanged(boolean shown) {

        }

        @Override
        public void onInfoIconClicked() {

            AdLog.debug("Info icon clicked");
        }
    };


    /**
     * Only the MRAID branch posts this, with a 30000 ms delay; messages 0 and 5777 and onDestroy
     * remove it. When it fires it sets timedOut, closes a showing progress dialog or overlay,
     * reports a NETWORK error and finishes.
     */
    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            timedOut = true;
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (overlayAd != null && overlayAd.isShowing()) {
                    overlayAd.dismiss();
                }
                if (controller != null) {
                    controller.reportError(AdError.AdErrorType.NETWORK, "Network timeout, loading canceled...");
                }
                finish();
            } catch (Exception e) {
                AdLog.warn("Error occurred while removing ad", e);
            }
        }
    };

    /**
     * Each branch returns once its screen is set up. Any branch that does not return, any
     * unmatched action and any exception reach the final finish(). A null action, or a null ad
     * type when the action matches, throws inside the try and ends the same way.
     */
    @Override
    protected void onCreate(Bundle extras) {
        super.onCreate(extras);
        try {

            // Window features must be requested before setContentView; the branches repeat this
            // call, still before any content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            running = true;

            intent = getIntent();
            String intentAction = intent.getAction();
            // May be null when the extra is absent; the branches below compare it only after their
            // action has matched.
            adType = intent.getStringExtra(decode(seed & 0xb0, (seed & 0xb0) | 0xd, encodedStrings[358]));
            controller = AdUtils.createCallback(intent.getStringExtra(decode(43, 410, encodedStrings[361])));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

            /* Displaying permission dialog */
            if (intentAction.equals(decode(-encodedStrings[87], 403, encodedStrings[1] + 1)))
            {
                // Shows the dialog only when AdManager.isAllowed passes; otherwise the activity
                // finishes immediately.
                if (AdManager.isAllowed(this)) {
                    running = true;
                    permissionDialog = new PermissionDialog(this);
                    permissionDialog.show();
                    return;
                }
                finish();
                return;
            }
            /* Initializing permission handler */
            else if (intentAction.equals(decode(encodedStrings[361], 163, 43))) {
                // Returns without finishing; onRequestPermissionsResult finishes once the
                // permission result arrives.
                initPermissionHelper();
                return;
            }

            /* Fetching WebView content */
            else if (intentAction.equals(decode(-encodedStrings[301], -encodedStrings[301] - 5, encodedStrings[1])) && adType.equalsIgnoreCase(decode(encodedStrings[37], 58, -encodedStrings[306]))) {
                // MRAID: a full-size FrameLayout holds an MraidView for MraidLoader's current ad,
                // plus an optional hidden info banner, and the 30 s timeout is armed last.
                placement = AdTypes.AdPlacement.mraid;
                controller.start();

                requestWindowFeature(Window.FEATURE_NO_TITLE);

                if (MraidLoader.getCurrentAd().getFullscreenMode() == 1) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                // Shown before the view exists; message 0, timeoutTask or onPause dismisses it.
                progressDialog = ProgressDialog.show(this, null, decode(encodedStrings[32], encodedStrings[199], 43));

                containerLayout = new FrameLayout(this);
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                containerLayout.setLayoutParams(containerParams);

                webView = new MraidView(this, MraidLoader.getCurrentAd(), handler, controller);

                // containerParams is a single object shared by the container and the web view, so
                // this gravity applies to both; both are MATCH_PARENT in each direction.
                containerParams.gravity = Gravity.CENTER;
                webView.setLayoutParams(containerParams);

                containerLayout.addView(webView);

                try {
                    // If attaching fails, only an error is logged and the ad shows without the
                    // banner.
                    AdInfoController infoController = AdInfoController.attach(this, infoListener);
                    if (infoController.isInfoIconVisible()) {
                        bannerView = new BannerAdView(this, infoListener);
                        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        bannerParams.gravity = Gravity.TOP | Gravity.LEFT;
                        bannerView.setLayoutParams(bannerParams);
                        // Starts GONE and becomes visible on message 0, once the ad is ready.
                        bannerView.setVisibility(View.GONE);

                        containerLayout.addView(bannerView);
                    }
                } catch (Exception e) {
                    AdLog.error(decode(encodedStrings[82], 504, -encodedStrings[127]));
                }
                setContentView(containerLayout);

                // 30000 ms: if message 0 or 5777 has not removed it by then, timeoutTask reports a
                // network error and finishes.
                handler.postDelayed(timeoutTask, 30000);
                return;
            } else if (intentAction.equals(decode((seed & 0xb0), 400, -encodedStrings[26])) && adType.equalsIgnoreCase(decode(encodedStrings[17], (encodedStrings[17] | 0x98), encodedStrings[511]))) {
                // App wall: shown only with connectivity; without it, the branch falls through to
                // the final finish() with placement already set.
                placement = AdTypes.AdPlacement.appwall;
                if (ConnectivityChecker.isConnected(this)) {
                    controller.start();
                    progressDialog = ProgressDialog.show(this, null, decode(encodedStrings[32], 337, -encodedStrings[301]));
                    appWallLoader = new AppWallLoader(this, progressDialog, controller);
                    return;
                }
            } else if (intentAction.equals(decode(43, 340, encodedStrings[1] + 1)) && adType.equalsIgnoreCase(decode(encodedStrings[59], 113, encodedStrings[511]))) {
                // Landing page: same connectivity rule as the app wall, with LandingPageLoader
                // taking the progress dialog and the controller.
                placement = AdTypes.AdPlacement.landing_page;
                if (ConnectivityChecker.isConnected(this)) {
                    controller.start();
                    progressDialog = ProgressDialog.show(this, null, decode(encodedStrings[32], encodedStrings[199], 43));
                    landingLoader = new LandingPageLoader(this, progressDialog, controller);
                    return;
                }
            } else if (intentAction.equals(decode(encodedStrings[511], 132, encodedStrings[358] - 1))) {
                // Video: the progress dialog is shown before controller.start. adType is replaced
                // by a fixed value that onBackPressed's last branch builds with the same decode
                // arguments, so back presses are ignored for this type.
                progressDialog = ProgressDialog.show(this, null, decode(encodedStrings[32], encodedStrings[199], 43));
                placement = AdTypes.AdPlacement.rich_media;
                adType = decode(encodedStrings[8], 392, -encodedStrings[306]);

                try {
                    controller.start();

                    running = true;
                    getWindow().setFormat(PixelFormat.TRANSLUCENT);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    Uri videoUri = intent.getData();
                    new StringBuilder().append(decode(encodedStrings[17], (encodedStrings[17] | 0xb9), 39)).append(videoUri);
                    AdLog.debug();

                    // USER_LANDSCAPE, available from API 18, lets either landscape side follow the
                    // sensor within the user's rotation lock; older versions get the fixed
                    // landscape orientation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    requestWindowFeature(Window.FEATURE_NO_TITLE);

                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    FeedParser feedParser = AdFactory.createFeedParser();

                    // The view receives the data URI, the parsed feed, handler, the progress
                    // dialog and the controller; it is set as content before start is called.
                    richMediaView = new VideoAdView(this, feedParser, handler, videoUri, null, progressDialog, controller);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    richMediaView.setLayoutParams(params);
                    setContentView(richMediaView);
                    richMediaView.start();
                    return;
                } catch (Exception e) {
                    AdLog.error(decode(encodedStrings[8], -encodedStrings[172], encodedStrings[361]), e);
                    finish();
                    return;
                }
            } else if (intentAction.equals(decode(-encodedStrings[26], 467, -encodedStrings[26])) && (adType.equals(decode(encodedStrings[41], encodedStrings[75], encodedStrings[1] + 1)) || adType.equals(decode(encodedStrings[101], encodedStrings[17], -encodedStrings[306])) || adType.equals(decode(encodedStrings[101], 269, -encodedStrings[306])) || adType.equals(decode(encodedStrings[101], 202, -encodedStrings[306])))) {
                controller.start();
                placement = AdTypes.AdPlacement.overlay;
                // Mode 1 uses a full-screen no-title theme; any other mode uses the device dialog
                // theme. Message 5777 on handler calls show() on this overlay unless the timeout
                // has already fired.
                if (OverlayAd.getMode() == 1) {
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (overlayAd == null) {
                        overlayAd = new OverlayAd(this, android.R.style.Theme_NoTitleBar_Fullscreen, controller, handler);
                    }
                } else {
                    if (overlayAd == null) {
                        overlayAd = new OverlayAd(this, android.R.style.Theme_DeviceDefault_Dialog, controller, handler);
                    }
                }
                return;
            }
        } catch (Exception e) {
            // Logged at debug level only; control then reaches finish().
            AdLog.debug(decode(encodedStrings[17], (encodedStrings[17] | 0x7e), 43), e);
        }
        // Nothing could be shown for this intent
        finish();
    }

    /**
     * Initializing permission handler
     */
    private void initPermissionHelper() {
        decode(encodedStrings[17], (encodedStrings[17] | 0x137), encodedStrings[37]);
        AdLog.debug();
        // Replaces any earlier handler; onRequestPermissionsResult forwards results to whichever
        // one is current.
        permissionHandler = new PermissionHandler(this);
    }

    @Override
    protected void onStart() {

        super.onStart();
        new StringBuilder().append(decode(encodedStrings[8], 200, 39)).append(AdView.getVideoAdListeners().size());
        AdLog.debug();
        // Sends onAdOpen(1) to each non-null registered listener on every start, including a
        // return from the background, while onDestroy sends onAdClose(1) once; after one stop and
        // restart, a listener sees two opens and one close.
        for (VideoAd.VideoAdListener listener : AdView.getVideoAdListeners()) {
            if (listener != null) {
                listener.onAdOpen(1);
            }
        }
    }

    /**
     * Dismisses the landing loader first. With openUrlFlag, it launches url right away in a new
     * task kept out of recents and finishes. Otherwise it asks in a dialog whose message depends
     * on onClickListener and opens url with ACTION_VIEW on the positive button. Every path through
     * the dialog ends in finish().
     */
    final void openLandingPage(final String url, boolean onClickListener, boolean openUrlFlag) {
        if (landingLoader != null) {
            landingLoader.dismiss();
        }
        new StringBuilder().append(decode(encodedStrings[32], 170, encodedStrings[361])).append(url);
        AdLog.debug();
        if (openUrlFlag) {
            Intent gotoUrlIntent = new Intent(decode(seed & 0xb0, encodedStrings[229], encodedStrings[229] + 4), Uri.parse(url));
            gotoUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            gotoUrlIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(gotoUrlIntent);
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            if (onClickListener) {
                builder.setMessage(decode(encodedStrings[96], 112, encodedStrings[17]));
            } else {
                builder.setMessage(decode(encodedStrings[96], 267, encodedStrings[32]));
            }
            // Not cancelable, so back or an outside touch cannot close the dialog; only its
            // buttons, both of which finish, end the activity.
            builder.setCancelable(false);
            builder.setPositiveButton(decode(encodedStrings[229] - 1, 115, -encodedStrings[306]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        Intent gotoUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        gotoUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        gotoUrlIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(gotoUrlIntent);
                    } catch (ActivityNotFoundException anfe) {
                        AdLog.error("Error whlie displaying landipage ad......: ", anfe);
                    } catch (Exception e) {
                        AdLog.error("Error whlie displaying landingpage url......: ", e);
                    }
                    finish();
                }
            });

            builder.setNegativeButton(decode(encodedStrings[194], seed & 0xbc, encodedStrings[511]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }
    }

    /**
     * Called when the user leaves by choice, such as with Home. Only the four overlay types
     * dismiss the overlay and finish here; other types stay open in the background. super runs
     * last, after any finish.
     */
    @Override
    protected void onUserLeaveHint() {
        try {
            if (adType != null) {
                if (adType.equals(decode(encodedStrings[41], encodedStrings[75], encodedStrings[1] + 1)) || adType.equals(decode(encodedStrings[101], encodedStrings[17], -encodedStrings[306])) || adType.equals(decode(encodedStrings[101], 269, -encodedStrings[306])) || adType.equals(decode(encodedStrings[101], 202, -encodedStrings[306]))) {
                    if (overlayAd != null) {
                        overlayAd.dismiss();
                    }
                    finish();
                }
            }
        } catch (Exception e) {
            finish();
        }
        super.onUserLeaveHint();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Dismissing the dialog here keeps it from outliving the activity's window. The rich media
     * view is detached from its parent only when the activity is finishing, so a paused ad shows
     * again on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Dismissed on every pause, not only when the activity is finishing.
            if (this.progressDialog != null)
                this.progressDialog.dismiss();
            try {
                // If the view already has no parent, the cast throws, and the inner catch only
                // logs it.
                if (richMediaView != null && isFinishing()) {
                    ((ViewGroup) richMediaView.getParent()).removeView(richMediaView);
                    richMediaView.removeAllViews();
                    AdLog.debug(decode(-encodedStrings[73], 459, -encodedStrings[71]));
                }
            } catch (Exception e) {
                AdLog.warn(decode(-encodedStrings[73], 390, encodedStrings[171] - 1), e);
            }
        } catch (Exception e) {
        }
    }

    /**
     * super.onBackPressed is never called, so back never closes the activity through the default
     * path. Only the app wall and landing page types dismiss their dialogs and finish; overlay,
     * MRAID and video types hit empty branches, and a null or unknown adType does nothing.
     */
    @Override
    public void onBackPressed() {
        try {
            if (adType != null) {
                if (adType.equals(decode(encodedStrings[41], encodedStrings[75], encodedStrings[1] + 1)) || adType.equals(decode(encodedStrings[101], encodedStrings[17], -encodedStrings[306])) || adType.equals(decode(encodedStrings[101], 269, -encodedStrings[306])) || adType.equals(decode(encodedStrings[101], 202, -encodedStrings[306]))) {

                } else if (adType != null && adType.equals(decode(encodedStrings[17], (encodedStrings[17] | 0x98), encodedStrings[511]))) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (appWallLoader != null) {
                        appWallLoader.dismiss();
                    }
                    finish();
                } else if (adType != null && adType.equals(decode(encodedStrings[37], 58, -encodedStrings[306]))) {
                } else if (adType != null && adType.equals(decode(encodedStrings[59], 113, encodedStrings[511]))) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (landingLoader != null) {
                        landingLoader.dismiss();
                    }
                    finish();
                } else if (adType != null && adType.equals(decode(encodedStrings[8], 392, -encodedStrings[306]))) {
                }
            }
        } catch (Exception e) {
            AdLog.debug(decode(encodedStrings[82], 369, encodedStrings[229]), e);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: clear running, send onAdClose(1), release the controller when an ad
        // branch set placement, report to AdManager, clear MraidLoader's current ad, destroy the
        // web view, cancel the timeout. Throwable is caught as well, so super.onDestroy always
        // runs.
        try {
            decode(encodedStrings[17], (encodedStrings[17] | 0x97), -encodedStrings[172]);
            AdLog.debug();
            running = false;
            for (VideoAd.VideoAdListener listener : AdView.getVideoAdListeners()) {
                if (listener != null) {
                    listener.onAdClose(1);
                }
            }
            if (placement != null) {
                if (this.controller != null)
                    this.controller.release();
            }
            AdManager manager = AdManager.instance;
            if (manager != null && placement != null) {
                // In smart wall mode, the manager records smartwall and is deactivated instead of
                // receiving this activity's placement.
                if (manager.isSmartWall()) {
                    manager.setPlacement(AdTypes.AdPlacement.smartwall);
                    manager.setActive(false);
                } else
                    manager.setPlacement(placement);

            } else {

                decode(encodedStrings[17], (encodedStrings[17] | 0x147), 38);
                AdLog.debug();
            }

            // Runs for every ad type, not only MRAID.
            MraidLoader.setCurrentAd(null);
            if (webView != null) {
                // Detached from its parent first, then stopped, cleared and destroyed; the field
                // is nulled so nothing touches the destroyed view.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.stopLoading();
                webView.clearCache(true);
                webView.clearHistory();
                // onPause pauses this WebView only; the process-wide JavaScript timers of the
                // host app's WebViews keep running. destroy then frees the view's native side.
                webView.onPause();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }

            // Cancels a pending timeout so it cannot call finish or reportError after destruction.
            handler.removeCallbacks(timeoutTask);
        } catch (Exception e) {
            AdLog.warn(decode(encodedStrings[82], 224, 32), e);
        } catch (Throwable t) {
            AdLog.warn(decode(encodedStrings[96], 526, seed & 0xb0), t);
        }
        super.onDestroy();
    }

    /**
     * Package-level read of the shared static flag; it reflects the last onCreate, onDestroy or
     * setRunning call across all instances.
     */
    static boolean isRunning() {
        return running;
    }

    static void setRunning(boolean running) {
        AdActivity.running = running;
    }

    /**
     * Passes the results, with the controller, to the handler that initPermissionHelper built,
     * then finishes whether or not a handler existed, so each permission result ends the activity.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHandler != null)
            permissionHandler.handleResult(requestCode, permissions, grantResults, controller);
        else {
            decode(encodedStrings[361], 432, 32);
            AdLog.debug();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }

    /**
     * Decodes a string from the encoded byte table.
     */
    private static String decode(int start, int offset, int lengthKey) {
        byte[] data = AdActivity.encodedStrings;
        // Builds a string of 55 - lengthKey bytes. Byte 0 is start + 65, and each later byte k is
        // byte k-1 minus data[529 - offset + k] minus 1, so the table is read forward from index
        // 530 - offset. For example, lengthKey 53 gives two bytes: start + 65, then that value
        // minus data[530 - offset] minus 1.
        int value = start + 65;
        // lengthKey must be below 55: at 55 the write to out[0] throws, and above 55 the array
        // size is negative and allocation throws. Every table index read must also fall inside the
        // table.
        int length = 55 - lengthKey;
        int index = 529 - offset;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (data == null) {
            value = -value + last - 1;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte-0 String constructor turns each byte's unsigned value into one char,
                // and intern returns the pooled instance, so equal results are the same object.
                return new String(out, 0).intern();
            }
            value = -data[index] + value - 1;
            position = next;
        }
    }
}
