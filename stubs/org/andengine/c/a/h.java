// Engine stand-in: AndEngine's ScaleModifier.
package org.andengine.c.a;

public class h extends d {
    public h(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, pFromScale, pToScale);
    }

    @Override
    void apply(final org.andengine.c.a_2 pEntity, final float pValue) {
        pEntity.e(pValue);
    }
}
