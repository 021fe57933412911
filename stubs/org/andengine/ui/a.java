// Engine stand-in: AndEngine's IGameInterface with its create callbacks.
package org.andengine.ui;

public interface a {
    org.andengine.b.c.b b();

    void a(a_2 pOnCreateResourcesCallback) throws Exception;

    void a(b pOnCreateSceneCallback) throws Exception;

    void a(org.andengine.c.d.e pScene, c pOnPopulateSceneCallback) throws Exception;

    interface a_2 {
        void a();
    }

    interface b {
        void a(org.andengine.c.d.e pScene);
    }

    interface c {
        void a();
    }
}
