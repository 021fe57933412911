// Engine stand-in: AndEngine's FontFactory.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class b {
    private static String assetBasePath = "";

    public static void a(final String pAssetBasePath) {
        assetBasePath = pAssetBasePath;
    }

    public static a_2 a(final c pFontManager, final org.andengine.opengl.c.a_2 pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        // Texture, colour, anti-aliasing and stroke are ignored; AndEngine renders glyphs with
        // them into the texture.
        return new a_2(Typeface.createFromAsset(pAssetManager, assetBasePath + pAssetPath), pSize);
    }
}
