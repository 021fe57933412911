// Engine stand-in: AndEngine's HUD, a scene over the camera that gets touches first.
package org.andengine.b.a.a;

public class a extends org.andengine.c.d.e {
}
