// Engine stand-in: AndEngine's VertexBufferObjectManager.
package org.andengine.opengl.d;

public class e {
}
