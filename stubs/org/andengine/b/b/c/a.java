// Engine stand-in: AndEngine's ITimerCallback.
package org.andengine.b.b.c;

public interface a {
    void a(b pTimerHandler);
}
