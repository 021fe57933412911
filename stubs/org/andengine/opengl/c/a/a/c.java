// Engine stand-in: AndEngine's BuildableBitmapTextureAtlas (no GL: build/load/unload do nothing).
package org.andengine.opengl.c.a.a;

public class c implements org.andengine.opengl.c.a_2 {
    public c(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pTextureOptions) {
    }

    public void a(final int pX, final int pY, final int pWidth, final int pHeight) {
    }

    /**
     * This build packs nothing and never throws, unlike AndEngine, which throws when the regions
     * do not fit.
     */
    public void a(final org.andengine.opengl.c.a.b.a.b pTextureAtlasBuilder) throws org.andengine.opengl.c.a.b.a.b.a {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }
}
