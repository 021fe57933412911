// Engine stand-in: AndEngine's SpriteMenuItem.
package org.andengine.c.d.b.b;

public class b extends org.andengine.c.f.e implements a_2 {
    private final int id;

    public b(final int pID, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(0, 0, pTextureRegion, pVertexBufferObjectManager);
        this.id = pID;
    }

    @Override
    public int a() {
        return this.id;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onUnselected() {
    }
}
