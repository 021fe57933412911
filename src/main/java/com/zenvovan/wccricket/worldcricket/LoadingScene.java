/*
 * Loading screen whose background and "Loading..." text are added in loadResources, which
 * BaseScene's constructor calls, so the scene is complete once constructed.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.b_2;

public class LoadingScene extends  BaseScene{
    @Override
    public void loadResources() {
        b((b_2) new org.andengine.c.f.e(0,0,resources. loadingBack, vertexBufferObjectManager) {
            @Override
            protected void a_(org.andengine.opengl.util.c pGLState, a_2 pCamera) {
                super.a_(pGLState, pCamera);
                // Called right after the normal draw of the background.
                pGLState.d();
            }
        });
        b((b_2) new org.andengine.c.g.b_2(250,240, resources.loadingFont, "Loading...", vertexBufferObjectManager));
    }

    /**
     * Nothing to build here, because everything was added during construction.
     */
    @Override
    public void createScene() {
        // Do nothing
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void onSceneShown() {

    }

    @Override
    public void onSceneDestroyed() {

    }

}
