package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.AnimatedEffect;
import com.bratetra.hp.fruits.actors.FruitsActor;

/**
 * Places an animated effect over a fruit and starts it.
 */
class PlaceEffectTask implements Runnable {
    final PlayGame game;
    private final AnimatedEffect effect;
    private final FruitsActor actor;

    PlaceEffectTask(PlayGame game, AnimatedEffect effect, FruitsActor actor) {
        this.game = game;
        this.effect = effect;
        this.actor = actor;
    }

    @Override
    public void run() {
        // Centres the effect on the actor's centre point, so effects of any size line up with the
        // fruit.
        effect.setPosition(actor.getX(Align.center), actor.getY(Align.center), Align.center);
        effect.play();
        // Sets a 0.02 s frame time after starting play.
        effect.setFrameDuration(0.02f);
        // Added to tileGroup so it draws in the tile layer.
        game.tileGroup.addActor(effect);
    }
}
