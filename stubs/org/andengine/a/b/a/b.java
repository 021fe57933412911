// Engine stand-in: AndEngine's MusicReleasedException.
package org.andengine.a.b.a;

public class b extends a {
}
