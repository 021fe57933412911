// Engine stand-in: AndEngine's Text; keeps the text it was last given (nothing is drawn).
package org.andengine.c.g;

public class b_2 extends org.andengine.c.a_2 {
    private CharSequence text;

    public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY);
        this.text = pText;
    }

    public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final c pTextOptions, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pVertexBufferObjectManager);
    }

    public b_2(final float pX, final float pY, final org.andengine.opengl.a.a_2 pFont, final CharSequence pText, final int pCharactersMaximum, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pVertexBufferObjectManager);
    }

    /**
     * Any length is kept here; AndEngine's text throws when new text exceeds its maximum character
     * count.
     */
    public void a(final CharSequence pText) {
        this.text = pText;
    }

    public CharSequence getText() {
        return this.text;
    }
}
