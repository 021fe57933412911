// Engine stand-in: AndEngine's IEntity.
package org.andengine.c;

public interface b_2 {
    void b(float pX, float pY);

    void b(boolean pVisible);

    void a(org.andengine.c.a.c pEntityModifier);

    float G();

    float H();

    void e(float pScale);

    boolean isVisible();

    a_2 getParent();

    void setParent(a_2 pParent);

    void engineUpdate(float pSecondsElapsed);
}
