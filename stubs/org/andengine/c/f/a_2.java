// Engine stand-in: AndEngine's AnimatedSprite; steps its tiles by the frame durations and reports to its listener.
package org.andengine.c.f;

public class a_2 extends f {
    public interface a {
        void a(a_2 pAnimatedSprite, int pInitialLoopCount);

        void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void b(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void a(a_2 pAnimatedSprite);
    }

    private long[] frameDurations;
    private int firstTileIndex;
    private boolean loop;
    private a listener;
    private int frame;
    private long frameMillis;

    public a_2(final float pX, final float pY, final org.andengine.opengl.c.c.c pTiledTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void a(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final a pListener) {
        this.frameDurations = pFrameDurations;
        this.firstTileIndex = pFirstTileIndex;
        this.loop = pLoop;
        this.listener = pListener;
        this.frame = 0;
        this.frameMillis = 0;
        this.a(pFirstTileIndex);
        // The listener is called with no null check, so a null listener throws here and on each
        // later frame step, unlike AndEngine, which takes null as no listener.
        pListener.a(this, pLoop ? -1 : 0);
    }

    public boolean isAnimationRunning() {
        return this.frameDurations != null;
    }

    @Override
    public void engineUpdate(final float pSecondsElapsed) {
        super.engineUpdate(pSecondsElapsed);
        if(this.frameDurations == null) {
            return;
        }
        this.frameMillis += Math.round(pSecondsElapsed * 1000);
        while(this.frameDurations != null && this.frameMillis >= this.frameDurations[this.frame]) {
            this.frameMillis -= this.frameDurations[this.frame];
            final int oldFrame = this.frame;
            if(oldFrame + 1 < this.frameDurations.length) {
                this.frame++;
                this.a(this.firstTileIndex + this.frame);
                this.listener.a(this, oldFrame, this.frame);
            } else if(this.loop) {
                this.frame = 0;
                this.a(this.firstTileIndex);
                this.listener.b(this, -1, -1);
            } else {
                // The end callback may start the next animation, so the state is cleared first.
                this.frameDurations = null;
                this.listener.a(this);
            }
        }
    }
}
