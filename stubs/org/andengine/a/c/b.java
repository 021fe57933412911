// Engine stand-in: AndEngine's SoundFactory, a prepared MediaPlayer on an asset.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
    private static String assetBasePath = "";

    public static void a(final String pAssetBasePath) {
        // No check here; AndEngine requires empty or trailing slash.
        assetBasePath = pAssetBasePath;
    }

    public static a_2 a(final c pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        final a_2 sound = new a_2(pSoundManager, org.andengine.a.b.b.prepare(pContext, assetBasePath + pAssetPath));
        pSoundManager.a(sound);
        return sound;
    }
}
