// Engine stand-in: AndEngine's BlackPawnTextureAtlasBuilder.
package org.andengine.opengl.c.a.b.a;

public class a implements b {
    /**
     * The spacing and padding arguments are ignored here, unlike AndEngine, which packs with them.
     */
    public a(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
    }
}
