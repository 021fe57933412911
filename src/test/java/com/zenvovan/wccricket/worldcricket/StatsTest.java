/*
 * Checks that the stats scene shows the four IM_PLAYERDATA counters stored before launch, each
 * with a leading space. Going back must rebuild the main menu and release the gameplay music and
 * button sound that the scene loads replaced.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsTest extends GameDriver {
    @Test
    public void statsShowsPlayerDataAndBackReturns() {
        prefs("IM_PLAYERDATA").edit().putInt("IM_MATCHESID", 3).putInt("IM_RUNSID", 57).putInt("IM_SIXESID", 4).putInt("IM_FOURSID", 6).commit();
        launch();
        ResourceManager resources = ResourceManager.getInstance();
        // These references are taken before stats opens, so the checks below can test whether the
        // old objects were released.
        org.andengine.a.b.a_2 gameplayMusic = resources.gameplayMusic;
        org.andengine.a.c.a_2 buttonSound = resources.buttonSound;
        tapOn(this.<MatchSetupScene>scene().statsButton);
        ScoreScene stats = scene();
        assertEquals(" 3", stats.matchesLabel.getText().toString());
        assertEquals(" 57", stats.runsLabel.getText().toString());
        assertEquals(" 4", stats.sixesLabel.getText().toString());
        assertEquals(" 6", stats.foursLabel.getText().toString());

        back();
        assertTrue(scene() instanceof MatchSetupScene);
        // The loads on the way released the tracks and sounds they replaced.
        assertNotSame(gameplayMusic, resources.gameplayMusic);
        // Calling into the replaced music and sound objects must throw the engine's exceptions,
        // while the newly loaded menu music plays.
        assertThrows(org.andengine.a.b.a.b.class, gameplayMusic::j);
        assertThrows(org.andengine.a.c.a.b.class, buttonSound::d);
        assertTrue(resources.mainMenuMusic.j());
    }
}
