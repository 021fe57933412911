/*
 * Shows four totals kept by PlayerData. createScene copies matches, runs, sixes and fours into
 * fields, then builds the background, one label per total and two tappable buttons, in that order.
 * The fields must be filled before addStatLabels, because the labels are built from them, so the
 * figures are a snapshot taken when the scene is created. The back key leaves through SceneManager
 * to the main menu.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.g.b_2;

/**
 * Read-only stats screen: four numbers from PlayerData on a fixed background, plus the achievements
 * and leaderboard buttons.
 */
public class ScoreScene extends BaseScene {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    int matches;
    int runs;
    int sixes;
    int fours;

    org.andengine.c.f.e achieveButton;
    org.andengine.c.f.e leaderButton;

    b_2 matchesLabel;
    b_2 runsLabel;
    b_2 sixesLabel;
    b_2 foursLabel;

    //---------------------------------------------
    // GAMESCENE METHODS
    //---------------------------------------------
    @Override
    public void createScene() {
        // Get the data from our player data model
        matches = PlayerData.getInstance().getMatches();
        // Each getter is read only once, here. Later changes in PlayerData do not reach the labels
        // unless createScene runs again.
        runs = PlayerData.getInstance().getRuns();
        sixes = PlayerData.getInstance().getSixes();
        fours = PlayerData.getInstance().getFours();


        addBackground();
        addStatLabels();
        addButtons();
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
        // A background sprite placed at the origin. The anonymous subclass overrides a_, which
        // receives the GL state and the camera, and calls pGLState.d() after the inherited a_ has
        // run.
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

    /**
     * Builds four labels that share x = 420 and the large score font. They are stacked 55 pixels
     * apart (y = 175, 230, 285, 340) in the order matches, runs, sixes, fours. Each label is
     * created with the same placeholder text and is then given a(...) with a space in front of its
     * number.
     */
    private void addStatLabels() {
        // Attach the labels to the scene
        matchesLabel = new b_2(420, 175, resources.scoreFontLarge,
                "Score: 0123456789", new org.andengine.c.g.c(
                org.andengine.d.b_2.LEFT), vertexBufferObjectManager);

        // String concatenation turns the int into text, so matches = 12 passes " 12". A count of 0
        // still passes " 0", never an empty string.
        matchesLabel.a(" "+matches);
        b((org.andengine.c.b_2) matchesLabel);
        runsLabel = new b_2(420, 230,
                resources.scoreFontLarge, "Score: 0123456789",
                new org.andengine.c.g.c(org.andengine.d.b_2.LEFT),
                vertexBufferObjectManager);
        runsLabel.a(" "+runs);
        b((org.andengine.c.b_2) runsLabel);
        sixesLabel = new b_2(420, 285, resources.scoreFontLarge,
                "Score: 0123456789", new org.andengine.c.g.c(
                org.andengine.d.b_2.LEFT), vertexBufferObjectManager);

        sixesLabel.a(" "+sixes);
        b((org.andengine.c.b_2) sixesLabel);

        foursLabel = new b_2(420, 340, resources.scoreFontLarge,
                "Score: 0123456789", new org.andengine.c.g.c(
                org.andengine.d.b_2.LEFT), vertexBufferObjectManager);

        foursLabel.a(" "+fours);
        b((org.andengine.c.b_2) foursLabel);
    }

    /**
     * Creates two sprite buttons at y = 350, one at x = 10 and one at x = 670. Each touch handler
     * runs its body only when f() is false and g() is true on the event. It returns true for every
     * event, whether or not it acted.
     */
    public void addButtons() {

        // Create the achievements button
        achieveButton = new org.andengine.c.f.e(10, 350, resources.achieveButton,
                vertexBufferObjectManager) {
            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {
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
                            // An exception thrown while posting to the UI thread is printed and
                            // swallowed, so the handler still reaches its return true.
                            ex.printStackTrace();
                        }
                    }
                }
                return true;
            }
        };

        // Create the leaderboard button
        leaderButton = new org.andengine.c.f.e(670, 350,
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
                            // A failure is handled the same way as on the achievements button: it
                            // is printed, and the return true below still runs.
                            ex.printStackTrace();
                        }

                    }
                }

                return true;
            };
        };



        // Add buttons into scene
        b((org.andengine.c.b_2) achieveButton);
        b((org.andengine.c.b_2) leaderButton);

        // Register the buttons in the scene to detect touch
        a((org.andengine.c.d.d) achieveButton);
        a((org.andengine.c.d.d) leaderButton);


    }
}
