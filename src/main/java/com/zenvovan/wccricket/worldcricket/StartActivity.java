/*
 * Start menu screen: shows the startscreen layout and provides three public view handlers with the
 * signature android:onClick needs. One opens the store's developer page, one starts GameActivity
 * and one asks before opening the privacy page in a browser.
 */
package com.zenvovan.wccricket.worldcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class StartActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startscreen);
        com.a.a.c.a(StartActivity.this);

    }

    public void MoreGames(View view)
    {
        // ACTION_VIEW hands the URL to whatever app handles it, such as the store app or a
        // browser.
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
        startActivity(intent);
    }

    public void Play(View view)
    {
        Intent intent = new Intent(this,GameActivity.class);
        startActivity(intent);
    }

    public void Privacy(View view)
    {
       // One listener handles both dialog buttons: Yes opens the page and No only closes the
       // dialog.
       DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
       {
           @Override
           public void onClick(DialogInterface dialog, int which)
           {
            switch (which)
            {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://sites.google.com/view/examplestudio/home"));
                    startActivity(intent);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    break;
            }
            }
       };

       AlertDialog.Builder builder = new AlertDialog.Builder(this);
       // The builder creates and shows the dialog in one chained call.
       builder.setMessage("link will open in browser agree?").setPositiveButton("Yes",dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();


    }
}
