/*
 * Drives an inline AdView under Robolectric against a LocalAdServer and checks which listener
 * events a banner request produces. A listener set before each test records every event in one
 * list. serve starts the server, banner attaches a view to a running activity, and awaitEvent
 * waits for the first event while running the main looper. The tests cover a normal request, a
 * device with no network, a stopped server with rescheduling, the refresh flag across detach and
 * reattach, and banners handed in directly without a server.
 */
package com.bravador.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bravador.ads.server.LocalAdServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: an inline banner asks the stand-in server for an ad. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    /**
     * Holds "ready", an AdErrorType or an integer code in arrival order; a copy-on-write list
     * keeps the polling reads consistent even if events arrive from another thread.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Null when a test starts no server or stops it itself, so stop only shuts down one that is
     * still running.
     */
    private LocalAdServer server;

    @Before
    public void listen() {
        // Set through a static method, so each test replaces the previous test's listener with one
        // that writes to its own list.
        AdView.setAdListener(new AdError() {
            @Override
            public void onAdReady() {
                events.add("ready");
            }

            @Override
            public void onError(AdErrorType type, String message) {
                events.add(type);
            }

            @Override
            public void onError(int code, String message) {
                events.add(code);
            }
        });
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    private void serve() throws Exception {
        // Serves the inventory file, with 0 passed as the port; its URL goes into the ads server
        // system property before any view is built.
        server = new LocalAdServer(new File(LocalAdServer.INVENTORY), 0);
        System.setProperty("bravador.ads.server", server.url());
    }

    private AdView banner() {
        // setup takes the activity through create, start and resume, so the view is attached to a
        // running window; idling the main looper then runs whatever the attach posted.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView view = new AdView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private void awaitEvent() throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s, stopping at the first event; each round idles the
        // main looper so callbacks posted to it get delivered.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Object timer(AdView view) throws Exception {
        // Reads the private refreshTimer by reflection, so a test can tell by identity whether a
        // new refresh was scheduled.
        Field field = AdView.class.getDeclaredField("refreshTimer");
        field.setAccessible(true);
        return field.get(view);
    }

    @Test
    public void requestsBannerAndShowsItOrReportsRefusal() throws Exception {
        serve();
        AdView view = banner();
        view.startRefresh();
        awaitEvent();
        // Exactly one banner request is made; the ad may be shown, leaving at least one child in
        // the view, or refused with INTERNAL, and either outcome passes.
        assertEquals(1, server.bannerRequests());
        Object first = events.get(0);
        assertTrue(first.equals("ready") ? view.getChildCount() > 0 : first == AdError.AdErrorType.INTERNAL);
    }

    @Test
    public void reportsNetworkErrorWhenOffline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the request fails with NETWORK before it reaches the server, so
        // the server counts zero requests.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        serve();
        banner().startRefresh();
        awaitEvent();
        assertEquals(AdError.AdErrorType.NETWORK, events.get(0));
        assertEquals(0, server.bannerRequests());
    }

    @Test
    public void reportsNetworkErrorAndReschedulesWhenServerIsDown() throws Exception {
        serve();
        // Stopping the server before the request makes the connection fail while the system
        // property still points at it.
        server.stop();
        server = null;
        AdView view = banner();
        view.startRefresh();
        // The timer in place right after startRefresh, compared by identity below.
        Object first = timer(view);
        awaitEvent();
        assertEquals(AdError.AdErrorType.NETWORK, events.get(0));
        // The loop below waits up to 40 rounds of 50 ms, 2 s, for a timer that is neither null nor
        // the first one, which shows that a NETWORK failure schedules a new refresh.
        Object next = first;
        // scheduleRefresh clears the field before it sets the new timer.
        for (int i = 0; i < 40 && (next == first || next == null); i++) {
            Thread.sleep(50);
            next = timer(view);
        }
        assertNotNull(next);
        assertNotSame(first, next);
    }

    @Test
    public void reattachedViewRefreshesAgain() throws Exception {
        serve();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with a placement name and a callback with no listener, so nothing is recorded;
        // only the auto-refresh flag is checked.
        AdView view = new AdView(activity, "banner", new AdCallback(new Handler(Looper.getMainLooper()), null));
        activity.setContentView(view);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Detaching from the window clears autoRefreshEnabled, and attaching it again sets the
        // flag back.
        content.removeView(view);
        assertFalse(view.autoRefreshEnabled);
        content.addView(view);
        assertTrue(view.autoRefreshEnabled);
        content.removeView(view);
    }

    @Test
    public void showsLoadedBannerAd() throws Exception {
        AdView view = banner();
        // No server here: the banner JSON goes straight to onBannerLoaded, and html markup reports
        // ready exactly once.
        view.onBannerLoaded(new JSONObject("{\"ad_type\":\"html\",\"markup\":\"<p>ad</p>\",\"refresh_time\":30}"), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("ready"), events);
        // The device's WebView reports the page finished.
        WebView page = (WebView) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        // Finishing the page through the shadow's WebViewClient leaves two children in the view,
        // the second a BannerAdView.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, view.getChildCount());
        assertTrue(view.getChildAt(1) instanceof BannerAdView);

        // A second banner without ad_type is refused with INTERNAL, which is appended after the
        // first ready.
        view.onBannerLoaded(new JSONObject("{\"markup\":\"<i>no type</i>\",\"refresh_time\":30}"), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ready", AdError.AdErrorType.INTERNAL), events);
        // Measures the view within 800 by 480 after the refusal; the test passes if this returns
        // without throwing.
        view.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(480, MeasureSpec.AT_MOST));
    }
}
