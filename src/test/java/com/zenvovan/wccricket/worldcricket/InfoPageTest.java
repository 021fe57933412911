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
        tapOn(menu.infoButton);
        assertTrue(menu.overlayBackground.isVisible());
        assertFalse(menu.infoDialog.isVisible());

        back();
        assertSame(menu, scene());
        assertFalse(menu.overlayBackground.isVisible());
        assertTrue(menu.infoDialog.isVisible());
    }
}
