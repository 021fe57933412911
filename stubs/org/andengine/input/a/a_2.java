// Engine stand-in: AndEngine's TouchEvent, a touch in scene coordinates.
package org.andengine.input.a;

import android.view.MotionEvent;

public class a_2 {
    private final float x;
    private final float y;
    private final int action;

    private a_2(final float pX, final float pY, final int pAction) {
        this.x = pX;
        this.y = pY;
        this.action = pAction;
    }

    /** pAction is a MotionEvent action, e.g. MotionEvent.ACTION_DOWN. */
    public static a_2 obtain(final float pX, final float pY, final int pAction) {
        // Unlike AndEngine's TouchEvent.obtain, this takes no pointer ID or MotionEvent and pools
        // nothing.
        return new a_2(pX, pY, pAction);
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public int getAction() {
        return this.action;
    }

    public boolean f() {
        return this.action == MotionEvent.ACTION_DOWN;
    }

    public boolean g() {
        return this.action == MotionEvent.ACTION_UP;
    }
}
