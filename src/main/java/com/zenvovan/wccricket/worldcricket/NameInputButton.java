/*
 * Tappable button that shows the player's name and opens an Android text dialog to edit it. The
 * button registers itself as its own click listener, and each tap posts the dialog to the UI
 * thread. Pressing OK updates the displayed text and saves the name in UserData, while Cancel
 * leaves both unchanged. In password mode the text on the button is masked with asterisks and the
 * dialog's input hides what is typed.
 */
package com.zenvovan.wccricket.worldcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.andengine.c.g.b_2;
import org.andengine.opengl.a.a_2;
import org.andengine.ui.activity.BaseGameActivity;

public class NameInputButton extends org.andengine.c.f.c implements org.andengine.c.f.c.a {

    b_2 text;
    String message; // shown message
    String title; // title text
    String value; // stored text value
    boolean passwordMode;
    Activity activity;

    public NameInputButton(float pX, float pY, String title, String message, org.andengine.opengl.c.c.c pTextureRegion, a_2 font, int textX,
                           int textY, org.andengine.opengl.d.e pVertexBufferObject, BaseGameActivity gameActivity) {
        super(pX, pY,pTextureRegion,pVertexBufferObject,null);
        this.message = message;
        this.title = title;
        // The starting value is the stored name. It is shown unmasked because passwordMode is
        // still false during construction.
        value = UserData.getInstance().getName();
        activity = ResourceManager.getInstance().activity;

        text = new b_2(textX, textY, font, "", 256, pVertexBufferObject);
        text.a(value);
        b(text);

        // The button is its own click listener, so every tap reaches the override below.
        a((org.andengine.c.f.c.a) this);
    }

    public boolean getPasswordMode() {
        return passwordMode;
    }

    @Override
    public void a(org.andengine.c.f.c pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        showInputDialog();
    }

    /**
     * Takes effect on the next setValue call and on the next dialog; text already shown is not
     * masked again.
     */
    public void setPasswordMode(boolean value) {
        passwordMode = value;
    }

    public void setValue(String value) {
        this.value = value;
        String displayed = value;
        if (getPasswordMode() && value.length() > 0)
            displayed = String.format("%0" + value.length() + "d", 0).replace("0", "*");
        text.a(displayed);
    }

    public void showInputDialog() {
        // Android dialogs and views must be created on the UI thread, so all dialog work is posted
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title);
                builder.setMessage(message);

                final EditText input = new EditText(activity);
                input.setTextSize(20);
                // The dialog opens with the full stored value, not the masked version shown on the
                // button.
                input.setText(value);
                input.setGravity(Gravity.CENTER_HORIZONTAL);
                if (getPasswordMode()) {
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_DATETIME_VARIATION_NORMAL | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                builder.setView(input);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        setValue(input.getText().toString());
                        // The name is saved even in password mode; the stored value is the raw
                        // input, not the asterisks.
                        UserData.getInstance().setName(input.getText().toString());
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });


                final AlertDialog dialog = builder.create();
                // Focus and the soft keyboard are requested only after the dialog is shown,
                // because the EditText cannot take focus before that.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                        input.requestFocus();
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                dialog.show();
            }
        });
    }
}
