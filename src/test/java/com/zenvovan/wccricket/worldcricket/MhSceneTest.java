/*
 * Plays the make-high mode twice to check the best score. A first run of two sixes and an out sets
 * and saves 12. A second run of 6 leaves the best at 12. Both runs count towards the player's
 * matches and runs. A fresh UserData reads 12 back from storage. isNewHigh is also checked so that
 * a tie is not a new best.
 */
package com.zenvovan.wccricket.worldcricket;

import static com.zenvovan.wccricket.worldcricket.GameSceneTest.ball;
import static com.zenvovan.wccricket.worldcricket.GameSceneTest.texts;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MhSceneTest extends GameDriver {
    // From the submenu through its make-high button and past the interval screen.
    GameScene makeHigh() {
        idle(1);
        tapOn(this.<SubmenuScene>scene().makeHighMenuItem);
        assertTrue(scene() instanceof LoadingScene);
        idle(0.5);
        GameScene mh = scene();
        assertEquals(SceneManager.SceneType.SCENE_MH, mh.getSceneType());
        // This tap gets past the interval screen, so the first ball is timed from here.
        tap(400, 410);
        return mh;
    }

    @Test
    public void highScoreSetThenKeptAgainstALowerOneAndAfterRestart() {
        launch();
        tapOn(this.<MatchSetupScene>scene().playMenuItem);
        GameScene mh = makeHigh();
        assertTrue(texts(mh).contains("Best 0"));
        ball(this, 0);
        ball(this, 0);
        // A tap 500 ms early is an out, which ends the run at 6 + 6 = 12.
        ball(this, -500);
        idle(GameScene.BALL_GAP);
        assertTrue(texts(mh).contains("New Highscore 12"));
        assertEquals(12, UserData.getInstance().getHighScore());

        back();
        mh = makeHigh();
        assertTrue(texts(mh).contains("Best 12"));
        ball(this, 0);
        ball(this, -500);
        idle(GameScene.BALL_GAP);
        assertTrue(texts(mh).containsAll(List.of("Your Score 6", "Best is 12")));
        assertEquals(12, UserData.getInstance().getHighScore());
        assertEquals(2, PlayerData.getInstance().getMatches());
        // 12 from the first run plus 6 from the second gives 18, so make-high runs also go into
        // the player stats.
        assertEquals(18, PlayerData.getInstance().getRuns());

        // A restarted process reads the saved best afresh.
        UserData restarted = new UserData();
        // A separate UserData initialised from the application must read the stored best, not the
        // singleton's value in memory.
        restarted.init(RuntimeEnvironment.getApplication());
        assertEquals(12, restarted.getHighScore());
    }

    @Test
    public void equalScoreIsNoNewHighScore() {
        assertFalse(MhScene.isNewHigh(12, 12));
        assertTrue(MhScene.isNewHigh(13, 12));
    }
}
