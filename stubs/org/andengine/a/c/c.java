// Engine stand-in: AndEngine's SoundManager.
package org.andengine.a.c;

public class c extends org.andengine.a.b_2<a_2> {
}
