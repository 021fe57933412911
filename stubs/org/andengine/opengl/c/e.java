// Engine stand-in: AndEngine's TextureManager.
package org.andengine.opengl.c;

public class e {
}
