/*
 * Creates and switches between scenes through one shared instance, pairing each switch with the
 * ResourceManager load the new scene needs. showScene is the common path: it builds a scene, hands
 * it to the engine, and records it as current together with its type. The splash scene is set up
 * through a callback instead, and it is disposed once the main menu has been shown. Going to a
 * game scene first shows the loading scene made by the last submenu call, then loads the game
 * resources and builds the scene inside a timer callback.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a_2;

public class SceneManager {
	// ---------------------------------------------
	// ENUMS
	// ---------------------------------------------

	// Lists all scene types to get easy access by common names
	public enum SceneType {
		SCENE_SPLASH, 
		SCENE_MENU,
		SCENE_STATS, 
		SCENE_SUBMENU,
		SCENE_GAME,
		SCENE_MH,
		SCENE_LOADING,
	}

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene statsScene;
	private BaseScene subMenuScene;
	private BaseScene gameScene;
	private BaseScene mhScene;
	private BaseScene loadingScene;

	// Instance of the SceneManager that can be accessed in all classes
	private static final SceneManager instance = new SceneManager();

	// Type of the scene currently shown
	private SceneType sceneType = SceneType.SCENE_SPLASH;

	// Engine used to display the scenes
	private a_2 engine = ResourceManager.getInstance().engine;

	// Keeps track of the current Scene
	private BaseScene currentScene;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public void showScene(BaseScene newScene) {
		// createScene runs before the engine receives the scene; currentScene and sceneType are
		// updated only after both calls return.
		newScene.createScene();
		engine.a(newScene);
		currentScene = newScene;
		sceneType = newScene.getSceneType();
	}

	public static SceneManager getInstance() {
		return instance;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Does not go through showScene, so sceneType keeps its initial SCENE_SPLASH value and the
	 * scene is passed to callback.a instead of the engine.
	 */
	public void initSplashScene(org.andengine.ui.a.b callback) {
		ResourceManager.getInstance().loadSplash();
		splashScene = new SplashScene();
		splashScene.createScene();
		currentScene = splashScene;
		callback.a(splashScene);
	}

	/**
	 * Works only once: after this, splashScene is null, so a second call throws on disposeScene.
	 */
	private void disposeSplashScene() {
		ResourceManager.getInstance().unloadSplash();
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * Only for leaving the splash screen. resumeMainMenu does the same load and show without
	 * disposing, because a second dispose would throw.
	 */
	public void showMainMenu() {
		// load menu resources, create menu scene
		ResourceManager.getInstance().loadMenuResources();
		menuScene = new MatchSetupScene();
		showScene(menuScene);
		disposeSplashScene();
	}
	
	/**
	 * Also creates the loading scene that both transitions show, so showSubMenu or resumeSubMenu
	 * must run before either transition, or showScene receives null.
	 */
	public void showSubMenu() {
		ResourceManager.getInstance().loadMenuResources();
		subMenuScene = new SubmenuScene();
		loadingScene = new LoadingScene();
		showScene(subMenuScene);
	}
	
	public void showStats() {
		ResourceManager.getInstance().loadMenuResources();
		statsScene = new ScoreScene();
		showScene(statsScene);
	}
	
	public void resumeMainMenu() {

		ResourceManager.getInstance().loadMenuResources();
		menuScene = new MatchSetupScene();
		showScene(menuScene);
	}
	
	public void resumeSubMenu() {
		ResourceManager.getInstance().loadMenuResources();
		subMenuScene = new SubmenuScene();
		loadingScene = new LoadingScene();
		showScene(subMenuScene);
	}
	
	/**
	 * The engine argument registers the timer, while showScene uses the engine field copied at
	 * startup.
	 */
	public void transitionToGame(final a_2 engine) {
		showScene(loadingScene);
		ResourceManager.getInstance().unloadSubMenu();
		engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
			@Override
			public void a(final org.andengine.b.b.c.b pTimerHandler){
				engine.b(pTimerHandler);
				// The game load runs inside the timer callback rather than directly, so the
				// loading scene is handed to the engine before the heavy work starts.
				ResourceManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				showScene(gameScene);
			}
		}));
	}
	
	/**
	 * Same steps as transitionToGame, ending in an MhScene instead of a GameScene.
	 */
	public void transitionToMh(final a_2 engine) {
		showScene(loadingScene);
		ResourceManager.getInstance().unloadSubMenu();
		engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
			@Override
			public void a(final org.andengine.b.b.c.b pTimerHandler){
				engine.b(pTimerHandler);
				ResourceManager.getInstance().loadGameResources();
				mhScene = new MhScene();
				showScene(mhScene);
			}			
		}));
	}
}
