/*
 * Runnable that starts a static fruit's destroy call and passes it a ClearCellTask as the
 * follow-up to run afterward.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.actors.StaticFruitActor;

class AnimateCellTask implements Runnable {
    final PlayGame game;
    private final StaticFruitActor fruit;

    AnimateCellTask(PlayGame game, StaticFruitActor fruit) {
        this.game = game;
        this.fruit = fruit;
    }

    @Override
    public void run() {
        fruit.destroy(null, new ClearCellTask(this, fruit));
    }
}
