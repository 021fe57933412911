// Engine stand-in: AndEngine's IMenuItem.
package org.andengine.c.d.b.b;

public interface a_2 extends org.andengine.c.b_2, org.andengine.c.d.d {
    int a();

    void onSelected();

    void onUnselected();
}
