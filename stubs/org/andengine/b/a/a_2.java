// Engine stand-in: AndEngine's Camera (size, HUD, chase entity; nothing is drawn).
package org.andengine.b.a;

public class a_2 {
    private final float width;
    private final float height;
    private org.andengine.b.a.a.a hud;
    private org.andengine.c.b_2 chaseEntity;

    /**
     * pX and pY are ignored; AndEngine's Camera keeps them as its position.
     */
    public a_2(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.width = pWidth;
        this.height = pHeight;
    }

    public org.andengine.b.a.a.a i() {
        return this.hud;
    }

    public void a(final org.andengine.b.a.a.a pHUD) {
        this.hud = pHUD;
    }

    public void a(final org.andengine.c.b_2 pChaseEntity) {
        this.chaseEntity = pChaseEntity;
    }

    public org.andengine.c.b_2 getChaseEntity() {
        return this.chaseEntity;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }
}
