package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.utils.Array;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.core.BonusEffects;

/**
 * Clears each given fruit's special effect when isLast is true (the last bonus effect's task);
 * otherwise does nothing.
 */
class ClearAllFruitsTask implements Runnable {
    final PlayGame game;
    private final boolean isLast;
    private final Array<FruitsActor> fruits;

    ClearAllFruitsTask(PlayGame game, boolean isLast, Array<FruitsActor> fruits) {
        this.game = game;
        this.isLast = isLast;
        this.fruits = fruits;
    }

    @Override
    public void run() {
        if (isLast) {
            // An empty array starts no clears, so the board never drops and the success count is
            // never reached.
            for (int i = 0; i < fruits.size; ++i) {
                // Only the last fruit's callback drops the board
                boolean last = i == fruits.size - 1;
                BonusEffects.clearSpecial(fruits.get(i), game.fruitsState, game, new DropLastFruitTask(this, last));
            }
        }
    }
}
