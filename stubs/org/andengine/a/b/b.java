// Engine stand-in: AndEngine's MusicFactory, a prepared MediaPlayer on an asset.
package org.andengine.a.b;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class b {
    private static String assetBasePath = "";

    public static void a(final String pAssetBasePath) {
        assetBasePath = pAssetBasePath;
    }

    public static a_2 a(final c pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final a_2 music = new a_2(pMusicManager, prepare(pContext, assetBasePath + pAssetPath));
        pMusicManager.a(music);
        return music;
    }

    /** A MediaPlayer prepared on an asset; the sound factory uses it too. */
    public static MediaPlayer prepare(final Context pContext, final String pAssetPath) throws IOException {
        final MediaPlayer player = new MediaPlayer();
        try(AssetFileDescriptor fd = pContext.getAssets().openFd(pAssetPath)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
        player.prepare();
        return player;
    }
}
