// Engine stand-in: AndEngine's FillResolutionPolicy; the content view fills the window.
package org.andengine.b.c.a;

public class b implements d {
}
