// Engine stand-in: AndEngine's SoundException.
package org.andengine.a.c.a;

public class a extends org.andengine.a.a.a {
}
