package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.b_2;

/**
 * This is a game class contains all logic for the splash scene.
 */
public class SplashScene extends BaseScene {
	private org.andengine.c.f.e splashSprite;
	
	@Override
	public void createScene() {
		// Set the scene background
		this.a(new org.andengine.c.d.a.a(org.andengine.d.d.a.a));
		// Create a sprite from the loaded splash texture
		splashSprite = new org.andengine.c.f.e(0, 0, resources.splash, vertexBufferObjectManager){
			
			@Override
			protected void a_(org.andengine.opengl.util.c pGLState, a_2 sceneCamera) {
				super.a_(pGLState, sceneCamera);
				pGLState.d();
			}
		};
		// Add the splash on the center of the screen covering whole screen
		splashSprite.b((800 - splashSprite.g()) * .5f,
				(480 - splashSprite.e()) * .5f);
		// Add the splash into scene graph
		this.b((b_2) splashSprite);
		 
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// The sprite is cleared before the scene that holds it.
		splashSprite.K();
		splashSprite.T();
		this.K();
		this.T();
	}
	
	@Override
	public void onSceneEvent() {
		
		
	}
}
