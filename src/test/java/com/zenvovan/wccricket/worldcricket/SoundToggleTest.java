/*
 * Checks that the sound toggle starts from the stored IM_AUDIO value, flips and saves it on each
 * tap, and starts the menu music when sound is turned on.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest extends GameDriver {
    @Test
    public void toggleFollowsAndSavesThePreference() {
        // With 0 stored before launch, the toggle's t() must be 1 and the menu music must not
        // play.
        prefs("IM_USERDATA").edit().putInt("IM_AUDIO", 0).commit();
        launch();
        MatchSetupScene menu = scene();
        ResourceManager resources = ResourceManager.getInstance();
        assertEquals(1, menu.soundToggle.t());
        assertFalse(resources.mainMenuMusic.j());

        tapOn(menu.soundToggle);
        assertEquals(0, menu.soundToggle.t());
        assertTrue(resources.mainMenuMusic.j());
        assertEquals(1, prefs("IM_USERDATA").getInt("IM_AUDIO", -1));

        tapOn(menu.soundToggle);
        assertEquals(1, menu.soundToggle.t());
        assertEquals(0, prefs("IM_USERDATA").getInt("IM_AUDIO", -1));
        // After sound is turned off, the engine's k() and j() values are both expected to be 0.
        assertEquals(0f, resources.engine.k().a(), 0);
        assertEquals(0f, resources.engine.j().a(), 0);
    }
}
