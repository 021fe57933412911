// Engine stand-in: AndEngine's ScaleMenuItemDecorator; everything goes to the wrapped item, selection scales it.
package org.andengine.c.d.b.b.a;

import org.andengine.c.d.b.b.a_2;

public class b implements a_2 {
    private final a_2 item;
    private final float selectedScale;
    private final float unselectedScale;

    /**
     * This stub leaves the item's scale alone until the first selection change, while AndEngine's
     * ScaleMenuItemDecorator sets the unselected scale on the item in its constructor.
     */
    public b(final a_2 pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
        this.item = pMenuItem;
        this.selectedScale = pSelectedScale;
        this.unselectedScale = pUnselectedScale;
    }

    @Override
    public void onSelected() {
        this.item.onSelected();
        this.item.e(this.selectedScale);
    }

    @Override
    public void onUnselected() {
        this.item.onUnselected();
        this.item.e(this.unselectedScale);
    }

    @Override
    public int a() {
        return this.item.a();
    }

    @Override
    public void b(final float pX, final float pY) {
        this.item.b(pX, pY);
    }

    @Override
    public void b(final boolean pVisible) {
        this.item.b(pVisible);
    }

    @Override
    public void a(final org.andengine.c.a.c pEntityModifier) {
        this.item.a(pEntityModifier);
    }

    @Override
    public float G() {
        return this.item.G();
    }

    @Override
    public float H() {
        return this.item.H();
    }

    @Override
    public void e(final float pScale) {
        this.item.e(pScale);
    }

    @Override
    public boolean isVisible() {
        return this.item.isVisible();
    }

    @Override
    public org.andengine.c.a_2 getParent() {
        return this.item.getParent();
    }

    @Override
    public void setParent(final org.andengine.c.a_2 pParent) {
        this.item.setParent(pParent);
    }

    @Override
    public void engineUpdate(final float pSecondsElapsed) {
        this.item.engineUpdate(pSecondsElapsed);
    }

    @Override
    public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return this.item.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    public boolean contains(final float pSceneX, final float pSceneY) {
        return this.item.contains(pSceneX, pSceneY);
    }

    @Override
    public float[] toLocal(final float pSceneX, final float pSceneY) {
        return this.item.toLocal(pSceneX, pSceneY);
    }
}
