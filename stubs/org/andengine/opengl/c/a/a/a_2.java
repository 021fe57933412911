// Engine stand-in: AndEngine's BitmapTextureAtlas (no GL: load/unload do nothing).
package org.andengine.opengl.c.a.a;

public class a_2 implements org.andengine.opengl.c.a_2 {
    public a_2(final org.andengine.opengl.c.e pTextureManager, final int pWidth, final int pHeight, final org.andengine.opengl.c.f pTextureOptions) {
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }
}
