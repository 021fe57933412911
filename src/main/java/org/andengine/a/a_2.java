/*
 * Abstract base for a sound object bound to a manager. It keeps left and right volumes, both
 * starting at 1, and a released flag. Each operation first calls i(), which hands off to the
 * subclass's c() only once h() has set the flag. That lets the subclass decide what happens when
 * the object is used after release.
 */
package org.andengine.a;

import org.andengine.a.a.a;

public abstract class a_2 implements c_2 {

    // ===========================================================
    // Fields
    // ===========================================================

    private boolean d;

    /**
     * Per-channel volumes are stored so a subclass can reapply them later. a(float) sets both
     * channels to the same value.
     */
    protected float a = 1;
    protected float b = 1;

    private final d<? extends c_2> c;

    // ===========================================================
    // Constructors
    // ===========================================================

    public a_2(final d<? extends c_2> pMusicManager) {
        this.c = pMusicManager;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    protected d<? extends c_2> a() throws a {
        this.i();
        return this.c;
    }

    protected float b() throws a {
        this.i();
        return this.c.a();
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    public final void a(final float pVolume) throws a {
        this.i();
        this.a(pVolume, pVolume);
    }

    public void a(final float pLeftVolume, final float pRightVolume) throws a {
        this.i();
        this.a = pLeftVolume;
        this.b = pRightVolume;
    }

    @Override
    public void b(final float pMasterVolume) throws a {
        this.i();
    }

    public void d() throws a {
        this.i();
    }

    public void e() throws a {
        this.i();
    }

    public void f() throws a {
        this.i();
    }

    @Override
    public void g() throws a {
        this.i();
    }

    public void a(final boolean pLooping) throws a {
        this.i();
    }

    @Override
    public void h() throws a {
        this.i();
        // The flag is set only after the check, so the first h() passes and any later call, h()
        // included, reaches c().
        this.d = true;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    protected void i() throws a {
        // Only h() sets d, so before release this check does nothing.
        if(this.d) {
            this.c();
        }
    }

    protected abstract void c() throws a;

}
