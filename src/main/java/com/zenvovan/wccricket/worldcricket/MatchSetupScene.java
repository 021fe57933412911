/*
 * Builds the main setup screen in createScene and passes its touches on to UserData, the music
 * resources and SceneManager. createScene reads the stored audio, country and name first, builds
 * the widgets, and then matches the sound toggle and menu music to the stored audio value. The
 * country arrows move country between 0 and 9 and store each step. The info button and the back
 * key share infoOpened to open and close the info page. The play item reaches showSubMenu through
 * the menu callback, while the stats button calls showStats directly.
 */
package com.zenvovan.wccricket.worldcricket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import org.andengine.c.b_2;
import org.andengine.c.d.b.a_2;

/**
 * Main setup screen with the player name, own country flag, stats, info, rate and sound buttons,
 * plus a menu scene. It implements a_2.a so that the menu scene can report item clicks back to this
 * class.
 */
public class MatchSetupScene extends BaseScene implements a_2.a {

    org.andengine.c.f.f statsButton;
    org.andengine.c.f.e gPlusButton;
    org.andengine.c.f.e countryDecButton;
    org.andengine.c.f.e countryIncButton;

    NameInputButton nameDialog;

    org.andengine.c.f.e infoButton;
    org.andengine.c.f.e rateButton;
    org.andengine.c.f.e overlayBackground;
    /**
     * Set true only by the info button's release, and set back to false by the constructor and by
     * onBackKeyPressed; it decides whether back closes the info page or ends the process.
     */
    Boolean infoOpened;

    org.andengine.c.f.f soundToggle;
    /**
     * Copy of the stored audio value, taken at the start of createScene. There, 1 and 0 each pick
     * a toggle value and a music branch, and any other value picks neither.
     */
    int musicState;

    /**
     * The country the arrows step through, kept within 0 to 9 by their bound checks; createScene
     * overwrites the constructor's 0 with savedCountry.
     */
    int country;
    /**
     * The country read from UserData when createScene starts. It seeds countryFlag, and the arrows
     * change country and UserData but never this field.
     */
    int savedCountry;
    String playerName;
    private a_2 menuScene;
	private final int initialValue = 0;
	org.andengine.c.f.f countryFlag;
	org.andengine.c.d.b.b.a_2 playMenuItem;

    // ===========================================================
    // Constructor
    // ===========================================================
    public MatchSetupScene() {
        country = 0;
        infoOpened = false;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void createScene() {
        // All three preferences are read before any widget is built. createCountryButtons uses
        // savedCountry for the label, and the music block at the end uses musicState.
        musicState = UserData.getInstance().getAudioPreference();
        savedCountry = UserData.getInstance().getCountry();
        playerName = UserData.getInstance().getName();


        createBackground();




        // create menu
        createMenu();


        createNameField();



        f(true);
        g(true);
        h(true);

        // country starts at the saved value that the label shows, so the arrows step on from it.
        country = savedCountry;
        createCountryButtons();

        createStatsButton();

        createInfoButtons();

        f(true);


        createSoundToggle();

        createGPlusButton();

        // musicState 1 pairs with toggle value 0, and musicState 0 with 1. The touch handler
        // writes back the same pairing: leaving 0 stores preference 0, and leaving 1 stores
        // preference 1.
        if (musicState == 1) {
            soundToggle.a(0);
            if (!resources.mainMenuMusic.j()) {
                startBackgroundMusic();
            }
        }
        if (musicState == 0) {
            soundToggle.a(1);
            if (resources.mainMenuMusic.j()) {
                resources.mainMenuMusic.g();
            }
        }

    }


    /**
     * createScene calls this when musicState is 1 and mainMenuMusic.j() returns false.
     * gameplayMusic is handled before mainMenuMusic, and each is behind its own j() check.
     */
    public void startBackgroundMusic() {
        if (resources.gameplayMusic.j()) {
            resources.gameplayMusic.e();
        }

        if (!resources.mainMenuMusic.j()) {
            resources.mainMenuMusic.d();
            resources.mainMenuMusic.a(true);
        }

    }

    /**
     * Written only by the toggle's touch handler: true after a switch to value 1 and false after a
     * switch to 0. It keeps its default false until the first tap, whatever musicState was.
     */
    boolean musicOff;
    public void createSoundToggle() {


        soundToggle = new org.andengine.c.f.f(745, 430,
                resources.musicButton, vertexBufferObjectManager) {
            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f()) {
                    a(new org.andengine.c.a.h(0.2f, 1.2f,
                            1f));
                } else if (pSceneTouchEvent.g()) {

                    // A release flips the toggle between its two values and saves the matching
                    // audio preference, so the next createScene reads the same state back. Both
                    // engine calls get 0f when turning off and 1f when turning on.
                    if (soundToggle.t() == 0) {
                        soundToggle.a(1);
                        musicOff = true;
                        UserData.getInstance().setAudioPreference(0);
                        engine.k().a(0f);
                        engine.j().a(0f);

                    } else if (soundToggle.t() == 1) {
                        soundToggle.a(0);
                        musicOff = false;
                        resources.mainMenuMusic.d();
                        UserData.getInstance().setAudioPreference(1);
                        engine.k().a(1f);
                        engine.j().a(1f);
                    }
                }
                return true;
            }
        };


        b((b_2) soundToggle);
        a((org.andengine.c.d.d)soundToggle);
    }


    @Override
    public void onBackKeyPressed() {

        // The back key first closes an open info page, and only when none is open does it leave
        // the app.
        if(infoOpened)
        {
            infoOpened = false;
            // These three steps mirror the info button's open steps in reverse order, each with
            // the opposite argument or the paired call.
            overlayBackground.b(false);
            playMenuItem.b(true);
            menuScene.a((org.andengine.c.d.d)playMenuItem);

        }else
        {
            // onExit runs before System.exit(0), which ends the whole process, so nothing after it
            // in this path runs.
            onExit();
            System.exit(0);
        }
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public void onPauseScene() {

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }


    // ===========================================================
    // Methods
    // ===========================================================

    private void createBackground()
    {
        // Runs first in createScene, ahead of createMenu and every widget builder. The anonymous
        // subclass calls super.a_ before its extra pGLState.d() call.
        b((b_2) new org.andengine.c.f.e(0,0,
                resources.menuBackground,vertexBufferObjectManager)
        {
            @Override
            protected void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.a_2 pCamera) {
                super.a_(pGLState, pCamera);
                pGLState.d();
            }
        });
    }



    public void createNameField()
    {
        nameDialog = new NameInputButton(250,150,"Player Name","Enter Your Name",
                resources.textBack,
                resources.playerNameFont
                ,17,19,
                vertexBufferObjectManager,resources.activity);
        nameDialog.a(false);
        b((b_2) nameDialog);
        a((org.andengine.c.d.d) nameDialog);
    }

    public void createStatsButton()
    {
        // Stats button: a press passes 1 to a() and a release passes 0. The release also plays
        // buttonSound and makes two mainMenuMusic calls before SceneManager.showStats.
        statsButton = new org.andengine.c.f.f(550,150,
                resources.statsButton,vertexBufferObjectManager)
        {

            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f()) {
                    a(1);
                } else if (pSceneTouchEvent.g()) {


                    resources.buttonSound.d();
                    resources.mainMenuMusic.g();
                    resources.mainMenuMusic.h();
                    a(0);

                    SceneManager.getInstance().showStats();
                }
                return true;
            }

        };

        b((b_2) statsButton);
        a((org.andengine.c.d.d)statsButton);
    }

    public void createGPlusButton()
    {
        // As with the country arrows, the press branch does nothing and the release branch plays
        // buttonSound.
        gPlusButton = new org.andengine.c.f.e(690,430,
                resources.gPlusButton,vertexBufferObjectManager)
        {
            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f()) {

                } else if (pSceneTouchEvent.g()) {
                    resources.buttonSound.d();
                    a(new org.andengine.c.a.h(0.2f,1.2f,1f));
                    try {

                        resources.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        };
        b((b_2) gPlusButton);
        a((org.andengine.c.d.d)gPlusButton);
    }

    public void createCountryButtons()
    {
        // Left arrow: a release at country 0 leaves country unchanged and only passes 0.2f to this
        // button. Otherwise it passes 1f to the right arrow, lowers country by one and hands the
        // new value to countryFlag and UserData; from 3, one tap gives 2.
        countryDecButton = new org.andengine.c.f.e(260,260,
                resources.leftFlag,vertexBufferObjectManager)
        {
            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f()) {

                } else if (pSceneTouchEvent.g()) {

                    resources.buttonSound.d();

                    if(country ==0)
                    {
                        f(0.2f);
                    }else
                    {
                        countryIncButton.f(1f);
                        country--;
                        countryFlag.a(country);
                        a(new org.andengine.c.a.h(0.2f,1.2f,1f));

                        // Saved through setCountry. createScene reads it back through getCountry
                        // into savedCountry.
                        UserData.getInstance().setCountry(country);

                    }
                }
                return true;
            }
        };


        // The right arrow mirrors the left one at the upper bound 9, so when country starts within
        // 0 to 9 the arrows keep it there. From 8, one tap gives 9, and the next tap leaves 9 and
        // passes 0.2f to this button.
        countryIncButton = new org.andengine.c.f.e(500,260,
                resources.rightFlag,vertexBufferObjectManager)
        {
            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f()) {

                } else if (pSceneTouchEvent.g()) {

                    resources.buttonSound.d();
                    if(country ==9)
                    {
                        f(0.2f);
                    }else
                    {
                        countryDecButton.f(1f);
                        country++;
                        countryFlag.a(country);
                        a(new org.andengine.c.a.h(0.2f,1.2f,1f));
                        UserData.getInstance().setCountry(country);

                    }
                }
                return true;
            }
        };


        // The flag starts from savedCountry, not country; createScene sets both to the same value
        // before calling this method.
        countryFlag = new org.andengine.c.f.f(360,250,
                resources.flags,vertexBufferObjectManager);
        countryFlag.a(savedCountry);

        b((b_2) countryFlag);

        b((b_2)countryDecButton);
        b((b_2)countryIncButton);

        a((org.andengine.c.d.d)countryDecButton);
        a((org.andengine.c.d.d)countryIncButton);
    }

    private void createMenu()
    {
        menuScene = new	a_2(camera);
        menuScene.b(0f,0f);
        // Case 0 in the menu callback pairs with the 0 passed here as the first argument of the
        // inner item.
        playMenuItem = new org.andengine.c.d.b.b.a.b(
                new org.andengine.c.d.b.b.b(0, resources.playButton,vertexBufferObjectManager),1.2f, 1f);


        menuScene.a(playMenuItem);


        menuScene.b();
        menuScene.a(false);

        playMenuItem.b(310f,380f);

        menuScene.a((a_2.a)this);
        a((org.andengine.c.d.e)menuScene);
    }


    public void createInfoButtons()
    {
        // overlayBackground gets false here, true from the info button and false again from
        // onBackKeyPressed, in step with infoOpened.
        overlayBackground = new org.andengine.c.f.e(0,0,
                resources.infoPage,vertexBufferObjectManager);
        overlayBackground.b(false);

        b((b_2) overlayBackground);

        infoButton = new org.andengine.c.f.e(5,430, resources.infoButton,vertexBufferObjectManager)
        {
            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
                // buttonSound plays on press here, as in the rate button, not on release. A
                // release while infoOpened is true skips the open steps, so a second tap does not
                // close the page; only the back key does.
                if (pSceneTouchEvent.f())
                {
                    resources.buttonSound.d();
                } else if (pSceneTouchEvent.g())
                {

                    a(new org.andengine.c.a.h(0.5f,1.2f,1f));

                    if(!infoOpened) // show the info page and disable the menu item behind it
                    {
                        infoOpened = true;
                        playMenuItem.b(false);
                        menuScene.b((org.andengine.c.d.d)playMenuItem);
                        overlayBackground.b(true);
                    }

                }

                return true;
            }

        };


        rateButton = new org.andengine.c.f.e(60,430,
                resources.ratingButton,vertexBufferObjectManager)
        {
            @Override
            public boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
                                         final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f()) {
                    resources.buttonSound.d();
                } else if (pSceneTouchEvent.g()) {

                    a(new org.andengine.c.a.h(0.5f,1.2f,1f));

                    // The outer try covers only posting the Runnable. startActivity runs later on
                    // the UI thread, so its own try catches a device with no app for the market
                    // scheme.
                    try {

                        resources.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.zenvovan.wccricket.worldcricket"));
                                    try {
                                        resources.activity.startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                return true;
            }
        };

        b((b_2) infoButton);
        b((b_2) rateButton);

        a((org.andengine.c.d.d)infoButton);
        a((org.andengine.c.d.d)rateButton);
    }

    /**
     * Menu callback: case 0 plays buttonSound, makes the same two mainMenuMusic calls as the stats
     * button, then calls SceneManager.showSubMenu. Any other value returns false.
     */
    @Override
    public boolean a(a_2 pMenuScene, org.andengine.c.d.b.b.a_2 pMenuItem,
                                       float pMenuItemLocalX, float pMenuItemLocalY) {
        boolean eventHandled = false; // Scene drops the event.
        switch (pMenuItem.a()) {

            case 0:
                resources.buttonSound.d();
                resources.mainMenuMusic.g();
                resources.mainMenuMusic.h();
                SceneManager.getInstance().showSubMenu();

                eventHandled = true;
                break;
        }

        return eventHandled;
    }

    public void onExit() {

    }



}
