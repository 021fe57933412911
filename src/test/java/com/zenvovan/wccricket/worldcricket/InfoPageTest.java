/*
 * Checks that the info button shows the menu's overlay page and hides the play item, and that a
 * tap on play does nothing while the page is up. Back then closes the page on the same scene,
 * keeps the same overlay object, and play opens the submenu again.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoPageTest extends GameDriver {
    @Test
    public void infoShowsThePageAndBackClosesIt() {
        launch();
        MatchSetupScene menu = scene();
        org.andengine.c.f.e page = menu.overlayBackground;
        org.andengine.c.d.b.b.a_2 play = menu.playMenuItem;
        tapOn(menu.infoButton);
        assertTrue(page.isVisible());
        assertFalse(play.isVisible());
        // Play is hidden here, so a tap on its spot must leave the current scene unchanged.
        tapOn(play);
        assertSame(menu, scene());

        back();
        assertSame(menu, scene());
        assertFalse(page.isVisible());
        assertTrue(play.isVisible());
        assertSame(page, menu.overlayBackground);
        tapOn(play);
        assertTrue(scene() instanceof SubmenuScene);
    }
}
