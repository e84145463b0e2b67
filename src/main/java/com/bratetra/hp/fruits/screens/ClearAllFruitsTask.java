package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.utils.Array;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.core.BonusEffects;

/**
 * Clears each given fruit's special effect when clearAll is true; otherwise does nothing.
 */
class ClearAllFruitsTask implements Runnable {
    final PlayGame game;
    private final boolean clearAll;
    private final Array<FruitsActor> fruits;

    ClearAllFruitsTask(PlayGame game, boolean clearAll, Array<FruitsActor> fruits) {
        this.game = game;
        this.clearAll = clearAll;
        this.fruits = fruits;
    }

    @Override
    public void run() {
        if (clearAll) {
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
