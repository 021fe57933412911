// Engine stand-in: AndEngine's BaseGameActivity; runs the create chain in onCreate and feeds touches to the engine (no GL surface).
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseGameActivity extends Activity implements org.andengine.ui.a {
    protected org.andengine.b.a_2 d;
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();
    private final org.andengine.opengl.a.c fontManager = new org.andengine.opengl.a.c();

    private interface Step {
        void run() throws Exception;
    }

    public org.andengine.b.a_2 a(final org.andengine.b.c.b pEngineOptions) {
        return new org.andengine.b.a_2(pEngineOptions);
    }

    public org.andengine.opengl.d.e l() {
        return this.vertexBufferObjectManager;
    }

    public org.andengine.opengl.c.e m() {
        return this.textureManager;
    }

    public org.andengine.opengl.a.c n() {
        return this.fontManager;
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final org.andengine.b.c.b options = this.b();
        this.d = this.a(options);
        if(options.isFullscreen()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(options.getWakeLockOptions() == org.andengine.b.c.h.SCREEN_ON) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if(options.getOrientation() == org.andengine.b.c.e.LANDSCAPE_FIXED) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // A plain View stands in for AndEngine's GL render surface, and it maps each touch from
        // view pixels to camera units itself. For example, x 540 on a 1080-wide view with an
        // 800-wide camera gives 400. While the view has no size yet, the camera size is used as
        // the view size, so the scale is 1.
        this.setContentView(new View(this) {
            @Override
            public boolean onTouchEvent(final MotionEvent pEvent) {
                final org.andengine.b.a.a_2 camera = BaseGameActivity.this.d.getCamera();
                final float width = this.getWidth() > 0 ? this.getWidth() : camera.getWidth();
                final float height = this.getHeight() > 0 ? this.getHeight() : camera.getHeight();
                BaseGameActivity.this.d.onTouch(org.andengine.input.a.a_2.obtain(pEvent.getX() * camera.getWidth() / width, pEvent.getY() * camera.getHeight() / height, pEvent.getActionMasked()));
                return true;
            }
        });
        // The resource, scene and populate callbacks all run at once inside onCreate, whereas
        // AndEngine starts them only once the GL surface is created.
        run(() -> this.a(this::onResourcesCreated));
    }

    private void onResourcesCreated() {
        run(() -> this.a(this::onSceneCreated));
    }

    private void onSceneCreated(final org.andengine.c.d.e pScene) {
        this.d.a(pScene);
        run(() -> this.a(pScene, () -> { }));
    }

    private static void run(final Step pStep) {
        try {
            pStep.run();
        } catch(final RuntimeException e) {
            throw e;
        } catch(final Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.d.start();
    }

    @Override
    protected void onPause() {
        this.d.stop();
        super.onPause();
    }
}
