// Engine stand-in: AndEngine's IUpdateHandler.
package org.andengine.b.b;

public interface b_2 {
    void a(float pSecondsElapsed);
}
