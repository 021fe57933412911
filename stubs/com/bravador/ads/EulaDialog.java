package com.bravador.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stands in for the ad library's EULA dialog: a plain notice with an OK button.
 */
final class EulaDialog extends AlertDialog {
    EulaDialog(Context context) {
        super(context);
        setMessage("This app shows ads.");
        setButton(BUTTON_POSITIVE, "OK", (OnClickListener) null);
    }
}
