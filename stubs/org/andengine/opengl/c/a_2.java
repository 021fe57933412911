// Engine stand-in: AndEngine's ITexture.
package org.andengine.opengl.c;

public interface a_2 {
    /** Load; there is no GL here. */
    void f();

    /** Unload. */
    void g();
}
