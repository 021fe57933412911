package com.zenvovan.wccricket.worldcricket;

import android.os.SystemClock;

import java.util.Arrays;
import java.util.Random;

import org.andengine.c.b_2;
import org.andengine.c.f.a_2;

/**
 * The match: the interval screen shows the opponent's target, then ball by ball the bowler runs in
 * and a tap on the screen plays the delivery. MhScene bats the same way.
 */
public class GameScene extends BaseScene {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    // The target is 20 to 40 runs, chased in 12 balls with 3 wickets. The bowler runs in for 0.9 s,
    // the ball takes 1 s to reach the bat and the next ball starts 1.5 s after a ball ends. A tap
    // within 80 ms of the ball's arrival is a six, within 160 ms a four, within 240 ms two runs; an
    // earlier tap is out (stumps broken), and a ball not played by 240 ms after arrival is a dot ball.
    static final int BALLS = 12, WICKETS = 3, MIN_TARGET = 20, MAX_TARGET = 40;
    static final float RUN_UP = 0.9f, TRAVEL = 1f, BALL_GAP = 1.5f;
    static final int SIX_MS = 80, FOUR_MS = 160, TWO_MS = 240, OUT = -1;
    // Frames of offDelivery, offWideDelivery, slowOffWide, yorker and bouncer.
    private static final int[] DELIVERY_FRAMES = {11, 15, 30, 15, 16};
    // The interval screen, the gap before a ball, the run-up, the ball on its way, its result, the end.
    private static final int INTERVAL = 0, READY = 1, BOWLING = 2, IN_FLIGHT = 3, PLAYED = 4, OVER = 5;

    // Source of the target and the deliveries.
    static Random random = new Random();

    int target, runs, wickets, balls, sixes, fours;
    private int state = INTERVAL;
    boolean paused;
    private long arrivalTime;
    private org.andengine.b.b.c.b timer;

    private org.andengine.c.g.b_2 scoreText;
    private org.andengine.c.g.b_2 targetText;
    private org.andengine.c.f.e resumeButton, endGameButton, intervalSprite;
    private org.andengine.c.f.e ballSprite, shadowSprite, explosion, offShotSprite, legShotSprite;
    private org.andengine.c.f.e sixParticle, fourParticle, twoParticle, outParticle;
    private a_2 bowlerSprite, fielderSprite, offSixSprite, sixBallSprite, delivery;
    private a_2[] deliveries;
    private org.andengine.c.f.f stumpsSprite;
    private PlayerAnimatedSprite batsman;

    // Puts the bowler and the fielder back on their first frame when their run ends.
    private final a_2.a backToMark = new a_2.a() {
        @Override
        public void a(a_2 pAnimatedSprite, int pInitialLoopCount) {
        }

        @Override
        public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
        }

        @Override
        public void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
        }

        @Override
        public void a(a_2 pAnimatedSprite) {
            if (pAnimatedSprite == bowlerSprite || pAnimatedSprite == fielderSprite)
                pAnimatedSprite.a(0);
        }
    };

    //---------------------------------------------
    // GAMESCENE METHODS
    //---------------------------------------------

    @Override
    public void createScene() {
        target = MIN_TARGET + random.nextInt(MAX_TARGET - MIN_TARGET + 1);
        org.andengine.c.f.e field = createField();
        createHud();
        createButtons();
        createInterval();
        // Registered last, so the buttons get their taps first.
        a((org.andengine.c.d.d) field);

        if (UserData.getInstance().getAudioPreference() == 1) {
            resources.gameplayMusic.d();
            resources.gameplayMusic.a(true);
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void onBackKeyPressed() {
        leave();
    }

    @Override
    public void onPauseScene() {
        pauseMatch();
    }

    //---------------------------------------------
    // RULES
    //---------------------------------------------

    /**
     * Result of a tap offsetMs after the ball's arrival (negative when early): the runs, or OUT.
     */
    static int shotFor(long offsetMs) {
        long miss = Math.abs(offsetMs);
        if (miss <= SIX_MS) return 6;
        if (miss <= FOUR_MS) return 4;
        if (miss <= TWO_MS) return 2;
        return offsetMs < 0 ? OUT : 0;
    }

    /**
     * The chase ends when the target is reached or when the balls or the wickets run out.
     */
    static boolean chaseOver(int runs, int target, int balls, int wickets) {
        return runs >= target || balls >= BALLS || wickets >= WICKETS;
    }

    boolean inningsOver() {
        return chaseOver(runs, target, balls, wickets);
    }

    String targetLine() {
        return "Need " + Math.max(0, target - runs) + " off " + (BALLS - balls);
    }

    void createInterval() {
        org.andengine.c.f.f flag = new org.andengine.c.f.f(340, 130, resources.flags, vertexBufferObjectManager);
        flag.a(UserData.getInstance().getOppCountry());
        addInterval(resources.intervalScreen, "Target " + target).b(flag);
    }

    /**
     * Shows the win or loss overlay once the innings has ended and its stats are added.
     */
    void showOutcome() {
        if (runs >= target) {
            batsman.playCelebrateAnimation();
            new LevelCompleteScene(vertexBufferObjectManager).showWin(this, camera, runs, WICKETS - wickets);
        } else
            new LostScene(vertexBufferObjectManager).showLoss(wickets, this, camera, target - runs);
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    /**
     * The interval screen with its caption covers the field until its button is tapped.
     */
    org.andengine.c.f.e addInterval(org.andengine.opengl.c.c.b screen, String caption) {
        intervalSprite = new org.andengine.c.f.e(0, 0, screen, vertexBufferObjectManager);
        intervalSprite.b(new org.andengine.c.g.b_2(330, 290, resources.scoreFont, caption,
                new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager));
        org.andengine.c.f.e intButton = new org.andengine.c.f.e(340, 380, resources.intButton, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (state != INTERVAL)
                    return false;
                if (pSceneTouchEvent.g()) {
                    resources.buttonSound.d();
                    intervalSprite.b(false);
                    batsman.playWaveAnimation();
                    state = READY;
                    after(BALL_GAP);
                }
                return true;
            }
        };
        intervalSprite.b(intButton);
        b((b_2) intervalSprite);
        a((org.andengine.c.d.d) intButton);
        return intervalSprite;
    }

    /**
     * The field, whose tap plays the ball, and everything drawn on it.
     */
    private org.andengine.c.f.e createField() {
        org.andengine.c.f.e field = add(new org.andengine.c.f.e(0, 0, resources.gameBackground, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.f() && state == IN_FLIGHT)
                    playBall(shotFor(SystemClock.uptimeMillis() - arrivalTime));
                return true;
            }
        }, true);
        fielderSprite = add(new a_2(620, 160, resources.fielder, vertexBufferObjectManager), true);
        bowlerSprite = add(new a_2(370, 60, resources.bowler, vertexBufferObjectManager), true);
        deliveries = new a_2[] {add(new a_2(380, 110, resources.offDelivery, vertexBufferObjectManager), false),
                add(new a_2(380, 110, resources.offWideDelivery, vertexBufferObjectManager), false),
                add(new a_2(380, 110, resources.slowOffWide, vertexBufferObjectManager), false),
                add(new a_2(380, 110, resources.yorker, vertexBufferObjectManager), false),
                add(new a_2(380, 110, resources.bouncer, vertexBufferObjectManager), false)};
        delivery = deliveries[0];
        stumpsSprite = add(new org.andengine.c.f.f(385, 280, resources.stumps, vertexBufferObjectManager), true);
        batsman = add(new PlayerAnimatedSprite(400, 250, vertexBufferObjectManager, camera) {}, true);
        batsman.playIntroAnimation();
        offShotSprite = add(new org.andengine.c.f.e(400, 250, resources.offShot, vertexBufferObjectManager), false);
        legShotSprite = add(new org.andengine.c.f.e(400, 250, resources.legShot, vertexBufferObjectManager), false);
        offSixSprite = add(new a_2(400, 250, resources.offSix, vertexBufferObjectManager), false);
        explosion = add(new org.andengine.c.f.e(390, 270, resources.ballExplosion, vertexBufferObjectManager), false);
        shadowSprite = add(new org.andengine.c.f.e(430, 318, resources.shadow, vertexBufferObjectManager), false);
        ballSprite = add(new org.andengine.c.f.e(430, 300, resources.ball, vertexBufferObjectManager), false);
        sixBallSprite = add(new a_2(440, 200, resources.sixBall, vertexBufferObjectManager), false);
        sixParticle = add(new org.andengine.c.f.e(320, 170, resources.sixParticle, vertexBufferObjectManager), false);
        fourParticle = add(new org.andengine.c.f.e(320, 170, resources.fourParticle, vertexBufferObjectManager), false);
        twoParticle = add(new org.andengine.c.f.e(320, 170, resources.twoParticle, vertexBufferObjectManager), false);
        outParticle = add(new org.andengine.c.f.e(320, 170, resources.outParticle, vertexBufferObjectManager), false);
        return field;
    }

    private <T extends org.andengine.c.f.e> T add(T sprite, boolean visible) {
        b((b_2) sprite);
        sprite.b(visible);
        return sprite;
    }

    /**
     * The score and target panels go on a HUD, which the result overlays hide.
     */
    private void createHud() {
        org.andengine.b.a.a.a hud = new org.andengine.b.a.a.a();
        org.andengine.c.f.e scorePanel = new org.andengine.c.f.e(10, 10, resources.scoreBack, vertexBufferObjectManager);
        org.andengine.c.f.e targetPanel = new org.andengine.c.f.e(570, 10, resources.targetBack, vertexBufferObjectManager);
        scoreText = new org.andengine.c.g.b_2(15, 20, resources.scoreFont, "Score: 0123456789",
                new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager);
        targetText = new org.andengine.c.g.b_2(15, 20, resources.scoreFont, "Score: 0123456789",
                new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager);
        scorePanel.b(scoreText);
        targetPanel.b(targetText);
        hud.b((b_2) scorePanel);
        hud.b((b_2) targetPanel);
        camera.a(hud);
        updateHud();
    }

    private void updateHud() {
        scoreText.a("Score " + runs + "/" + wickets);
        targetText.a(targetLine());
    }

    /**
     * Pause, and the resume and end-game buttons that only answer while paused.
     */
    private void createButtons() {
        org.andengine.c.f.e pauseButton = new org.andengine.c.f.e(370, 10, resources.pauseButton, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.g()) {
                    resources.buttonSound.d();
                    pauseMatch();
                }
                return true;
            }
        };
        resumeButton = new org.andengine.c.f.e(300, 170, resources.resumeButton, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!paused)
                    return false;
                if (pSceneTouchEvent.g())
                    resumeMatch();
                return true;
            }
        };
        endGameButton = new org.andengine.c.f.e(300, 250, resources.endGameButton, vertexBufferObjectManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!paused)
                    return false;
                if (pSceneTouchEvent.g())
                    leave();
                return true;
            }
        };
        for (org.andengine.c.f.e button : new org.andengine.c.f.e[] {pauseButton, resumeButton, endGameButton}) {
            b((b_2) button);
            a((org.andengine.c.d.d) button);
        }
        resumeButton.b(false);
        endGameButton.b(false);
    }

    private void after(float seconds) {
        timer = new org.andengine.b.b.c.b(seconds, new org.andengine.b.b.c.a() {
            @Override
            public void a(org.andengine.b.b.c.b pTimerHandler) {
                engine.b(pTimerHandler);
                nextStep();
            }
        });
        engine.a(timer);
    }

    /**
     * When a step's time is up: the run-up, the delivery, a ball not played, then the next ball or
     * the end of the innings.
     */
    private void nextStep() {
        if (state == READY) {
            state = BOWLING;
            bowlerSprite.a(frames(9, RUN_UP), 0, 8, false, backToMark);
            after(RUN_UP);
        } else if (state == BOWLING) {
            state = IN_FLIGHT;
            int kind = random.nextInt(deliveries.length);
            delivery = deliveries[kind];
            delivery.b(true);
            delivery.a(frames(DELIVERY_FRAMES[kind], TRAVEL), 0, DELIVERY_FRAMES[kind] - 1, false, backToMark);
            arrivalTime = SystemClock.uptimeMillis() + (long) (TRAVEL * 1000);
            after(TRAVEL + TWO_MS / 1000f);
        } else if (state == IN_FLIGHT) {
            playBall(0);
        } else if (state == PLAYED) {
            for (org.andengine.c.f.e sprite : new org.andengine.c.f.e[] {delivery, ballSprite, shadowSprite, explosion,
                    offShotSprite, legShotSprite, offSixSprite, sixBallSprite, sixParticle, fourParticle, twoParticle, outParticle})
                sprite.b(false);
            stumpsSprite.a(0);
            batsman.b(true);
            if (!inningsOver()) {
                state = READY;
                nextStep();
            } else {
                state = OVER;
                PlayerData data = PlayerData.getInstance();
                data.setMatches(data.getMatches() + 1);
                data.setRuns(data.getRuns() + runs);
                data.setSixes(data.getSixes() + sixes);
                data.setFours(data.getFours() + fours);
                showOutcome();
            }
        }
    }

    /**
     * Counts the ball and shows its result: 0, 2, 4 or 6 runs, or OUT.
     */
    private void playBall(int result) {
        engine.b(timer);
        balls++;
        if (result == OUT) {
            wickets++;
            delivery.b(false);
            stumpsSprite.a(1);
            batsman.playBowAnimation();
            flash(outParticle, resources.outSound);
        } else if (result == 0) {
            batsman.playBlinkAnimation();
        } else {
            runs += result;
            delivery.b(false);
            batsman.b(false);
            explosion.b(true);
            resources.clapOnShotSound.d();
            if (result == 6) {
                sixes++;
                offSixSprite.b(true);
                offSixSprite.a(frames(26, BALL_GAP), 0, 25, false, backToMark);
                sixBallSprite.b(true);
                sixBallSprite.a(frames(4, 1), 0, 3, false, backToMark);
                sixBallSprite.a(new org.andengine.c.a.g(1, 200, -40));
                resources.cheerSound.d();
                flash(sixParticle, resources.sixSound);
            } else {
                // Yorkers and bouncers are played to leg, the other deliveries to off.
                (delivery == deliveries[3] || delivery == deliveries[4] ? legShotSprite : offShotSprite).b(true);
                float toX = result == 4 ? 20 : 640, toY = result == 4 ? 80 : 230;
                ballSprite.b(true);
                shadowSprite.b(true);
                ballSprite.a(new org.andengine.c.a.f(0.8f, 430, toX));
                ballSprite.a(new org.andengine.c.a.g(0.8f, 300, toY));
                shadowSprite.a(new org.andengine.c.a.f(0.8f, 430, toX));
                shadowSprite.a(new org.andengine.c.a.g(0.8f, 318, toY + 18));
                if (result == 4) {
                    fours++;
                    flash(fourParticle, resources.fourSound);
                } else {
                    fielderSprite.a(frames(7, 1), 0, 6, false, backToMark);
                    flash(twoParticle, resources.twoSound);
                }
            }
        }
        updateHud();
        state = PLAYED;
        after(BALL_GAP);
    }

    private void flash(org.andengine.c.f.e particle, org.andengine.a.c.a_2 sound) {
        particle.b(true);
        particle.a(new org.andengine.c.a.h(0.5f, 0.5f, 1.5f));
        sound.d();
    }

    /**
     * Equal frame durations adding up to the given seconds.
     */
    private static long[] frames(int count, float seconds) {
        long[] durations = new long[count];
        Arrays.fill(durations, (long) (seconds * 1000 / count));
        return durations;
    }

    /**
     * A ball on its way when the match pauses is bowled again after resume.
     */
    private void pauseMatch() {
        if (paused || state == INTERVAL || state == OVER)
            return;
        paused = true;
        engine.b(timer);
        if (state != PLAYED) {
            state = READY;
            delivery.b(false);
        }
        resumeButton.b(true);
        endGameButton.b(true);
        if (resources.gameplayMusic.j())
            resources.gameplayMusic.e();
    }

    private void resumeMatch() {
        resources.buttonSound.d();
        paused = false;
        resumeButton.b(false);
        endGameButton.b(false);
        if (UserData.getInstance().getAudioPreference() == 1)
            resources.gameplayMusic.f();
        after(BALL_GAP);
    }

    /**
     * End-game and the back key: stop the match and the music, drop the HUD, back to the submenu.
     */
    private void leave() {
        engine.b(timer);
        resources.gameplayMusic.g();
        resources.gameplayMusic.h();
        camera.a((org.andengine.b.a.a.a) null);
        SceneManager.getInstance().resumeSubMenu();
    }
}
