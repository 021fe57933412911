// Engine stand-in: AndEngine's Debug.
package org.andengine.d.e;

import android.util.Log;

public class a {
    public static void a(final Throwable pThrowable) {
        Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
    }
}
