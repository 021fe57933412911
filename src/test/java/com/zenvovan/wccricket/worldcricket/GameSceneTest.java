package com.zenvovan.wccricket.worldcricket;

import static com.zenvovan.wccricket.worldcricket.GameScene.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

// The singletons outlive a test within this class, so one test plays the whole session from one GameActivity.
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
    static final double PER_BALL = BALL_GAP + RUN_UP + TRAVEL;
    Activity activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void tap(float x, float y) {
        View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float sx = surface.getWidth() > 0 ? surface.getWidth() / 800f : 1, sy = surface.getHeight() > 0 ? surface.getHeight() / 480f : 1;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * sx, y * sy, 0);
            surface.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // Launches GameActivity and goes from the main menu to the submenu.
    void launchToSubmenu() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle(2.5);
        tap(400, 405);
    }

    // From the submenu: start, the next flag (the own country, 0, is refused), continue; returns the game.
    GameScene playMatch() {
        idle(1.1);
        tap(250, 225);
        idle(1.1);
        tap(510, 270);
        tap(400, 355);
        idle(0.5);
        return (GameScene) SceneManager.getInstance().getCurrentScene();
    }

    // Bats the next ball: taps the field offsetMs from its arrival, or leaves it (null) until it is dead.
    void ball(Integer offsetMs) {
        idle(PER_BALL + (offsetMs == null ? TWO_MS + 20 : offsetMs) / 1000.0);
        if (offsetMs != null)
            tap(100, 400);
    }

    static List<String> texts(org.andengine.c.a_2 entity) {
        List<String> found = new ArrayList<>();
        for (Object child : entity.getChildren()) {
            if (child instanceof org.andengine.c.g.b_2)
                found.add(((org.andengine.c.g.b_2) child).getText().toString());
            found.addAll(texts((org.andengine.c.a_2) child));
        }
        return found;
    }

    static List<String> hud() {
        return texts(ResourceManager.getInstance().camera.i());
    }

    @Test
    public void winLoseWithPauseThenStats() {
        random = new Random(3);
        launchToSubmenu();
        GameScene game = playMatch();
        assertEquals(SceneManager.SceneType.SCENE_GAME, game.getSceneType());
        assertTrue(texts(game).contains("Target " + game.target));
        tap(400, 410);

        // Pause while the first ball is on its way: nothing moves until resume, then it is bowled again.
        idle(PER_BALL - 0.5);
        tap(400, 40);
        idle(2);
        tap(100, 400);
        assertEquals(List.of("Score 0/0", "Need " + game.target + " off 12"), hud());
        tap(400, 200);
        int sixes = (game.target + 5) / 6;
        for (int i = 0; i < sixes; i++)
            ball(0);
        idle(BALL_GAP + 0.1);
        assertTrue(texts(game).contains("You win by 3 wickets"));
        assertFalse(ResourceManager.getInstance().camera.i().isVisible());

        // Back to the submenu, then a six, a four and three wickets: lost.
        back();
        game = playMatch();
        tap(400, 410);
        ball(0);
        ball(120);
        ball(-500);
        ball(null);
        assertEquals(List.of("Score 10/1", "Need " + (game.target - 10) + " off 8"), hud());
        ball(-500);
        ball(-500);
        idle(BALL_GAP + 0.1);
        assertTrue(texts(game).contains("You lost by " + (game.target - 10) + " runs"));

        // Submenu, main menu, stats: two matches, their runs, sixes and fours.
        back();
        idle(1.1);
        back();
        tap(600, 175);
        assertEquals(List.of(" 2", " " + (sixes * 6 + 10), " " + (sixes + 1), " 1"),
                texts(SceneManager.getInstance().getCurrentScene()));
    }

    @Test
    public void timingWindowEdges() {
        assertEquals(6, shotFor(-SIX_MS));
        assertEquals(6, shotFor(SIX_MS));
        assertEquals(4, shotFor(SIX_MS + 1));
        assertEquals(4, shotFor(-FOUR_MS));
        assertEquals(2, shotFor(FOUR_MS + 1));
        assertEquals(2, shotFor(-TWO_MS));
        assertEquals(OUT, shotFor(-TWO_MS - 1));
        assertEquals(0, shotFor(TWO_MS + 1));
    }

    @Test
    public void chaseEndsAtTargetOrWhenBallsOrWicketsRunOut() {
        assertFalse(chaseOver(29, 30, BALLS - 1, WICKETS - 1));
        assertTrue(chaseOver(30, 30, 1, 0));
        assertTrue(chaseOver(0, 30, BALLS, 0));
        assertTrue(chaseOver(0, 30, 1, WICKETS));
    }
}
