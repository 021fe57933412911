// Engine stand-in: AndEngine's TiledTextureRegion, an image cut into columns x rows tiles.
package org.andengine.opengl.c.c;

public class f extends d implements c {
    private final int columns;
    private final int rows;

    public f(final float pWidth, final float pHeight, final int pColumns, final int pRows) {
        super(pWidth, pHeight);
        this.columns = pColumns;
        this.rows = pRows;
    }

    @Override
    public float getWidth() {
        return super.getWidth() / this.columns;
    }

    @Override
    public float getHeight() {
        return super.getHeight() / this.rows;
    }

    @Override
    public int getTileCount() {
        return this.columns * this.rows;
    }
}
