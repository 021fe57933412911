/*
 * Checks that continue on the opponent panel passes through the loading scene and reaches the game
 * within 0.2 seconds, with opponent 1 saved.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest extends GameDriver {
    @Test
    public void continueShowsLoadingThenTheGame() {
        launch();
        tapOn(this.<MatchSetupScene>scene().playMenuItem);
        SubmenuScene submenu = openOpponentPanel();
        // One increment moves the opponent off flag 0, the player's own country, which continue
        // would refuse.
        tapOn(submenu.incrementButton);
        tapOn(submenu.opponentButton);
        assertTrue(scene() instanceof LoadingScene);
        idle(0.2);
        assertTrue(scene() instanceof GameScene);
        assertEquals(1, UserData.getInstance().getOppCountry());
    }
}
