// Engine stand-in: AndEngine's Scene (touch areas, child scene, touch dispatch).
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
    private final List<d> touchAreas = new ArrayList<>();
    private e childScene;

    public void a(final d pTouchArea) {
        this.touchAreas.add(pTouchArea);
    }

    public boolean b(final d pTouchArea) {
        return this.touchAreas.remove(pTouchArea);
    }

    public void a(final e pChildScene) {
        this.childScene = pChildScene;
    }

    public e getChildScene() {
        return this.childScene;
    }

    /** Background; it only matters for drawing. */
    public void a(final org.andengine.c.d.a.a pBackground) {
    }

    /** Background on/off; it only matters for drawing. */
    public void a(final boolean pBackgroundEnabled) {
    }

    /** Touch-binding flags; touches are not bound to areas here. */
    public void f(final boolean pEnabled) {
    }

    public void g(final boolean pEnabled) {
    }

    public void h(final boolean pEnabled) {
    }

    @Override
    public void engineUpdate(final float pSecondsElapsed) {
        super.engineUpdate(pSecondsElapsed);
        if(this.childScene != null) {
            this.childScene.engineUpdate(pSecondsElapsed);
        }
    }

    /** The child scene first, then the touch areas in registration order, until one handles it. */
    public boolean dispatchTouch(final org.andengine.input.a.a_2 pTouchEvent) {
        if(this.childScene != null && this.childScene.dispatchTouch(pTouchEvent)) {
            return true;
        }
        final float x = pTouchEvent.getX();
        final float y = pTouchEvent.getY();
        for(final d touchArea : new ArrayList<>(this.touchAreas)) {
            if(touchArea.contains(x, y)) {
                final float[] local = touchArea.toLocal(x, y);
                if(this.touchArea(touchArea, pTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean touchArea(final d pTouchArea, final org.andengine.input.a.a_2 pTouchEvent, final float pLocalX, final float pLocalY) {
        return pTouchArea.a(pTouchEvent, pLocalX, pLocalY);
    }
}
