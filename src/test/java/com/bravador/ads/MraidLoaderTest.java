/*
 * Loads interstitials through MraidLoader against a LocalAdServer and shows them in AdActivity
 * under Robolectric. load builds the loader and polls for the activity intent it starts, show runs
 * that intent through setup, and the listener records events in one list. The tests check the
 * script fetch, the full-screen layout and the 30 s timeout of an MRAID ad, how handler message
 * codes finish activities and report events, and the refusal of an ad that has no type.
 */
package com.bravador.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.bravador.ads.server.LocalAdServer;

import java.io.File;
import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;

/** A2: an interstitial loaded by MraidLoader and shown by AdActivity. */
@RunWith(RobolectricTestRunner.class)
public class MraidLoaderTest {
    /**
     * A plain html ad without mraid, so showing it asks the server for no script.
     */
    private static final String AD = "{\"ad_type\":\"html\",\"markup\":\"<p>ad</p>\"}";
    private final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Message of the latest typed error, checked by the refusal test.
     */
    private String lastMessage;
    /**
     * Typed errors and integer codes go into the list as different objects, so the assertions can
     * tell them apart.
     */
    private final AdError listener = new AdError() {
        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onError(AdErrorType type, String message) {
            events.add(type);
            lastMessage = message;
        }

        @Override
        public void onError(int code, String message) {
            events.add(code);
        }
    };
    private LocalAdServer server;

    @Before
    public void start() throws Exception {
        // A fresh server for each test, so scriptRequests counts only that test's requests.
        server = new LocalAdServer(new File(LocalAdServer.INVENTORY), 0);
        System.setProperty("bravador.ads.server", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    private Intent load(String ad) throws Exception {
        // The callback posts to the main looper, and the test only waits for the activity the
        // loader starts.
        new MraidLoader(RuntimeEnvironment.getApplication(), new JSONObject(ad), new AdCallback(new Handler(Looper.getMainLooper()), listener));
        Intent intent = null;
        // Polls up to 200 times at 50 ms, about 10 s, for the started-activity intent; returns
        // null if none arrives.
        for (int i = 0; i < 200 && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
        }
        return intent;
    }

    private static ActivityController<AdActivity> show(Intent intent) {
        // setup runs create, start and resume, so the ad view is in place when the test inspects
        // it.
        return Robolectric.buildActivity(AdActivity.class, intent).setup();
    }

    @Test
    public void fetchesScriptThenShowsAdFullScreenUntilTimeout() throws Exception {
        // mraid true makes the loader fetch the script once, and fullscreen 1 sets FLAG_FULLSCREEN
        // on the window.
        AdActivity activity = show(load("{\"ad_type\":\"html\",\"markup\":\"<p>ad</p>\",\"mraid\":true,\"fullscreen\":1}")).get();
        assertEquals(1, server.scriptRequests());
        assertFalse(activity.isFinishing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The ad sits at the content view's first child's first child: a WebView that fills the
        // height.
        View ad = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(ad instanceof WebView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
        // 30 s of main-looper time with no load report ends with a single NETWORK event and the
        // activity finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Collections.singletonList(AdError.AdErrorType.NETWORK), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void handlerCodesReportLoadOrClose() throws Exception {
        // Three activities on the same ad, one for each handler code sent below.
        ActivityController<AdActivity> loaded = show(load(AD));
        ActivityController<AdActivity> closed = show(load(AD));
        ActivityController<AdActivity> failed = show(load(AD));
        // A dialog bound to the closed activity's handler; it has to be dismissed once that
        // activity closes.
        OverlayAd overlay = new OverlayAd(closed.get(), android.R.style.Theme_DeviceDefault_Dialog, null, closed.get().handler);
        overlay.show();
        loaded.get().handler.sendEmptyMessage(0);
        closed.get().handler.sendEmptyMessage(-3);
        failed.get().handler.sendEmptyMessage(-4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.get().isFinishing() && failed.get().isFinishing());
        assertFalse(overlay.isShowing());
        // What the system does after finish().
        closed.destroy();
        failed.destroy();
        // 31 s of idle time, longer than the 30 s after which the first test's activity finished,
        // yet the loaded activity stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(loaded.get().isFinishing());
        // The plain ad never asks for a script, and the three messages produce only these two
        // events.
        assertEquals(0, server.scriptRequests());
        assertEquals(Arrays.asList("ready", AdError.AdErrorType.INTERNAL), events);
    }

    @Test
    public void reportsRefusedAdWithItsErrorTypeAndMessage() throws Exception {
        // An ad without ad_type is refused before any activity starts.
        new MraidLoader(RuntimeEnvironment.getApplication(), new JSONObject("{\"markup\":\"<p>ad</p>\"}"), new AdCallback(new Handler(Looper.getMainLooper()), listener));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(AdError.AdErrorType.INTERNAL), events);
        // The refusal message reaches the listener exactly as given.
        assertTrue("No ad type in the ad".equals(lastMessage));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
