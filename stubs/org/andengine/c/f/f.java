// Engine stand-in: AndEngine's TiledSprite, a sprite of one tile that keeps its tile index.
package org.andengine.c.f;

public class f extends e {
    private final int tileCount;
    private int tileIndex;

    public f(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.tileCount = pTiledTextureRegion.getTileCount();
    }

    public void a(final int pTileIndex) {
        this.tileIndex = pTileIndex;
    }

    public int t() {
        return this.tileIndex;
    }

    public int getTileCount() {
        return this.tileCount;
    }
}
