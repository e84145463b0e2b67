/*
 * Runs after one selected fruit is destroyed. It empties that fruit's cell and removes it from the
 * head of selectedFruits. Then it destroys the next fruit, or runs the callback.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.actors.FruitsActor;

class DestroySelectedTask implements Runnable {
    final PlayGame game;
    private final FruitsActor fruit;
    private final Runnable callback;

    DestroySelectedTask(PlayGame game, FruitsActor fruit, Runnable callback) {
        this.game = game;
        this.fruit = fruit;
        this.callback = callback;
    }

    @Override
    public void run() {
        game.fruitsState[fruit.getGridY()][fruit.getGridX()] = null;
        // Assumes the fruit just handled is at index 0 of the selection.
        game.selectedFruits.removeIndex(0);
        // Continue with the next selected fruit, or finish
        if (game.selectedFruits.size > 0) {
            game.destorySelected((FruitsActor) game.selectedFruits.first(), callback);
        } else {
            callback.run();
        }
    }
}
