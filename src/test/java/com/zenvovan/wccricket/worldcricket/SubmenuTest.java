/*
 * Checks the submenu's opponent selector. Play slides the panel in, and its buttons step the
 * opponent from 0 to 9, saving IM_OPPCOUNTRY on each step and dimming at the ends. Continue on
 * flag 0 shows a toast and stays on the submenu. Back first hides the panel, then returns to the
 * main menu.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubmenuTest extends GameDriver {
    @Test
    public void pickAnOpponentRefuseOwnCountryAndGoBack() {
        launch();
        tapOn(this.<MatchSetupScene>scene().playMenuItem);
        SubmenuScene submenu = openOpponentPanel();
        assertTrue(submenu.opponentPanel.isVisible());
        // Once the panel has slid in, its H() must equal 100.
        assertEquals(100, submenu.opponentPanel.H(), 0);

        // The selector starts at 0, so this decrement must change nothing and dim the decrement
        // button.
        tapOn(submenu.decrementButton);
        assertEquals(0.2f, submenu.decrementButton.getAlpha(), 0);
        for (int flag = 1; flag <= 9; flag++) {
            tapOn(submenu.incrementButton);
            assertEquals(flag, submenu.opponentFlag.t());
            assertEquals(flag, prefs("IM_USERDATA").getInt("IM_OPPCOUNTRY", -1));
        }
        tapOn(submenu.incrementButton);
        assertEquals(9, submenu.opponentFlag.t());
        assertEquals(0.2f, submenu.incrementButton.getAlpha(), 0);
        // Nine decrements bring the opponent back to 0, the player's own country.
        for (int i = 0; i < 9; i++)
            tapOn(submenu.decrementButton);

        // Continue on the player's own country must show the toast and leave the scene unchanged.
        tapOn(submenu.opponentButton);
        assertEquals("Please select other opponent", ShadowToast.getTextOfLatestToast());
        assertSame(submenu, scene());

        // Back works in two stages: the first only hides the panel, the second leaves the submenu.
        back();
        assertFalse(submenu.opponentPanel.isVisible());
        assertSame(submenu, scene());
        back();
        assertTrue(scene() instanceof MatchSetupScene);
    }
}
