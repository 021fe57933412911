// Engine stand-in: AndEngine's Sprite, a touch area sized from its region (nothing is drawn).
package org.andengine.c.f;

public class e extends org.andengine.c.a_2 implements org.andengine.c.d.d {
    private final float width;
    private final float height;

    public e(final float pX, final float pY, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
    }

    public e(final float pX, final float pY, final float pWidth, final float pHeight, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY);
        this.width = pWidth;
        this.height = pHeight;
    }

    public float g() {
        return this.width;
    }

    public float e() {
        return this.height;
    }

    /** Horizontal flip; it only matters for drawing. */
    public void a(final boolean pFlipped) {
    }

    /** Drawing hook, called by no one here. */
    protected void a_(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.a_2 pCamera) {
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public boolean contains(final float pSceneX, final float pSceneY) {
        // The hit box is the unscaled width and height at the shifted position, unlike AndEngine's
        // Sprite, whose hit test uses its scaled and rotated corners.
        final float[] local = this.toLocal(pSceneX, pSceneY);
        return local[0] >= 0 && local[1] >= 0 && local[0] < this.width && local[1] < this.height;
    }
}
