// Engine stand-in: AndEngine's LimitedFPSEngine.
package org.andengine.b;

/**
 * Here the rate only sets the tick interval.
 */
public class b_2 extends a_2 {
    public b_2(final org.andengine.b.c.b pEngineOptions, final int pFramesPerSecond) {
        super(pEngineOptions, pFramesPerSecond);
    }
}
