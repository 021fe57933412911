/*
 * Base for the game's scenes: copies the shared engine, activity, vertex buffer manager and camera
 * from the ResourceManager singleton, then runs the loadResources hook. ResourceManager must be
 * initialised before any scene is constructed.
 */
package com.zenvovan.wccricket.worldcricket;

import android.app.Activity;

import org.andengine.b.a_2;

public abstract class BaseScene extends org.andengine.c.d.e {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected ResourceManager resources;
    protected a_2 engine;
    protected Activity activity;
    protected org.andengine.opengl.d.e vertexBufferObjectManager;
    protected org.andengine.b.a.a_2 camera;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene()
    {
        this.resources = ResourceManager.getInstance();
        this.engine = resources.engine;
        this.activity = resources.activity;
        this.vertexBufferObjectManager = resources.vertexBufferObjectManager;
        this.camera = resources.camera;
        // Called from the base constructor, before a subclass's own field initialisers run. An
        // override can rely on the inherited fields set above, but not on its own fields.
        loadResources();
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void loadResources() {}
    /**
     * Subclasses must implement scene construction and report their SceneManager type; the other
     * hooks default to doing nothing.
     */
    public abstract void createScene();
    public abstract SceneManager.SceneType getSceneType();
    public void onSceneShown() {}
    public void onSceneDestroyed() {}
    public void onBackKeyPressed() {}
    public void disposeScene() {}
    public void onSceneEvent() {}
    public void onPauseScene() {}

}
