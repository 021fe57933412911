package com.zenvovan.wccricket.worldcricket;

import static com.zenvovan.wccricket.worldcricket.GameScene.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest extends GameDriver {
    static final double PER_BALL = BALL_GAP + RUN_UP + TRAVEL;

    // From the submenu: start, the next flag (the own country, 0, is refused), continue.
    GameScene playMatch() {
        SubmenuScene submenu = openOpponentPanel();
        tapOn(submenu.incrementButton);
        tapOn(submenu.opponentButton);
        idle(0.5);
        return scene();
    }

    // Bats the next ball, due PER_BALL after the last tap: taps offsetMs from its arrival, or leaves it (null).
    static void ball(GameDriver player, Integer offsetMs) {
        idle(PER_BALL - 0.05 + (offsetMs == null ? TWO_MS + 50 : offsetMs) / 1000.0);
        if (offsetMs != null)
            player.tap(100, 400);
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
    public void winWithPauseThenLoseThenStats() {
        random = new Random(3);
        launch();
        tapOn(this.<MatchSetupScene>scene().playMenuItem);
        GameScene game = playMatch();
        assertEquals(SceneManager.SceneType.SCENE_GAME, game.getSceneType());
        assertTrue(ResourceManager.getInstance().gameplayMusic.j());
        assertTrue(texts(game).contains("Target " + game.target));
        tap(400, 410);

        // Paused while the first ball is on its way, nothing moves until resume; then it is bowled again.
        idle(PER_BALL - 0.5);
        tap(400, 40);
        idle(2);
        tap(100, 400);
        assertEquals(List.of("Score 0/0", "Need " + game.target + " off 12"), hud());
        tap(400, 200);
        int sixes = (game.target + 5) / 6;
        for (int i = 0; i < sixes; i++)
            ball(this, 0);
        idle(BALL_GAP);
        assertTrue(texts(game).contains("You win by 3 wickets"));
        assertFalse(ResourceManager.getInstance().camera.i().isVisible());

        // Back to the submenu, then a six, a four, a dot ball and three wickets: lost.
        back();
        game = playMatch();
        tap(400, 410);
        // The activity's pause pauses the match too.
        controller.pause();
        assertTrue(game.paused);
        controller.resume();
        tap(400, 200);
        ball(this, 0);
        ball(this, 120);
        ball(this, -500);
        ball(this, null);
        assertEquals(List.of("Score 10/1", "Need " + (game.target - 10) + " off 8"), hud());
        ball(this, -500);
        ball(this, -500);
        idle(BALL_GAP);
        assertTrue(texts(game).contains("You lost by " + (game.target - 10) + " runs"));

        // Submenu, main menu, stats: both matches with their runs, sixes and fours.
        back();
        back();
        tapOn(this.<MatchSetupScene>scene().statsButton);
        assertEquals(List.of(" 2", " " + (sixes * 6 + 10), " " + (sixes + 1), " 1"), texts(scene()));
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
