package com.zenvovan.wccricket.worldcricket;

import android.widget.Toast;

import org.andengine.c.b_2;
import org.andengine.c.d.b.a_2;

/**
 * Submenu with two sliding menu buttons and an opponent panel. Choosing play slides the buttons
 * out and the panel in, where an opponent flag index from 0 to 9 is picked.
 */
public class SubmenuScene extends BaseScene implements
        a_2.a {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    org.andengine.c.f.e opponentPanel;
    org.andengine.c.d.b.b.a_2 playMenuItem;
    org.andengine.c.d.b.b.a_2 makeHighMenuItem;
    org.andengine.c.f.e decrementButton;
    org.andengine.c.f.e incrementButton;
    org.andengine.c.f.f opponentFlag;
    /**
     * Never assigned, so the flag starts at index 0, the same as selectedIndex.
     */
    int initialFlag ;
    org.andengine.c.f.e opponentButton;
    /**
     * The player's own country; the continue button refuses this index as an opponent.
     */
    int ownCountry;
    private a_2 menuScene;
    /**
     * These ids must match the case labels in the touch callback below.
     */
    private final int BUTTON_PLAY_ID = 0;
    private final int BUTTON_MAKE_HIGH_ID = 1;
    /**
     * True while the opponent panel is on screen. The back key and the play button both depend on
     * it.
     */
    Boolean slidIn = false;
    int selectedIndex = 0;
    //---------------------------------------------
    // GAMESCENE METHODS
    //---------------------------------------------
    @Override
    public void createScene() {
        //Get the current country
        ownCountry = UserData.getInstance().getCountry();
        //Add the background to the scene
        addBackground();
        //Add the menu items to the scene
        createMenuItems();
        //Create the opponent panel
        createOpponentPanel();

    }

    @Override
    public void onBackKeyPressed() {
        // When the panel is showing, back reverses the slide and stays in this scene. Otherwise it
        // leaves to the main menu.
        if(slidIn) {
            // Hidden at once, before its slide back up to y -290 has finished.
            opponentPanel.b(false);
            slidIn = false;
            opponentPanel.a(new org.andengine.c.a.g(1f, makeHighMenuItem.H(),-290));
            playMenuItem.a(new org.andengine.c.a.f(1, 0f, 150f));
            makeHighMenuItem.a(new org.andengine.c.a.f(1, 800f, 150f));
        }
        else
            SceneManager.getInstance().resumeMainMenu();
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SUBMENU;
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


    private void addBackground() {
        b((b_2) new org.andengine.c.f.e(0, 0, resources.subMenuBackground,
                vertexBufferObjectManager) {
            @Override
            protected void a_(org.andengine.opengl.util.c pGLState,
                              org.andengine.b.a.a_2 sceneCamera) {
                super.a_(pGLState, sceneCamera);
                pGLState.d();
            }
        });
    }

    public void createOpponentPanel() {
        //Initialize the panel with offscreen position, invisible
        opponentPanel = new org.andengine.c.f.e(152.5f, -290, resources.oppSelBack, vertexBufferObjectManager);
        b((b_2) opponentPanel);
        opponentPanel.b(false);
        //Add the flag and its arrow buttons
        createFlagButtons();
        //Create the opponent selection button
        opponentButton = new org.andengine.c.f.e(172,230,resources.continueButton, vertexBufferObjectManager){
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                                       float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(!pSceneTouchEvent.f()) {
                    if (pSceneTouchEvent.g())
                    {
                        //Play touch sound
                        resources.buttonSound.d();
                        //Animate the button to show the touch
                        a(new org.andengine.c.a.h(0.2f, 1.2f, 1f));
                        // Playing against your own country is rejected. The selection stays open
                        // so another flag can be picked.
                        if(selectedIndex == ownCountry){
                            try {
                                //ALL UI OPERATIONS ARE DONE ON UITHREAD
                                ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        Toast.makeText(ResourceManager.getInstance().activity.getApplicationContext(),
                                                "Please select other opponent",
                                                Toast.LENGTH_LONG).show();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // change to the game scene when menu is touched
                            UserData.getInstance().setOppCountry(selectedIndex);
                            SceneManager.getInstance().transitionToGame(engine);
                         }
                    }
                }

                return true;
            }};
        //Attach the button to opposite panel
        opponentPanel.b(opponentButton);
        //Register the continue button to detect touch
        a((org.andengine.c.d.d)opponentButton);
    }

    /**
     * Left and right arrows step selectedIndex within 0..9. Each change updates the flag tile and
     * is saved at once to UserData.
     */
    public void createFlagButtons(){
        //Create the buttons to select the country
        decrementButton = new org.andengine.c.f.e(120, 130, resources.leftFlag, vertexBufferObjectManager){
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                                       float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if(!pSceneTouchEvent.f()) {
                    if (pSceneTouchEvent.g())
                    {
                        //Play touch sound
                        resources.buttonSound.d();

                        //Check if this is the lowest index allowed
                        if(selectedIndex == 0){
                            //Dim this button
                            this.f( 0.2f);
                        }
                        else{
                            //Enable the right arrow
                            incrementButton.f(1f);
                            selectedIndex--;
                            //Change the flag to reflect the change
                            opponentFlag.a(selectedIndex);
                            //Animate the button to show the touch
                            a(new org.andengine.c.a.h(0.2f, 1.2f, 1f));
                            //Store this to the user data
                            UserData.getInstance().setOppCountry(selectedIndex);

                        }


                    }
                }

                return true;
            }};
            incrementButton = new org.andengine.c.f.e(320, 130, resources.rightFlag, vertexBufferObjectManager){
                @Override
                public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                                           float pTouchAreaLocalX, float pTouchAreaLocalY) {

                    if(!pSceneTouchEvent.f()) {
                        if (pSceneTouchEvent.g())
                        {
                            //Play touch sound
                            resources.buttonSound.d();

                            //Check if this is the highest index allowed
                            if(selectedIndex == 9){
                                //Dim this button
                                this.f( 0.2f);
                            }
                            else{
                                //Enable the left arrow
                                decrementButton.f(1f);
                                selectedIndex++;
                                //Change the flag to reflect the change
                                opponentFlag.a(selectedIndex);
                                //Animate the button to show the touch
                                a(new org.andengine.c.a.h(0.2f, 1.2f, 1f));
                                //Store this to the user data
                                UserData.getInstance().setOppCountry(selectedIndex);

                            }

                        }
                    }

                    return true;
                }};
        //Create the flag sprite
        opponentFlag = new org.andengine.c.f.f(200, 110,
                resources.flags, vertexBufferObjectManager);
        opponentFlag.a(initialFlag);
        //Attach to the panel
        opponentPanel.b(opponentFlag);
        //Attach the buttons to the panel
        opponentPanel.b(decrementButton);
        opponentPanel.b(incrementButton);
        //Register the arrow buttons to detect touch
        a((org.andengine.c.d.d) decrementButton);
        a((org.andengine.c.d.d) incrementButton);

    }

    private void createMenuItems() {
        // Initialize menuScene
        menuScene = new a_2(camera);
        menuScene.b(0, 0);

        // Create the menu items
        playMenuItem = new org.andengine.c.d.b.b.a.b(
                new org.andengine.c.d.b.b.b(BUTTON_PLAY_ID,
                        resources.startButton,
                        vertexBufferObjectManager),
                1.2f, 1);

        makeHighMenuItem = new org.andengine.c.d.b.b.a.b(
                new org.andengine.c.d.b.b.b(BUTTON_MAKE_HIGH_ID,
                        resources.makeHighButton,
                        vertexBufferObjectManager),
                1.2f, 1);

        // Add the items to menuScene
        menuScene.a(playMenuItem);
        menuScene.a(makeHighMenuItem);

        menuScene.b();
        menuScene.a(false);

        // Position the items
        playMenuItem.b(150, 200);
        // The second button sits 60 units below the first.
        makeHighMenuItem.b(150, 260);

        //Use slide effect animation to slide in the menu items when the scene is loaded
        playMenuItem.a(new org.andengine.c.a.f(1, 0, 150));
        makeHighMenuItem.a(new org.andengine.c.a.f(1, 800, 150));
        // Add touch listeners
        menuScene.a((a_2.a) this);
        // Add menuScene into scene
        a((org.andengine.c.d.e) menuScene);


    }



    // ---------------------------------------------------------
    // Callback
    // ---------------------------------------------------------

    @Override
    public boolean a(a_2 pMenuScene,
                               org.andengine.c.d.b.b.a_2 pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        boolean result = false;
        switch (pMenuItem.a()) {
            case BUTTON_PLAY_ID:
                // The play button is ignored while the panel is already in. Its touch is still
                // consumed.
                if(!slidIn) {
                    resources.buttonSound.d();
                    // The buttons slide off to opposite sides, from their current x to -500 and
                    // 800.
                    playMenuItem.a(new org.andengine.c.a.f(1, playMenuItem.G(), -500));
                    makeHighMenuItem.a(new org.andengine.c.a.f(1, makeHighMenuItem.G(), 800));
                    //Slide in opponent panel from where it stands offscreen
                    opponentPanel.b(true);
                    opponentPanel.a(new org.andengine.c.a.g(1f, opponentPanel.H(), 100));
                    slidIn =true;
                }

                result = true;
                break;

            case BUTTON_MAKE_HIGH_ID:
                resources.buttonSound.d();
                SceneManager.getInstance().transitionToMh(engine);

                result = true;
                break;

            default:
                result = false;
                break;

        }
        return result;
    }

}
