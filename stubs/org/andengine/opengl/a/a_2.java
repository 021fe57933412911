// Engine stand-in: AndEngine's Font, a Typeface at a size (no glyph texture).
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class a_2 {
    private final Typeface typeface;
    private final float size;

    a_2(final Typeface pTypeface, final float pSize) {
        this.typeface = pTypeface;
        this.size = pSize;
    }

    /** Glyph texture upload; there is no GL here. */
    public void d() {
    }

    /** Glyph texture release; there is no GL here. */
    public void e() {
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public float getSize() {
        return this.size;
    }
}
