// Engine stand-in: AndEngine's BitmapTextureAtlasTextureRegionFactory; regions get the asset image's pixel size.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
    private static String assetBasePath = "";

    public static void a(final String pAssetBasePath) {
        assetBasePath = pAssetBasePath;
    }

    public static org.andengine.opengl.c.c.b a(final c pAtlas, final Context pContext, final String pAssetPath) {
        final int[] size = imageSize(pContext, pAssetPath);
        return new org.andengine.opengl.c.c.d(size[0], size[1]);
    }

    public static org.andengine.opengl.c.c.c a(final c pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final int[] size = imageSize(pContext, pAssetPath);
        return new org.andengine.opengl.c.c.f(size[0], size[1], pTileColumns, pTileRows);
    }

    /**
     * The atlas and the pTextureX/pTextureY position are ignored, so the region carries only the
     * asset image's pixel size, unlike AndEngine, which places the image in the atlas at that
     * position.
     */
    public static org.andengine.opengl.c.c.b a(final a_2 pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final int[] size = imageSize(pContext, pAssetPath);
        return new org.andengine.opengl.c.c.d(size[0], size[1]);
    }

    /** A missing or unreadable asset is logged and gives 0x0. */
    private static int[] imageSize(final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try(InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch(final IOException e) {
            org.andengine.d.e.a.a(e);
            return new int[2];
        }
        return new int[] {Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }
}
