/*
 * Takes a score number image off the stage and returns it to scoreAniPool for reuse.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.framewrok.core.NumberImage;

class ReleaseScoreTask implements Runnable {
    final PlayGame game;
    private final NumberImage effect;

    ReleaseScoreTask(PlayGame game, NumberImage effect) {
        this.game = game;
        this.effect = effect;
    }

    @Override
    public void run() {
        // Removed before it is freed, so a pooled image is not still on the stage.
        effect.remove();
        game.scoreAniPool.free(effect);
    }
}
