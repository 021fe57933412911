/*
 * Checks the main menu's country selector: its increment and decrement buttons step a value
 * between 0 and 9, every step is saved to IM_COUNTRY in the IM_USERDATA preferences, the button at
 * either end dims to 0.2 alpha, and a menu rebuilt after a visit to stats carries on from the
 * saved value.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagSelectorTest extends GameDriver {
    @Test
    public void arrowsStepZeroToNineSaveEachStepAndDimAtTheEnds() {
        launch();
        MatchSetupScene menu = scene();
        // Nine increments from 0 reach 9. After each tap both the flag's t() and the stored
        // IM_COUNTRY must equal the loop count, so the value has to be saved on every step.
        for (int flag = 1; flag <= 9; flag++) {
            tapOn(menu.countryIncButton);
            assertEquals(flag, menu.countryFlag.t());
            assertEquals(flag, prefs("IM_USERDATA").getInt("IM_COUNTRY", -1));
        }
        // A tenth increment at 9 must leave the value at 9 and dim the increment button.
        tapOn(menu.countryIncButton);
        assertEquals(9, menu.countryFlag.t());
        assertEquals(0.2f, menu.countryIncButton.getAlpha(), 0);

        tapOn(menu.countryDecButton);
        assertEquals(8, menu.countryFlag.t());
        assertEquals(8, UserData.getInstance().getCountry());
        // One step down from 9 gives the increment button full alpha again.
        assertEquals(1f, menu.countryIncButton.getAlpha(), 0);
        // Nine decrements from 8 run one past 0, so the value must stop at 0.
        for (int i = 0; i < 9; i++)
            tapOn(menu.countryDecButton);
        assertEquals(0, menu.countryFlag.t());
        assertEquals(0.2f, menu.countryDecButton.getAlpha(), 0);
        assertEquals(0, prefs("IM_USERDATA").getInt("IM_COUNTRY", -1));

        // A menu built again over a saved flag steps on from that flag.
        for (int i = 0; i < 3; i++)
            tapOn(menu.countryIncButton);
        // Going to stats and back builds a new menu scene, which must start from the stored 3.
        tapOn(menu.statsButton);
        back();
        menu = scene();
        assertEquals(3, menu.countryFlag.t());
        tapOn(menu.countryDecButton);
        assertEquals(2, menu.countryFlag.t());
        assertEquals(2, prefs("IM_USERDATA").getInt("IM_COUNTRY", -1));
    }
}
