// Engine stand-in: AndEngine's MoveYModifier.
package org.andengine.c.a;

public class g extends d {
    public g(final float pDuration, final float pFromY, final float pToY) {
        super(pDuration, pFromY, pToY);
    }

    @Override
    void apply(final org.andengine.c.a_2 pEntity, final float pValue) {
        pEntity.b(pEntity.G(), pValue);
    }
}
