/*
 * Checks the name button on the main menu. It starts with the name stored under IM_NAME. OK in its
 * dialog replaces both the label and the stored name. Cancel leaves both as they were.
 */
package com.zenvovan.wccricket.worldcricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayerNameTest extends GameDriver {
    /**
     * Opens the dialog by tapping the button, types into its text field, presses the given dialog
     * button and idles 0.1 seconds before the checks.
     */
    void rename(String name, int button) {
        tapOn(this.<MatchSetupScene>scene().nameDialog);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        idle(0.1);
    }

    @Test
    public void okRenamesAndSavesCancelKeeps() {
        // Committed before launch so that the menu reads this name when it is built.
        prefs("IM_USERDATA").edit().putString("IM_NAME", "Ann").commit();
        launch();
        NameInputButton button = this.<MatchSetupScene>scene().nameDialog;
        assertEquals("Ann", button.text.getText().toString());

        rename("Bob", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Bob", button.text.getText().toString());
        assertEquals("Bob", prefs("IM_USERDATA").getString("IM_NAME", null));

        rename("Zed", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Bob", button.text.getText().toString());
        // After Cancel, the singleton's name must also still be the last name confirmed with OK.
        assertEquals("Bob", UserData.getInstance().getName());
    }
}
