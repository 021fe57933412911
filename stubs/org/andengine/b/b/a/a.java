// Engine stand-in: AndEngine's PhysicsHandler; the game sets no velocity, so it moves nothing.
package org.andengine.b.b.a;

public class a implements org.andengine.b.b.b_2 {
    public a(final org.andengine.c.b_2 pEntity) {
    }

    @Override
    public void a(final float pSecondsElapsed) {
    }
}
