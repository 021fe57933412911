// Engine stand-in: AndEngine's AudioOptions.
package org.andengine.b.c;

public class a_2 {
    private boolean needsMusic;
    private boolean needsSound;

    public a_2 b(final boolean pNeedsMusic) {
        this.needsMusic = pNeedsMusic;
        return this;
    }

    public a_2 a(final boolean pNeedsSound) {
        this.needsSound = pNeedsSound;
        return this;
    }

    public boolean needsMusic() {
        return this.needsMusic;
    }

    public boolean needsSound() {
        return this.needsSound;
    }
}
