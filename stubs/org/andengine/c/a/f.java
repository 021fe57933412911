// Engine stand-in: AndEngine's MoveXModifier.
package org.andengine.c.a;

public class f extends d {
    public f(final float pDuration, final float pFromX, final float pToX) {
        super(pDuration, pFromX, pToX);
    }

    @Override
    void apply(final org.andengine.c.a_2 pEntity, final float pValue) {
        pEntity.b(pValue, pEntity.H());
    }
}
