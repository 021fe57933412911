// Engine stand-in: AndEngine's ButtonSprite; DOWN then UP on it clicks.
package org.andengine.c.f;

public class c extends f {
    public interface a {
        void a(c pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private a listener;
    private boolean pressed;

    public c(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager, final a pListener) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.listener = pListener;
    }

    public void a(final a pListener) {
        this.listener = pListener;
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Moves and cancels leave the press armed here; AndEngine's button releases it when the
        // touch is cancelled or leaves.
        if(pSceneTouchEvent.f()) {
            this.pressed = true;
            if(this.getTileCount() > 1) {
                this.a(1);
            }
        } else if(pSceneTouchEvent.g() && this.pressed) {
            this.pressed = false;
            this.a(0);
            if(this.listener != null) {
                this.listener.a(this, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        }
        return true;
    }
}
