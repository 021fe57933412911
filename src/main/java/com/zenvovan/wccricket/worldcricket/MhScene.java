package com.zenvovan.wccricket.worldcricket;

/**
 * High-score mode: GameScene's batting with no target and no ball limit. The innings ends when the
 * batsman is out (the first wicket), and its runs are the score.
 */
public class MhScene extends GameScene {

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MH;
    }

    /**
     * Only a score above the saved best is a new high score; an equal one is not.
     */
    static boolean isNewHigh(int score, int best) {
        return score > best;
    }

    @Override
    boolean inningsOver() {
        return wickets > 0;
    }

    @Override
    String targetLine() {
        return "Best " + UserData.getInstance().getHighScore();
    }

    @Override
    void createInterval() {
        addInterval(resources.mhIntervalScreen, targetLine());
    }

    @Override
    void showOutcome() {
        int best = UserData.getInstance().getHighScore();
        if (isNewHigh(runs, best)) {
            UserData.getInstance().setHighScore(runs);
            new HighscoreOverlay(vertexBufferObjectManager).showHighscore(this, camera, runs);
        } else
            new ResultScene(vertexBufferObjectManager).showResult(this, camera, runs, best);
    }
}
