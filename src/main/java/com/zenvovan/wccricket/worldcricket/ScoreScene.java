package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.g.b_2;

/**
 * Read-only stats screen: four numbers from PlayerData on a fixed background, plus two arrow
 * sprites.
 */
public class ScoreScene extends BaseScene {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    int runsScored;
    int wicketsLost;
    int oversBowled;
    int wicketsTaken;

    org.andengine.c.f.e leftArrowSprite;
    org.andengine.c.f.e rightArrowSprite;

    b_2 runsLabel;
    b_2 wicketsLabel;
    b_2 oversLabel;
    b_2 ballsLabel;

    //---------------------------------------------
    // GAMESCENE METHODS
    //---------------------------------------------
    @Override
    public void createScene() {
        // Get the data from our player data model
        runsScored = PlayerData.getInstance().getMatches();
        wicketsLost = PlayerData.getInstance().getRuns();
        oversBowled = PlayerData.getInstance().getSixes();
        wicketsTaken = PlayerData.getInstance().getFours();


        addBackground();
        addStatLabels();
        addArrowButtons();
    }

    @Override
    public void onBackKeyPressed() {
        // Release all resources
        releaseResources();

        // Resume the main menu
        SceneManager.getInstance().resumeMainMenu();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return null;
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public void onSceneEvent() {

    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    public void releaseResources() {

    }

    private void addBackground() {
        b((org.andengine.c.b_2) new org.andengine.c.f.e(0, 0, resources.statsBack,
                vertexBufferObjectManager) {
            @Override
            protected void a_(org.andengine.opengl.util.c pGLState,
                              a_2 sceneCamera) {
                super.a_(pGLState, sceneCamera);
                pGLState.d();
            }
        });
    }

    private void addStatLabels() {
        // Attach the labels to the scene
        runsLabel = new b_2(420, 175, resources.scoreFontLarge,
                "Score: 0123456789", new org.andengine.c.g.c(
                org.andengine.d.b_2.LEFT), vertexBufferObjectManager);

        // Only the number is shown, with one leading space; 42 becomes " 42".
        runsLabel.a(" "+runsScored);
        b((org.andengine.c.b_2) runsLabel);
        wicketsLabel = new b_2(420, 230,
                resources.scoreFontLarge, "Score: 0123456789",
                new org.andengine.c.g.c(org.andengine.d.b_2.LEFT),
                vertexBufferObjectManager);
        wicketsLabel.a(" "+wicketsLost);
        b((org.andengine.c.b_2) wicketsLabel);
        oversLabel = new b_2(420, 285, resources.scoreFontLarge,
                "Score: 0123456789", new org.andengine.c.g.c(
                org.andengine.d.b_2.LEFT), vertexBufferObjectManager);

        oversLabel.a(" "+oversBowled);
        b((org.andengine.c.b_2) oversLabel);

        ballsLabel = new b_2(420, 340, resources.scoreFontLarge,
                "Score: 0123456789", new org.andengine.c.g.c(
                org.andengine.d.b_2.LEFT), vertexBufferObjectManager);

        ballsLabel.a(" "+wicketsTaken);
        b((org.andengine.c.b_2) ballsLabel);
    }

    public void addArrowButtons() {

        // Create the left button sprite
        leftArrowSprite = new org.andengine.c.f.e(10, 350, resources.achieveButton,
                vertexBufferObjectManager) {
            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {
                // Reacts only to a touch-up event that is not a touch-down. Touches are always
                // consumed by returning true.
                if (!pSceneTouchEvent.f()) {
                    if (pSceneTouchEvent.g()) {
                        a(new org.andengine.c.a.h(0.2f, 1.2f, 1));

                        try {
                            resources.activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run()
                                {

                                }

                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return true;
            }
        };

        // Create the right button sprite
        rightArrowSprite = new org.andengine.c.f.e(670, 350,
                resources.leaderButton,
                vertexBufferObjectManager) {
            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {
                if (!pSceneTouchEvent.f()) {
                    if (pSceneTouchEvent.g()) {
                        a(new org.andengine.c.a.h(0.5f, 1.2f, 1f));

                        try {
                            resources.activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run()
                                {

                                }

                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }

                return true;
            };
        };



        // Add buttons into scene
        b((org.andengine.c.b_2) leftArrowSprite);
        b((org.andengine.c.b_2) rightArrowSprite);

        // Register the buttons in the scene to detect touch
        a((org.andengine.c.d.d) leftArrowSprite);
        a((org.andengine.c.d.d) rightArrowSprite);


    }
}
