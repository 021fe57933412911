// Engine stand-in: AndEngine's TimerHandler; calls back once its seconds have passed.
package org.andengine.b.b.c;

public class b implements org.andengine.b.b.b_2 {
    private final float seconds;
    private final a callback;
    private double elapsed;
    private boolean fired;

    public b(final float pSeconds, final a pCallback) {
        this.seconds = pSeconds;
        this.callback = pCallback;
    }

    @Override
    public void a(final float pSecondsElapsed) {
        if(this.fired) {
            return;
        }
        this.elapsed += pSecondsElapsed;
        if(this.elapsed >= this.seconds) {
            this.fired = true;
            this.callback.a(this);
        }
    }
}
