/*
 * Win overlay: a full-screen picture with the levelComplete texture, a text line and an attached
 * effect object. showWin passes null to the camera, places the overlay at the origin, hands it to
 * the parent scene, and writes the winning margin in wickets. runs is stored but does not appear
 * in the message.
 */
package com.zenvovan.wccricket.worldcricket;

import org.andengine.b.a.a_2;
import org.andengine.c.g.b_2;

public class LevelCompleteScene extends org.andengine.c.f.e{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private b_2 messageText;
    public int runs, wickets;
    private org.andengine.b.b.a.a winEffect;
    SceneManager sceneManager;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public LevelCompleteScene(org.andengine.opengl.d.e vbo){
        super(0, 0, 800,480, ResourceManager.getInstance().levelComplete, vbo);

        createMessageText(vbo);
        winEffect = new org.andengine.b.b.a.a(this);
        a(winEffect);
        System.out.println("Level complete->");
        sceneManager = new SceneManager();


    }

    public void createMessageText(org.andengine.opengl.d.e vertexBufferObjectManager) {
        // The placeholder text is replaced when showWin sets the message.
        messageText = new b_2(350, 300, ResourceManager.getInstance().scoreFont, "Score: 0123456789", new org.andengine.c.g.c(org.andengine.d.b_2.LEFT), vertexBufferObjectManager);
        b(messageText);
    }


    public void showWin(final org.andengine.c.d.e parentScene, a_2 camera, int runs, int wickets) {
        camera.i().b(false);
        camera.a((org.andengine.c.b_2) null);

        b(0, 0);
        // The overlay is passed to the parent scene before its fields and text are updated.
        parentScene.b((org.andengine.c.b_2)this);

        this.runs = runs;
        this.wickets = wickets;



       // For example, wickets 3 gives "You win by 3 wickets".
       messageText.a("You win by " + String.valueOf(this.wickets) + " wickets");

try{ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {
    @Override
    public void run() {
    }
});}catch (Exception e){
    e.printStackTrace();
}
    }

}
