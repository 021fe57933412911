/*
 * Game activity that sets up the engine for a fixed 800x480 landscape camera, initialises
 * ResourceManager, then starts the splash scene and user and player data. Two seconds after the
 * splash is populated, a one-shot timer moves to the main menu. Pause and back key events are
 * forwarded to the current scene, and destroying the activity ends the process.
 */
package com.zenvovan.wccricket.worldcricket;

import android.view.KeyEvent;

import org.andengine.b.b_2;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

    private org.andengine.b.a.a_2 camera;
    private  ResourceManager resources;

    @Override
    public org.andengine.b.a_2 a(org.andengine.b.c.b engineOptions) {
        return new b_2(engineOptions,60);
    }

    @Override
    public org.andengine.b.c.b b() {
        // 800x480 matches the size that the full-screen result scenes use for their backgrounds.
        camera = new org.andengine.b.a.a_2(0, 0, 800, 480);
        org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true,  org.andengine.b.c.e.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), camera);
        engineOptions.d().b(true).a(true);
        // Keeps the screen on while the game runs.
        engineOptions.a(org.andengine.b.c.h.SCREEN_ON);
        return engineOptions;
    }

    @Override
    public void a(org.andengine.ui.a.a_2 callback) throws Exception {
        com.a.a.c.a(GameActivity.this);
        // Must run before any scene is built, because BaseScene's constructor reads the engine,
        // activity and camera from ResourceManager.
        ResourceManager.init(d, GameActivity.this, camera, l());
        resources = ResourceManager.getInstance();
        callback.a();
    }

    @Override
    public void a(org.andengine.ui.a.b callback) throws Exception {
        com.a.a.c.a(GameActivity.this);
        SceneManager.getInstance().initSplashScene(callback);
        UserData.getInstance().init(this);
        PlayerData.getInstance().init(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                com.a.a.c.a(GameActivity.this);
                com.a.a.c.b(GameActivity.this, false);
            }
        });
    }

    @Override
    public void a(org.andengine.c.d.e pScene, org.andengine.ui.a.c callback) throws Exception {
        // show the splash scene for two seconds before moving on
        d.a(new org.andengine.b.b.c.b(2, new org.andengine.b.b.c.a() {
            @Override
            public void a(final org.andengine.b.b.c.b pTimerHandler) {
                // The handler removes itself before switching scenes, so the timer fires only
                // once.
                GameActivity.this.d.b(pTimerHandler);
                SceneManager.getInstance().showMainMenu();
            }
        }));

        callback.a();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Exceptions, such as having no current scene yet, are swallowed so that pausing never
        // fails.
        try{SceneManager.getInstance().getCurrentScene().onPauseScene();}catch (Exception e){}

    }

    @Override
    public void onBackPressed() {
        com.a.a.c.b(GameActivity.this, false);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Ends the whole process after the activity is destroyed, including any threads or
        // singletons that are still alive.
        System.exit(0);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the current scene's own back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        }
        // Returns false, so the key event is reported as not consumed.
        return false;
    }
}
