/*
 * Finishes removing a fruit: it shows its score, returns the fruit to the factory, and removes the
 * fruit and its effect.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.framewrok.core.AnimatedEffect;
import com.bratetra.hp.fruits.actors.FruitsActor;

class RemoveFruitTask implements Runnable {
    final PlayGame game;
    private final FruitsActor fruit;
    private final AnimatedEffect effect;
    private final Runnable callback;

    RemoveFruitTask(PlayGame game, FruitsActor fruit, AnimatedEffect effect, Runnable callback) {
        this.game = game;
        this.fruit = fruit;
        this.effect = effect;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Called before freeFruit, while the fruit has not yet been handed back.
        game.showScoreAni(fruit);
        game.fruitFactory.freeFruit(fruit);
        fruit.remove();
        effect.remove();
        // The callback is optional, and a null one is skipped.
        if (callback != null)
            callback.run();
    }
}
