/*
 * Checks the start screen's three buttons. Play launches GameActivity, which shows the splash for
 * between 1.9 and 2.1 seconds, then the main menu, and disposes the splash. More games opens a
 * Play store page. Privacy asks first and opens the policy only on the positive button.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends GameDriver {
    /**
     * Built in a field initialiser, so each test method gets its own StartActivity.
     */
    StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

    @Test
    public void playStartsGameUpToMainMenu() {
        start.findViewById(R.id.play).performClick();
        Intent game = shadowOf(start).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());

        // GameActivity is built from the captured intent rather than with launch(), so the splash
        // can be checked before the menu replaces it.
        activity = Robolectric.buildActivity(GameActivity.class, game).setup().get();
        SplashScene splash = scene();
        assertTrue(splash.getChildren().get(0) instanceof org.andengine.c.f.e);
        // The splash must still be current at 1.9 seconds and gone by 2.1, which bounds how long
        // it is shown.
        idle(1.9);
        assertSame(splash, scene());
        idle(0.2);
        assertTrue(scene() instanceof MatchSetupScene);
        assertSame(scene(), ResourceManager.getInstance().engine.getScene());
        // After the switch the splash scene must be disposed and the ResourceManager's reference
        // to it cleared.
        assertTrue(splash.isDisposed());
        assertNull(ResourceManager.getInstance().splash);
    }

    @Test
    public void moreGamesOpensTheStorePage() {
        start.findViewById(R.id.moregames).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());
    }

    @Test
    public void privacyOpensThePolicyOnlyOnYes() {
        start.findViewById(R.id.privacy).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative must queue no intent, which the null from getNextStartedActivity confirms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0.1);
        assertNull(shadowOf(start).getNextStartedActivity());

        start.findViewById(R.id.privacy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0.1);
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("sites.google.com", policy.getData().getHost());
    }
}
