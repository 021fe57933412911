// Engine stand-in: AndEngine's EngineOptions.
package org.andengine.b.c;

public class b {
    private final boolean fullscreen;
    private final e orientation;
    private final org.andengine.b.a.a_2 camera;
    private final a_2 audioOptions = new a_2();
    private h wakeLockOptions;

    /**
     * The resolution policy is ignored, unlike AndEngine, which uses it to size the render
     * surface.
     */
    public b(final boolean pFullscreen, final e pOrientation, final org.andengine.b.c.a.d pResolutionPolicy, final org.andengine.b.a.a_2 pCamera) {
        this.fullscreen = pFullscreen;
        this.orientation = pOrientation;
        this.camera = pCamera;
    }

    public a_2 d() {
        return this.audioOptions;
    }

    public b a(final h pWakeLockOptions) {
        this.wakeLockOptions = pWakeLockOptions;
        return this;
    }

    public boolean isFullscreen() {
        return this.fullscreen;
    }

    public e getOrientation() {
        return this.orientation;
    }

    public h getWakeLockOptions() {
        return this.wakeLockOptions;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return this.camera;
    }
}
