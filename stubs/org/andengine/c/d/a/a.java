// Engine stand-in: AndEngine's Background.
package org.andengine.c.d.a;

public class a {
    public a(final org.andengine.d.d.a pColor) {
    }
}
