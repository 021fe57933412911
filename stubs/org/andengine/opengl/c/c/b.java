// Engine stand-in: AndEngine's ITextureRegion.
package org.andengine.opengl.c.c;

public interface b {
    float getWidth();

    float getHeight();
}
