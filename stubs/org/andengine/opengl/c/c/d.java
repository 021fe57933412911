// Engine stand-in: AndEngine's TextureRegion.
package org.andengine.opengl.c.c;

public class d implements b {
    private final float width;
    private final float height;

    /**
     * Holds only a size, with no texture or texture position.
     */
    public d(final float pWidth, final float pHeight) {
        this.width = pWidth;
        this.height = pHeight;
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getHeight() {
        return this.height;
    }
}
