/*
 * Pool of score labels for PlayGame: newObject builds a fresh digit-image label from the
 * scoreNumberAni region through createScoreLabel. The raw Pool type hands out Object, so callers
 * cast.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.utils.Pool;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.hp.fruits.Assets;

class ScoreLabelPool extends Pool {
    final PlayGame screen;

    ScoreLabelPool(PlayGame screen) {
        this.screen = screen;
    }

    protected NumberImage createScoreLabel() {
        return new NumberImage(screen.game.getTextureRegion(Assets.GameImages.scoreNumberAni));
    }

    @Override
    protected Object newObject() {
        return createScoreLabel();
    }
}
