/*
 * Checks that the rate button starts a VIEW intent for this package's market details page.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateTest extends GameDriver {
    @Test
    public void rateOpensTheMarketListing() {
        launch();
        tapOn(this.<MatchSetupScene>scene().rateButton);
        // Robolectric records started intents instead of opening them, so the intent is read back
        // here.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }
}
