// Engine stand-in: AndEngine's Engine; ticks itself on the main looper while started.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndEngine, which runs its updates off the UI thread alongside rendering, this stub steps
 * itself from a Handler on the main looper every 1000/fps milliseconds (16 at the default 60) and
 * draws nothing.
 */
public class a_2 {
    private final org.andengine.b.c.b options;
    private final long stepMillis;
    private final List<org.andengine.b.b.b_2> updateHandlers = new ArrayList<>();
    private final org.andengine.a.c.c soundManager = new org.andengine.a.c.c();
    private final org.andengine.a.b.c musicManager = new org.andengine.a.b.c();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private org.andengine.c.d.e scene;
    private boolean running;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float seconds = (now - a_2.this.lastTick) / 1000f;
            a_2.this.lastTick = now;
            a_2.this.onUpdate(seconds);
            if(a_2.this.running) {
                a_2.this.handler.postDelayed(this, a_2.this.stepMillis);
            }
        }
    };

    public a_2(final org.andengine.b.c.b pEngineOptions) {
        this(pEngineOptions, 60);
    }

    a_2(final org.andengine.b.c.b pEngineOptions, final int pFramesPerSecond) {
        this.options = pEngineOptions;
        this.stepMillis = 1000 / pFramesPerSecond;
    }

    public void a(final org.andengine.c.d.e pScene) {
        this.scene = pScene;
    }

    public org.andengine.c.d.e getScene() {
        return this.scene;
    }

    public org.andengine.b.a.a_2 getCamera() {
        return this.options.getCamera();
    }

    public void a(final org.andengine.b.b.b_2 pUpdateHandler) {
        this.updateHandlers.add(pUpdateHandler);
    }

    public void b(final org.andengine.b.b.b_2 pUpdateHandler) {
        this.updateHandlers.remove(pUpdateHandler);
    }

    public org.andengine.a.c.c j() {
        if(!this.options.d().needsSound()) {
            throw new IllegalStateException("Sound not enabled in the EngineOptions");
        }
        return this.soundManager;
    }

    public org.andengine.a.b.c k() {
        if(!this.options.d().needsMusic()) {
            throw new IllegalStateException("Music not enabled in the EngineOptions");
        }
        return this.musicManager;
    }

    /** Starts ticking at the engine's frame rate on the main looper. */
    public void start() {
        if(!this.running) {
            this.running = true;
            this.lastTick = SystemClock.uptimeMillis();
            this.handler.postDelayed(this.tick, this.stepMillis);
        }
    }

    public void stop() {
        this.running = false;
        this.handler.removeCallbacks(this.tick);
    }

    /** One engine step: update handlers, then the scene tree, then the camera's HUD. */
    public void onUpdate(final float pSecondsElapsed) {
        for(final org.andengine.b.b.b_2 updateHandler : new ArrayList<>(this.updateHandlers)) {
            updateHandler.a(pSecondsElapsed);
        }
        if(this.scene != null) {
            this.scene.engineUpdate(pSecondsElapsed);
        }
        final org.andengine.b.a.a.a hud = this.getCamera().i();
        if(hud != null) {
            hud.engineUpdate(pSecondsElapsed);
        }
    }

    /** Hands a touch in scene coordinates to the HUD, then to the current scene. */
    public boolean onTouch(final org.andengine.input.a.a_2 pTouchEvent) {
        final org.andengine.b.a.a.a hud = this.getCamera().i();
        if(hud != null && hud.dispatchTouch(pTouchEvent)) {
            return true;
        }
        return this.scene != null && this.scene.dispatchTouch(pTouchEvent);
    }
}
