/*
 * Loss overlay: a full-screen picture with the levelFail texture, an effect object and a message
 * text. showLoss attaches the overlay to the parent scene in the same way as the win overlay, and
 * reports the margin in runs.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.g.b_2;

public class LostScene extends org.andengine.c.f.e{

//---------------------------------------------
// VARIABLES
//---------------------------------------------

    private b_2 messageText;
    public  int wickets, runs, targetScore;
    private org.andengine.b.b.a.a lossEffect;

    //---------------------------------------------
// CONSTRUCTOR
//---------------------------------------------

    public LostScene(org.andengine.opengl.d.e vbo) {
        super(0, 0, 800,480, ResourceManager.getInstance().levelFail, vbo);
        lossEffect = new org.andengine.b.b.a.a(this);

        a(lossEffect);
        createMessageText(vbo);
    }

    public void createMessageText(org.andengine.opengl.d.e vertexBufferObjectManager) {
        messageText = new b_2(320, 355, ResourceManager.getInstance().scoreFont, "Score: 0123456789", new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager);
        messageText.d(0,0);
        // targetScore is still 0 while the constructor runs, so the text starts as "0 -" until
        // showLoss replaces it.
        messageText.a(targetScore + " -");
        b(messageText);
    }

    /**
     * wickets comes first in this parameter list, unlike the field order; only runs appears in the
     * message, for example 12 gives "You lost by 12 runs".
     */
    public void showLoss(int wickets, final org.andengine.c.d.e parentScene, a_2 camera, int runs) {
        camera.i().b(false);
        camera.a((org.andengine.c.b_2) null);
        b(0, 0);
        parentScene.b((org.andengine.c.b_2) this);

        this.wickets = wickets;
        this.runs = runs;

        messageText.a("You lost by " + String.valueOf(this.runs) + " runs");
    }
}
