package com.zenvovan.wccricket.worldcricket;

import static com.zenvovan.wccricket.worldcricket.GameSceneTest.idle;
import static com.zenvovan.wccricket.worldcricket.GameSceneTest.texts;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// As in GameSceneTest, one test plays the whole session; GameSceneTest's taps drive it.
@RunWith(RobolectricTestRunner.class)
public class MhSceneTest {
    final GameSceneTest ui = new GameSceneTest();

    @Before
    public void setUp() {
        ui.setUp();
    }

    // From the submenu through its make-high button.
    GameScene makeHigh() {
        idle(1.1);
        ui.tap(250, 285);
        idle(0.5);
        GameScene mh = (GameScene) SceneManager.getInstance().getCurrentScene();
        assertEquals(SceneManager.SceneType.SCENE_MH, mh.getSceneType());
        ui.tap(400, 410);
        return mh;
    }

    @Test
    public void highScoreSetThenKeptAgainstALowerOneAndAfterRestart() {
        ui.launchToSubmenu();
        GameScene mh = makeHigh();
        assertTrue(texts(mh).contains("Best 0"));
        ui.ball(0);
        ui.ball(0);
        ui.ball(-500);
        idle(GameScene.BALL_GAP + 0.1);
        assertTrue(texts(mh).contains("New Highscore 12"));
        assertEquals(12, UserData.getInstance().getHighScore());

        ui.back();
        mh = makeHigh();
        assertTrue(texts(mh).contains("Best 12"));
        ui.ball(0);
        ui.ball(-500);
        idle(GameScene.BALL_GAP + 0.1);
        assertTrue(texts(mh).containsAll(List.of("Your Score 6", "Best is 12")));
        assertEquals(12, UserData.getInstance().getHighScore());
        assertEquals(2, PlayerData.getInstance().getMatches());
        assertEquals(18, PlayerData.getInstance().getRuns());

        // A restarted process reads the saved best afresh.
        UserData restarted = new UserData();
        restarted.init(RuntimeEnvironment.getApplication());
        assertEquals(12, restarted.getHighScore());
    }

    @Test
    public void equalScoreIsNoNewHighScore() {
        assertFalse(MhScene.isNewHigh(12, 12));
        assertTrue(MhScene.isNewHigh(13, 12));
    }
}
