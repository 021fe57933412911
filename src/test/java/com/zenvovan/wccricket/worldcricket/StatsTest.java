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
        tapOn(this.<MatchSetupScene>scene().startButton);
        ScoreScene stats = scene();
        assertEquals(" 3", stats.runsLabel.getText().toString());
        assertEquals(" 57", stats.wicketsLabel.getText().toString());
        assertEquals(" 4", stats.oversLabel.getText().toString());
        assertEquals(" 6", stats.ballsLabel.getText().toString());

        back();
        assertTrue(scene() instanceof MatchSetupScene);
    }
}
