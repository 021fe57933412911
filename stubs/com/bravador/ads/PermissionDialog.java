package com.bravador.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stands in for the ad library's permission dialog: OK has AdActivity ask for the permissions
 * (handler code -111), Cancel closes the activity.
 */
final class PermissionDialog extends AlertDialog {
    PermissionDialog(final AdActivity activity) {
        super(activity);
        setCancelable(false);
        setMessage("Allow the permissions the ads use?");
        setButton(BUTTON_POSITIVE, "OK", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.handler.sendEmptyMessage(-111);
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }
}
