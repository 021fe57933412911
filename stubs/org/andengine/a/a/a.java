// Engine stand-in: AndEngine's AudioException.
package org.andengine.a.a;

public class a extends RuntimeException {
}
