// Engine stand-in: AndEngine's Color.
package org.andengine.d.d;

public class a {
    public static final a a = new a();
}
