// Engine stand-in: AndEngine's MusicManager.
package org.andengine.a.b;

public class c extends org.andengine.a.b_2<a_2> {
}
