// Engine stand-in: AndEngine's GLState; there is no GL here.
package org.andengine.opengl.util;

public class c {
    public boolean d() {
        return true;
    }
}
