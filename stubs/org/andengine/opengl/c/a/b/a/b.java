// Engine stand-in: AndEngine's ITextureAtlasBuilder.
package org.andengine.opengl.c.a.b.a;

public interface b {
    class a extends Exception {
    }
}
