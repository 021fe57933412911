// Engine stand-in: AndEngine's WakeLockOptions.
package org.andengine.b.c;

public enum h {
    SCREEN_ON
}
