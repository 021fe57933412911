// Engine stand-in: AndEngine's IResolutionPolicy.
package org.andengine.b.c.a;

public interface d {
}
