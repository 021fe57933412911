// Engine stand-in: AndEngine's single-value span modifier, from a value to another over a duration.
package org.andengine.c.a;

abstract class d implements c {
    private final float duration;
    private final float from;
    private final float to;
    private float elapsed;

    d(final float pDuration, final float pFrom, final float pTo) {
        this.duration = pDuration;
        this.from = pFrom;
        this.to = pTo;
    }

    @Override
    public boolean step(final org.andengine.c.a_2 pEntity, final float pSecondsElapsed) {
        this.elapsed = Math.min(this.duration, this.elapsed + pSecondsElapsed);
        // Progress here is always linear: this stub takes no ease function, unlike AndEngine's
        // span modifiers, which accept one.
        final float value = this.elapsed >= this.duration ? this.to : this.from + (this.to - this.from) * this.elapsed / this.duration;
        this.apply(pEntity, value);
        return this.elapsed >= this.duration;
    }

    abstract void apply(org.andengine.c.a_2 pEntity, float pValue);
}
