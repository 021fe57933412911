// Stand-in for an outside ad network's helper (not served by any registry): the game calls it to start
// the network and to show an ad; ads are not rebuilt here, so both calls do nothing.
package com.a.a;

import android.app.Activity;

public class c {
    public static void a(Activity activity) {
    }

    public static void b(Activity activity, boolean show) {
    }
}
