// Engine stand-in: AndEngine's MusicException.
package org.andengine.a.b.a;

public class a extends org.andengine.a.a.a {
}
