// Engine stand-in: AndEngine's TextOptions.
package org.andengine.c.g;

public class c {
    public c(final org.andengine.d.b_2 pHorizontalAlign) {
    }
}
