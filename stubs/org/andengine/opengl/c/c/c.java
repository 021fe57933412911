// Engine stand-in: AndEngine's ITiledTextureRegion; its width and height are one tile's.
package org.andengine.opengl.c.c;

public interface c extends b {
    int getTileCount();
}
