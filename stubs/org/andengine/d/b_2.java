// Engine stand-in: AndEngine's HorizontalAlign.
package org.andengine.d;

public enum b_2 {
    LEFT
}
