/*
 * Wraps an Android MediaPlayer under a manager of type c. Each control call runs the base release
 * check and then forwards to the player: d and f start it, e pauses it, g stops it, and a(boolean)
 * sets looping. After h(), any call goes through c() and throws org.andengine.a.b.a.b.
 */
package org.andengine.a.b;

import android.media.MediaPlayer;

import org.andengine.a.a.a;
import org.andengine.a.d;

public class a_2 extends org.andengine.a.a_2 {

    // ===========================================================
    // Fields
    // ===========================================================

    private MediaPlayer c;

    // ===========================================================
    // Constructors
    // ===========================================================

    a_2(final c pMusicManager, final MediaPlayer pMediaPlayer) {
        super(pMusicManager);
        this.c = pMediaPlayer;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    protected d a() throws a {
        return this.k();
    }

    public boolean j() throws org.andengine.a.b.a.b {
        this.i();
        return this.c.isPlaying();
    }

    protected c k() throws org.andengine.a.b.a.b {
        // The base a() runs i() first, so after release even fetching the manager throws.
        return (c) super.a();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void c() throws org.andengine.a.b.a.b {
        throw new org.andengine.a.b.a.b();
    }

    @Override
    public void d() throws org.andengine.a.b.a.b {
        super.d();
        this.c.start();
    }

    @Override
    public void g() throws org.andengine.a.b.a.b {
        super.g();
        this.c.stop();
    }

    @Override
    public void f() throws org.andengine.a.b.a.b {
        super.f();
        this.c.start();
    }

    @Override
    public void e() throws org.andengine.a.b.a.b {
        super.e();
        this.c.pause();
    }

    @Override
    public void a(final boolean pLooping) throws org.andengine.a.b.a.b {
        super.a(pLooping);
        this.c.setLooping(pLooping);
    }

    @Override
    public void a(final float pLeftVolume, final float pRightVolume) throws org.andengine.a.b.a.b {
        super.a(pLeftVolume, pRightVolume);
        final float masterVolume = this.k().a();
        // Channel volume is scaled by the manager's a() value: left 0.5 with a manager value of
        // 0.8 sends 0.4 to the player.
        this.c.setVolume(pLeftVolume * masterVolume, pRightVolume * masterVolume);
    }

    @Override
    public void b(final float pMasterVolume) throws org.andengine.a.b.a.b {
        // The argument is ignored. The stored left and right volumes are resent, and the manager
        // value is read again inside a(float, float).
        this.a(this.a, this.b);
    }

    @Override
    public void h() throws org.andengine.a.b.a.b {
        this.i();
        this.c.release();
        this.c = null;

        // This runs before super.h() sets the flag, so k() still returns the manager. A second h()
        // throws at i() instead of releasing a null player.
        this.k().b(this);
        super.h();
    }
}
