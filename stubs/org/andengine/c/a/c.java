// Engine stand-in: AndEngine's IEntityModifier.
package org.andengine.c.a;

public interface c {
    /** Advances the modifier on the entity; true once it has finished. */
    boolean step(org.andengine.c.a_2 pEntity, float pSecondsElapsed);
}
