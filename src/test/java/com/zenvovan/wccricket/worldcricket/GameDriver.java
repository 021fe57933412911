package com.zenvovan.wccricket.worldcricket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Drives GameActivity as a player does: touches on its surface, the back key, and engine time. The game's singletons
 * outlive a test, so each test class launches GameActivity once (surefire gives each class a fresh JVM).
 */
abstract class GameDriver {
    ActivityController<GameActivity> controller;
    GameActivity activity;

    @Before
    public void registerMediaInfo() {
        // The device's decoder would know the placeholder tracks; Robolectric needs to be told.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Launches GameActivity and waits out the splash up to the main menu. */
    void launch() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle(2.1);
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A touch down and up at a point of the 800x480 scene, sent to the activity's surface. */
    void tap(float x, float y) {
        View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float sx = surface.getWidth() > 0 ? surface.getWidth() / 800f : 1, sy = surface.getHeight() > 0 ? surface.getHeight() / 480f : 1;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * sx, y * sy, 0);
            surface.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(0.05);
    }

    /** Taps just inside the top left corner of a sprite or menu item, where it now stands on the screen. */
    void tapOn(org.andengine.c.d.d area) {
        float[] origin = area.toLocal(0, 0);
        tap(10 - origin[0], 10 - origin[1]);
    }

    /** From the submenu, its play button slides the opponent panel in. */
    SubmenuScene openOpponentPanel() {
        SubmenuScene submenu = scene();
        idle(1);
        tapOn(submenu.playMenuItem);
        idle(1);
        return submenu;
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.05);
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseScene> T scene() {
        return (T) SceneManager.getInstance().getCurrentScene();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
