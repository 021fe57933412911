// Engine stand-in: AndEngine's ITouchArea.
package org.andengine.c.d;

public interface d {
    boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);

    /** Whether the point, in scene coordinates, lies inside the area. */
    boolean contains(float pSceneX, float pSceneY);

    float[] toLocal(float pSceneX, float pSceneY);
}
