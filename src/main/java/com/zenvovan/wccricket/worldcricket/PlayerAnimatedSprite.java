/*
 * Runs the player's frame sequences on a sprite built from ResourceManager's player resource, with
 * one method per sequence. playIntroAnimation passes a four-entry array of 1000 with the ints 0
 * and 3. The other four methods pass 20, 20, 20, 20, 1000 with the ranges 5 to 9, 10 to 14, 15 to
 * 19 and 20 to 24. Each of those four listeners calls playIntroAnimation from its one-argument
 * callback, so each of them leads back to the intro sequence. isLooping is set false by the intro
 * listener and true by the other four.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.c.f.a_2;

public abstract class PlayerAnimatedSprite extends a_2
{
    /**
     * Written only from the listeners' two-argument a callbacks: false in the intro one and true
     * in the other four.
     */
    Boolean isLooping = false;

    public PlayerAnimatedSprite(float pX, float pY, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.b.a.a_2 camera) {
        super(pX,pY,ResourceManager.getInstance().player,vertexBufferObjectManager);
    }

    public void playIntroAnimation()
    {
        // Four durations for the ints 0 and 3, one entry for each value from 0 to 3.
        a(new long[]{1000,1000,1000,1000},0,3,
                false,new a_2.a() {
                    @Override
                    public void a(a_2 pAnimatedSprite,
                                           int pInitialLoopCount) {

                        isLooping = false;
                    }

                    @Override
                    public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

                    }

                    @Override
                    public void b(a_2 pAnimatedSprite, int pRemainingLoopCount,
                                                   int pInitialLoopCount) {

                    }

                    @Override
                    public void a(a_2 pAnimatedSprite) {
                    }
                });

    }

    public void playBlinkAnimation()
    {
        // The five-entry array matches the five values from 15 to 19, with 1000 in last place
        // after four entries of 20.
        a(new long[]{20,20,20,20,1000},15,19, false,new a_2.a() {
            @Override
            public void a(a_2 pAnimatedSprite,
                                   int pInitialLoopCount) {


                isLooping = true;

            }

            @Override
            public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void b(a_2 pAnimatedSprite, int pRemainingLoopCount,
                                           int pInitialLoopCount) {

            }

            @Override
            public void a(a_2 pAnimatedSprite) {
                // Calls back into playIntroAnimation, which starts the intro sequence with its own
                // listener.
                playIntroAnimation();

            }
        });
    }

    public void playWaveAnimation()
    {
        // The four non-intro ranges, 5 to 9, 10 to 14, 15 to 19 and 20 to 24, do not overlap, and
        // none of them uses 4.
        a(new long[]{20,20,20,20,1000},5,9, false,new a_2.a() {
            @Override
            public void a(a_2 pAnimatedSprite,
                                   int pInitialLoopCount) {


                isLooping = true;

            }

            @Override
            public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void b(a_2 pAnimatedSprite, int pRemainingLoopCount,
                                           int pInitialLoopCount) {

            }

            @Override
            public void a(a_2 pAnimatedSprite) {
                playIntroAnimation();

            }
        });
    }

    public void playCelebrateAnimation()
    {
        a(new long[]{20,20,20,20,1000},20,24, false,new a_2.a() {
            @Override
            public void a(a_2 pAnimatedSprite,
                                   int pInitialLoopCount) {


                isLooping = true;

            }

            @Override
            public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void b(a_2 pAnimatedSprite, int pRemainingLoopCount,
                                           int pInitialLoopCount) {

            }

            @Override
            public void a(a_2 pAnimatedSprite) {
                playIntroAnimation();

            }
        });
    }

    public void playBowAnimation()
    {
        a(new long[]{20,20,20,20,1000},10,14, false, new a_2.a() {
            @Override
            public void a(a_2 pAnimatedSprite,
                                   int pInitialLoopCount) {


                isLooping = true;

            }

            @Override
            public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

            }

            @Override
            public void b(a_2 pAnimatedSprite, int pRemainingLoopCount,
                                           int pInitialLoopCount) {

            }

            @Override
            public void a(a_2 pAnimatedSprite) {
                playIntroAnimation();
            }
        });
    }
}
