/*
 * Builds an overlay spanning 0,0 to 800 by 480 from ResourceManager's newHighScore resource, and
 * in the constructor a score text at 320,280 in scoreFont. showHighscore takes the parent scene,
 * the camera and the score, keeps the score in highscore and rewrites the text with it.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.g.b_2;

public class HighscoreOverlay extends org.andengine.c.f.e {
    int highscore;
    b_2 scoreText;

    public HighscoreOverlay(org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        super(0,0,800,480, ResourceManager.getInstance().newHighScore,vertexBufferObjectManager);

        createScoreText(vertexBufferObjectManager);
    }

    public void createScoreText(org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        scoreText = new b_2(320,280, ResourceManager.getInstance().scoreFont,"Score: 0123456789", new org.andengine.c.g.c(org.andengine.d.b_2.LEFT),
                vertexBufferObjectManager);

        b(scoreText);
    }

    public void showHighscore(org.andengine.c.d.e parentScene,a_2 camera,int value)
    {
        camera.i().b(false);
        camera.a((org.andengine.c.b_2)null);
        b(0f,0f);
        parentScene.b((org.andengine.c.b_2)this);

        highscore = value;
        // A score of 1250 gives the text "New Highscore 1250".
        scoreText.a("New Highscore "+String.valueOf(highscore));
        scoreText.e(2f);
    }
}
