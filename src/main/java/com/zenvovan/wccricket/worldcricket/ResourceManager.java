/*
 * Holds, in one shared instance, every texture region, font, sound and music object that the
 * scenes use, exposed as public fields that other classes read directly. init stores the engine,
 * activity, camera and vertexBufferObjectManager, and it has to run before any load method, since
 * each loader reads activity.m(), activity.n(), activity.getAssets() or engine. loadMenuResources
 * and loadGameResources are the two entry points. Each runs a fixed sequence of per-group loaders,
 * and each loader sets a folder through a static call, replaces that group's atlas or font, and
 * reassigns the matching fields. loadSplash and unloadSplash bracket the splash screen, and the
 * scene manager calls unloadSubMenu before building a game scene.
 */
package com.zenvovan.wccricket.worldcricket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.b.a_2;

public class ResourceManager
{
    /**
     * Created eagerly when the class is initialised, so getInstance never returns null; the fields
     * stay null until init and the loaders run.
     */
    private static final ResourceManager instance = new ResourceManager();
    
    public GameActivity activity;
    public org.andengine.b.a.a_2 camera;
    public org.andengine.opengl.d.e vertexBufferObjectManager;
    public a_2 engine;
    
    public List<org.andengine.opengl.c.c.b> textureRegions = new ArrayList<>();
    
    public org.andengine.opengl.c.c.b splash;
    public org.andengine.opengl.c.c.b loadingBack;
    private org.andengine.opengl.c.a.a.c loadingAtlas;
    
    public org.andengine.opengl.c.c.b gameBackground;
    public org.andengine.opengl.c.c.b intervalScreen;
    public org.andengine.opengl.c.c.b ball;
    public org.andengine.opengl.c.c.b ballExplosion;
    public org.andengine.opengl.c.c.b scoreBack;
    public org.andengine.opengl.c.c.b targetBack;
    public org.andengine.opengl.c.c.b offShot;
    public org.andengine.opengl.c.c.b legShot;
    public org.andengine.opengl.c.c.b shadow;
    public org.andengine.opengl.c.c.b sixParticle;
    public org.andengine.opengl.c.c.b outParticle;
    public org.andengine.opengl.c.c.b fourParticle;
    public org.andengine.opengl.c.c.b twoParticle;
    public org.andengine.opengl.c.c.c player;
    public org.andengine.opengl.c.c.c stumps;
    public org.andengine.opengl.c.c.c bowler;
    public org.andengine.opengl.c.c.c fielder;
    public org.andengine.opengl.c.c.c offDelivery;
    public org.andengine.opengl.c.c.c offWideDelivery;
    public org.andengine.opengl.c.c.c slowOffWide;
    public org.andengine.opengl.c.c.c yorker;
    public org.andengine.opengl.c.c.c bouncer;
    public org.andengine.opengl.c.c.c offSix;
    public org.andengine.opengl.c.c.c sixBall;
    
    public org.andengine.opengl.c.c.b pauseButton;
    public org.andengine.opengl.c.c.b resumeButton;
    public org.andengine.opengl.c.c.b endGameButton;
    public org.andengine.opengl.c.c.b intButton;
    public org.andengine.opengl.c.a.a.c gameAtlas;
    
    public org.andengine.opengl.c.c.b mhIntervalScreen;
    public org.andengine.opengl.c.a.a.c mhIntervalAtlas;
    
    public org.andengine.opengl.c.c.b menuBackground;
    public org.andengine.opengl.c.c.b playButton;
    public org.andengine.opengl.c.c.c statsButton;
    public org.andengine.opengl.c.c.b infoButton;
    public org.andengine.opengl.c.c.b ratingButton;
    public org.andengine.opengl.c.c.c textBack;
    public org.andengine.opengl.c.c.b infoPage;
    public org.andengine.opengl.c.c.b gPlusButton;
    
    public org.andengine.opengl.c.c.c musicButton;
    
    public org.andengine.opengl.c.c.b statsBack;
    public org.andengine.opengl.c.c.b achieveButton;
    public org.andengine.opengl.c.c.b leaderButton;
    
    public org.andengine.opengl.c.c.b leftFlag;
    public org.andengine.opengl.c.c.b rightFlag;
    public org.andengine.opengl.c.c.c flags;

    /**
     * Atlases that no other class reads are kept only so the next call to their loader can call
     * g() on the old instance before building a new one.
     */
    private org.andengine.opengl.c.a.a.c menuAtlas;
    private org.andengine.opengl.c.a.a.c statsAtlas;
    private org.andengine.opengl.c.a.a.c flagsAtlas;
    
    public org.andengine.opengl.c.c.b subMenuBackground;
    public org.andengine.opengl.c.c.b oppSelBack;
    public org.andengine.opengl.c.c.b startButton;
    public org.andengine.opengl.c.c.b continueButton;
    public org.andengine.opengl.c.c.b makeHighButton;
    
    private org.andengine.opengl.c.a.a.c subMenuAtlas;
    
    private org.andengine.opengl.c.a.a.c levelAtlas;
    public org.andengine.opengl.c.c.b levelComplete;
    public org.andengine.opengl.c.c.b levelFail;
    
    private org.andengine.opengl.c.a.a.c highScoreAtlas;
    public org.andengine.opengl.c.c.b newHighScore;
    public org.andengine.opengl.c.c.b highScoreLose;
    
    /**
     * Width and height given to every font texture, in all four font loaders.
     */
    private static final int FONT_TEXTURE_SIZE = 256;

    public org.andengine.opengl.a.a_2 loadingFont;
    public org.andengine.opengl.a.a_2 scoreFont;
    public org.andengine.opengl.a.a_2 playerNameFont;
    public org.andengine.opengl.a.a_2 scoreFontLarge;
    
    /**
     * Package-private, unlike the sound fields; loadMusic reassigns both tracks on every menu or
     * game load.
     */
    org.andengine.a.b.a_2 mainMenuMusic;
    org.andengine.a.b.a_2 gameplayMusic;
    
    public org.andengine.a.c.a_2 sixSound;
    public org.andengine.a.c.a_2 fourSound;
    public org.andengine.a.c.a_2 twoSound;
    public org.andengine.a.c.a_2 outSound;
    public org.andengine.a.c.a_2 clapOnShotSound;
    public org.andengine.a.c.a_2 cheerSound;
    
    public org.andengine.a.c.a_2 buttonSound;
    
    private org.andengine.opengl.c.a.a.a_2 splashAtlas;

    /**
     * Loads everything the menu, submenu, stats and loading scenes use. It also loads sounds,
     * fonts, level and high-score art and music, so these exist before any game scene starts. Each
     * call unloads or releases the previous atlases, fonts and sound objects, then builds new ones
     * and reassigns the fields.
     */
    public void loadMenuResources()
    {
        loadMenuTextures();
        loadSubMenuTextures();
        loadReserved();
        loadSounds();
        // loadingFont, playerNameFont and scoreFontLarge are built only on this path, while
        // loadGameResources rebuilds scoreFont alone, so during play the other three keep the
        // instances from the last menu load.
        loadLoadingFont();
        loadScoreFont();
        loadPlayerNameFont();
        // Flags, loading and stats art also come only from this path, so a game scene reads
        // whatever the last menu load built.
        loadFlagTextures();
        loadLevelResources();
        loadHighScoreResources();
        loadLoadingResources();
        loadStatsResources();
        loadScoreFontLarge();
        loadMusic();
    }

    /**
     * Rebuilds the game atlas, the second interval screen, the sounds, scoreFont, the level and
     * high-score art and the music, and leaves the menu, submenu, flag, loading and stats atlases
     * untouched.
     */
    public void loadGameResources()
    {
        // loadGameTextures and loadMhResources both set the game folder themselves, because the
        // level and high-score loaders run in between and switch it to the menu folder.
        loadGameTextures();
        loadReservedAlt();
        loadSounds();
        loadScoreFont();
        loadLevelResources();
        loadHighScoreResources();
        loadMhResources();
        loadMusic();
    }

    private void loadGameTextures()
    {
    	// Static call given the folder of the image names below; because the setting is not tied
    	// to this atlas, each loader repeats it with its own folder before creating any region.
    	org.andengine.opengl.c.a.a.b.a("gfx/game/");

        // On a repeat call the previous atlas gets g() before the field is overwritten; on the
        // first call the field is null and this step is skipped.
        if (gameAtlas != null) gameAtlas.g();
        // One 2400 by 2400 atlas holds every game image, against 1024 by 1024 for each of the
        // other groups.
        gameAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 2400, 2400, org.andengine.opengl.c.f.b);

        gameBackground = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "gameback.png");
        intervalScreen = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "intervalscreen.png");
        ball = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "ball.png");
        ballExplosion = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "ballexpo.png");
        scoreBack = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "scoreback.png");
        targetBack = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "targetback.png");
        offShot= org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "offshot.png");

        legShot = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "legshot.png");
        shadow = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "shadow.png");
        sixParticle = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "sixparticle.png");
        fourParticle = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "fourparticle.png");
        twoParticle = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "twoparticle.png");
        outParticle = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "outparticle.png");
        // Fields declared as type c come from the five-argument call with two extra integers per
        // sheet, for example 5 and 5 for player, 9 and 1 for bowler, 13 and 2 for offSix.
        player = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "player.png", 5, 5);
        stumps = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "stumps.png", 2, 1);
        bowler = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "bowler.png", 9, 1);
        fielder = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "fielder.png", 7, 1);
        offDelivery = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "offdel.png", 11, 1);
        offWideDelivery = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "offwidedel.png", 15, 1);
        yorker = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "yorker.png", 15, 1);
        bouncer = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "bouncer.png", 16, 1);
        slowOffWide = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "slowoffwide.png", 10, 3);
        offSix = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "offsix.png", 13, 2);
        sixBall = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "sixball.png", 4, 1);
        
        pauseButton = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "pausebutton.png");
        resumeButton = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "resume.png");
        endGameButton = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "endgame.png");
        intButton = org.andengine.opengl.c.a.a.b.a(gameAtlas, activity, "intbutton.png");

        // All regions are created before this block, so the atlas calls inside it run only after
        // every image has been added.
        try
        {
        	// Only this atlas and the flags atlas get this four-integer call, each with 0, 0 and
        	// its own full width and height.
        	gameAtlas.a(0, 0, 2400, 2400);
        	// The arguments 0, 1 and 0 are the same for every atlas in this class.
        	gameAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	gameAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            // The exception is only handed to a static handler, so the method returns normally and
            // the region fields keep the regions created above.
            org.andengine.d.e.a.a(e);
        }
    }
    
    /**
     * Builds a 1024 by 1024 atlas holding one image from the game folder. It is public but is
     * called here only from loadGameResources, after the loaders that set the menu folder.
     */
    public void loadMhResources()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/game/");

        if (mhIntervalAtlas != null) mhIntervalAtlas.g();
        mhIntervalAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);
        mhIntervalScreen = org.andengine.opengl.c.a.a.b.a(mhIntervalAtlas, activity, "mh_intervalscreen.png");

        try
        {
        	mhIntervalAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	mhIntervalAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }
    
    /**
     * Called here only from loadMenuResources, so loadingBack is set once a menu load has run and
     * is not rebuilt by loadGameResources.
     */
    public void loadLoadingResources()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/");
        if (loadingAtlas != null) loadingAtlas.g();
        loadingAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        loadingBack = org.andengine.opengl.c.a.a.b.a(loadingAtlas, activity, "loadingback.png");
        
        try
        {
        	loadingAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	loadingAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }

    /**
     * Three images, all from the menu folder, on their own atlas; only loadMenuResources calls
     * this here.
     */
    public void loadStatsResources()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/");
        if (statsAtlas != null) statsAtlas.g();
        statsAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        statsBack = org.andengine.opengl.c.a.a.b.a(statsAtlas, activity, "statsback.png");
        achieveButton = org.andengine.opengl.c.a.a.b.a(statsAtlas, activity, "achievebutton.png");
        leaderButton = org.andengine.opengl.c.a.a.b.a(statsAtlas, activity, "leaderbutton.png");
        
        try
        {
        	statsAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	statsAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }
    
    /**
     * Both entry points call this, so the level result images get a fresh atlas on every menu and
     * every game load.
     */
    public void loadLevelResources()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/");

        if (levelAtlas != null) levelAtlas.g();
        levelAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        levelComplete = org.andengine.opengl.c.a.a.b.a(levelAtlas, activity, "levelcomplete.png");
        levelFail = org.andengine.opengl.c.a.a.b.a(levelAtlas, activity, "levelfail.png");
        
        try
        {
        	levelAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	levelAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }
    
    /**
     * Same pattern as loadLevelResources, also run by both entry points, for the two high-score
     * result images.
     */
    public void loadHighScoreResources()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/");

        if (highScoreAtlas != null) highScoreAtlas.g();
        highScoreAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        newHighScore = org.andengine.opengl.c.a.a.b.a(highScoreAtlas, activity, "newhighscore.png");
        highScoreLose = org.andengine.opengl.c.a.a.b.a(highScoreAtlas, activity, "highscorelose.png");
        
        try
        {
        	highScoreAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	highScoreAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }
    
    /**
     * Uses a subfolder of the menu folder. left and right are plain regions, and flags is a type c
     * region built with the extra arguments 5 and 2.
     */
    private void loadFlagTextures()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/flags/");

        if (flagsAtlas != null) flagsAtlas.g();
        flagsAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        leftFlag = org.andengine.opengl.c.a.a.b.a(flagsAtlas, activity, "left.png");
        rightFlag = org.andengine.opengl.c.a.a.b.a(flagsAtlas, activity, "right.png");
        flags = org.andengine.opengl.c.a.a.b.a(flagsAtlas, activity, "flags.png", 5, 2);
        
        try
        {
        	flagsAtlas.a(0, 0, 1024, 1024);
        	
            flagsAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));

            flagsAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
        	org.andengine.d.e.a.a(e);
        }
    }

    /**
     * statsButton, textBack and musicButton take the extra arguments 2 and 1 and are declared as
     * type c, while every other menu image is type b.
     */
    private void loadMenuTextures()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/");

        if (menuAtlas != null) menuAtlas.g();
        menuAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        menuBackground = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "menu_background.png");
        
        playButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "play.png");
        statsButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "stats.png", 2, 1);
        infoButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "infobutton.png");
        ratingButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "ratingbutton.png");
        
        textBack = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "textback.png", 2, 1);
        infoPage = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "Infopage.png");
        
        gPlusButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "gplusbutton.png");

        musicButton = org.andengine.opengl.c.a.a.b.a(menuAtlas, activity, "musicbutton.png", 2, 1);
        
        try
        {
        	menuAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	menuAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }

    /**
     * This atlas is the one that unloadSubMenu passes to g(), so the submenu images depend on it
     * until the next menu load rebuilds it.
     */
    private void loadSubMenuTextures()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/menu/");

        if (subMenuAtlas != null) subMenuAtlas.g();
        subMenuAtlas = new org.andengine.opengl.c.a.a.c(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);

        subMenuBackground = org.andengine.opengl.c.a.a.b.a(subMenuAtlas, activity, "submenu_background.png");
        startButton = org.andengine.opengl.c.a.a.b.a(subMenuAtlas, activity, "start.png");
        makeHighButton = org.andengine.opengl.c.a.a.b.a(subMenuAtlas, activity, "makehigh.png");
        oppSelBack = org.andengine.opengl.c.a.a.b.a(subMenuAtlas, activity, "oppselback.png");
        continueButton = org.andengine.opengl.c.a.a.b.a(subMenuAtlas, activity, "continue.png");
        
        try
        {
        	subMenuAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 0));
        	subMenuAtlas.f();
        }
        catch (final org.andengine.opengl.c.a.b.a.b.a e)
        {
            org.andengine.d.e.a.a(e);
        }
    }
    
    /**
     * Each font loader builds a new 256 by 256 texture. The previous font gets e() before the
     * field is replaced, and the new one gets d() straight after creation.
     */
    private void loadLoadingFont()
    {
    	org.andengine.opengl.a.b.a("font/");
        final org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(activity.m(), FONT_TEXTURE_SIZE, FONT_TEXTURE_SIZE, org.andengine.opengl.c.f.f);

        if (loadingFont != null) loadingFont.e();
        // Size argument 50 here, against 16, 25 and 18 in the other font loaders; the last
        // argument is -1 here and 0 in the other three.
        loadingFont = org.andengine.opengl.a.b.a(activity.n(), fontTexture, activity.getAssets(), "loadingfont.ttf", 50f, true, -1, 2.0f, -1);
    	loadingFont.d();
    }

    private void loadScoreFont()
    {
    	org.andengine.opengl.a.b.a("font/");
        final org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(activity.m(), FONT_TEXTURE_SIZE, FONT_TEXTURE_SIZE, org.andengine.opengl.c.f.f);
        
        if (scoreFont != null) scoreFont.e();
        // scoreFont and scoreFontLarge read the same file and differ only in the size argument, 16
        // against 25.
        scoreFont = org.andengine.opengl.a.b.a(activity.n(), fontTexture, activity.getAssets(), "scorefontnew.ttf", 16f, true, -1, 2.0f, 0);
        scoreFont.d();
    }

    private void loadScoreFontLarge()
    {
    	org.andengine.opengl.a.b.a("font/");
        final org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(activity.m(), FONT_TEXTURE_SIZE, FONT_TEXTURE_SIZE, org.andengine.opengl.c.f.f);

        if (scoreFontLarge != null) scoreFontLarge.e();
        scoreFontLarge = org.andengine.opengl.a.b.a(activity.n(), fontTexture, activity.getAssets(), "scorefontnew.ttf", 25f, true, -1, 2.0f, 0);
        scoreFontLarge.d();
    }
    
    private void loadPlayerNameFont()
    {
    	org.andengine.opengl.a.b.a("font/");
        final org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(activity.m(), FONT_TEXTURE_SIZE, FONT_TEXTURE_SIZE, org.andengine.opengl.c.f.f);

        if (playerNameFont != null) playerNameFont.e();
        // The player name font uses its own file at size 18.
        playerNameFont = org.andengine.opengl.a.b.a(activity.n(), fontTexture, activity.getAssets(), "playername.ttf", 18f, true, -1, 2.0f, 0);
    	playerNameFont.d();
    }
    
    private void loadReserved()
    {
    }
    
    private void loadReservedAlt()
    {
    }

    /**
     * The sounds of the previous load are released first. If one sound fails to load, the error
     * is only printed and the remaining assignments are skipped. Sounds after the failing one keep
     * their previous, released value, which is null on the first load.
     */
    private void loadSounds()
    {
    	// Set before the try block, so every file name below is looked up in this folder.
    	org.andengine.a.c.b.a("mfx/");
        
        try
        {
        	engine.j().b();
        	sixSound = org.andengine.a.c.b.a(engine.j(), activity, "sixsound.mp3");
        	fourSound = org.andengine.a.c.b.a(engine.j(), activity, "foursound.mp3");
        	twoSound = org.andengine.a.c.b.a(engine.j(), activity, "twosound.mp3");
        	outSound = org.andengine.a.c.b.a(engine.j(), activity, "outsound.mp3");
        	clapOnShotSound = org.andengine.a.c.b.a(engine.j(), activity, "claponshot.mp3");
        	cheerSound = org.andengine.a.c.b.a(engine.j(), activity, "cheersoundone.mp3");
        	buttonSound = org.andengine.a.c.b.a(engine.j(), activity, "buttonsound.mp3");
        }
        catch (final IllegalStateException e)
        {
        	e.printStackTrace();
        }
        catch (final IOException e)
        {
        	e.printStackTrace();
        }
    }
    
    /**
     * Same rules as loadSounds: the tracks not yet released are released first, and if the menu
     * track throws, gameplayMusic is not assigned on this call.
     */
    private void loadMusic()
    {
    	// The same layout as loadSounds, with the music folder set before the try block.
    	org.andengine.a.b.b.a("mfx/");
        try
        {
        	engine.k().b();
        	mainMenuMusic = org.andengine.a.b.b.a(engine.k(), activity, "mainmenumusic.mp3");
        	gameplayMusic = org.andengine.a.b.b.a(engine.k(), activity, "gameplaymusic.mp3");
        }
        catch (final IllegalStateException e)
        {
        	e.printStackTrace();
        }
        catch (final IOException e)
        {
        	e.printStackTrace();
        }
    }

    /**
     * Uses the a_2 atlas type of the font textures rather than the c type of the other groups. It
     * has no try block and no g() on a previous atlas, and it passes two trailing zeros that no
     * other region call uses.
     */
    public void loadSplash()
    {
    	org.andengine.opengl.c.a.a.b.a("gfx/");

        splashAtlas = new org.andengine.opengl.c.a.a.a_2(activity.m(), 1024, 1024, org.andengine.opengl.c.f.b);
        splash = org.andengine.opengl.c.a.a.b.a(splashAtlas, activity, "splash.png", 0, 0);
        splashAtlas.f();
    }

    /**
     * Must follow loadSplash, because splashAtlas is read without a null check; splash is set to
     * null afterwards, so no scene may read it after this call.
     */
    public void unloadSplash()
    {
    	splashAtlas.g();
    	splash = null;
    }
    
    /**
     * No null check: subMenuAtlas exists only after loadMenuResources has run, so calling this
     * earlier throws a NullPointerException.
     */
    public void unloadSubMenu()
    {
    	subMenuAtlas.g();
    }

    /**
     * SceneManager copies engine into its own field when its instance is created, so this must run
     * before SceneManager is first used, as well as before any load method.
     */
    public static void init(a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera, org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vertexBufferObjectManager = vertexBufferObjectManager;
    }

    public static ResourceManager getInstance()
    {
        return instance;
    }
}
