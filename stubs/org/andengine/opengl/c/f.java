// Engine stand-in: AndEngine's TextureOptions.
package org.andengine.opengl.c;

public class f {
    public static final f b = new f();
    public static final f f = new f();
}
