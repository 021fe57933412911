/*
 * Score overlay on the highScoreLose background with two text lines. showResult attaches it to the
 * parent scene like the other overlays, then writes the current and best scores.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.g.b_2;

public class ResultScene extends org.andengine.c.f.e{
    b_2 scoreText;
    b_2 bestText;
    int score, bestScore;



    public ResultScene(org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(0, 0, 800, 480, ResourceManager.getInstance().highScoreLose, vertexBufferObjectManager);
        createScoreText(vertexBufferObjectManager);
        createBestText(vertexBufferObjectManager);




    }

    public void createScoreText(org.andengine.opengl.d.e vertexBufferObjectManager){
        // Both lines start with the same placeholder, which showResult overwrites.
        scoreText =new b_2(340, 220, ResourceManager.getInstance().scoreFont, "Score: 0123456789", new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager);
        b(scoreText);


    }

    public void createBestText(org.andengine.opengl.d.e vertexBufferObjectManager){
        bestText = new b_2(350, 320, ResourceManager.getInstance().scoreFont, "Score: 0123456789", new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager);
        b(bestText);
    }

    public void showResult(final org.andengine.c.d.e parentScene, a_2 camera, int score, int bestScore){
        camera.i().b(false);
        camera.a((org.andengine.c.b_2) null);

        b(0, 0);
        parentScene.b((org.andengine.c.b_2)this);

        this.score = score;
        this.bestScore = bestScore;

        // For example, score 45 and best 80 show "Your Score 45" and "Best is 80".
        scoreText.a("Your Score " + String.valueOf(this.score));
        bestText.a("Best is " + String.valueOf(this.bestScore));


        // Both texts get the same 2.0f call, and only after their strings have been set.
        scoreText.e(2.0f);

        bestText.e(2.0f);
    }
}
