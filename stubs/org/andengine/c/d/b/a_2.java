// Engine stand-in: AndEngine's MenuScene; a touch on an item selects it, the UP clicks it.
package org.andengine.c.d.b;

public class a_2 extends org.andengine.c.d.e {
    public interface a {
        boolean a(a_2 pMenuScene, org.andengine.c.d.b.b.a_2 pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }

    private a listener;
    private org.andengine.c.d.b.b.a_2 selectedItem;

    /**
     * The camera is ignored here, unlike AndEngine's menu scene, which keeps it as its scene
     * camera.
     */
    public a_2(final org.andengine.b.a.a_2 pCamera) {
    }

    public void a(final org.andengine.c.d.b.b.a_2 pMenuItem) {
        this.b((org.andengine.c.b_2) pMenuItem);
        this.a((org.andengine.c.d.d) pMenuItem);
    }

    /** Item layout animations; the game places its items itself. */
    public void b() {
    }

    public void a(final a pListener) {
        this.listener = pListener;
    }

    @Override
    public boolean dispatchTouch(final org.andengine.input.a.a_2 pTouchEvent) {
        if(super.dispatchTouch(pTouchEvent)) {
            return true;
        }
        this.select(null);
        return false;
    }

    @Override
    protected boolean touchArea(final org.andengine.c.d.d pTouchArea, final org.andengine.input.a.a_2 pTouchEvent, final float pLocalX, final float pLocalY) {
        if(!(pTouchArea instanceof org.andengine.c.d.b.b.a_2)) {
            return super.touchArea(pTouchArea, pTouchEvent, pLocalX, pLocalY);
        }
        final org.andengine.c.d.b.b.a_2 item = (org.andengine.c.d.b.b.a_2) pTouchArea;
        if(!pTouchEvent.g()) {
            this.select(item);
            return true;
        }
        this.select(null);
        return this.listener != null && this.listener.a(this, item, pLocalX, pLocalY);
    }

    private void select(final org.andengine.c.d.b.b.a_2 pMenuItem) {
        if(this.selectedItem != null) {
            this.selectedItem.onUnselected();
        }
        this.selectedItem = pMenuItem;
        if(pMenuItem != null) {
            pMenuItem.onSelected();
        }
    }
}
