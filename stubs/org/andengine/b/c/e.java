// Engine stand-in: AndEngine's ScreenOrientation.
package org.andengine.b.c;

public enum e {
    LANDSCAPE_FIXED
}
