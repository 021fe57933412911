// Engine stand-in: AndEngine's Sound, played through an android MediaPlayer.
package org.andengine.a.c;

import android.media.MediaPlayer;

public class a_2 extends org.andengine.a.a_2 {
    private MediaPlayer player;

    a_2(final c pSoundManager, final MediaPlayer pPlayer) {
        super(pSoundManager);
        this.player = pPlayer;
    }

    /** Test-facing: whether the sound is playing now. */
    public boolean isPlaying() {
        this.i();
        return this.player.isPlaying();
    }

    @Override
    public void d() {
        super.d();
        final float masterVolume = this.b();
        this.player.setVolume(this.a * masterVolume, this.b * masterVolume);
        // One MediaPlayer restarts from the start; AndEngine's Sound plays via SoundPool, applying
        // loop count and rate.
        this.player.seekTo(0);
        this.player.start();
    }

    @Override
    public void h() {
        this.i();
        ((c) this.a()).b(this);
        this.player.release();
        this.player = null;
        super.h();
    }

    @Override
    protected void c() {
        throw new org.andengine.a.c.a.b();
    }
}
