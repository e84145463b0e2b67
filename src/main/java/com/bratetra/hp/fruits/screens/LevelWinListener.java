/*
 * Goal callback for a won level. It stops both judges, then counts the success.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.goals.Goal;

class LevelWinListener implements Goal.Callback {
    final PlayGame game;

    LevelWinListener(PlayGame game) {
        this.game = game;
    }

    @Override
    public void onComplete() {
        game.limitJudge.stop();
        game.winJudge.complete();
        game.countSuccess();
    }
}
