/*
 * Follow-up to AnimateCellTask: it empties the fruit's grid cell, takes the fruit off the stage,
 * then lets the remaining fruits drop.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.actors.StaticFruitActor;

class ClearCellTask implements Runnable {
    final AnimateCellTask parent;
    private final StaticFruitActor fruit;

    ClearCellTask(AnimateCellTask parent, StaticFruitActor fruit) {
        this.parent = parent;
        this.fruit = fruit;
    }

    @Override
    public void run() {
        // The state grid is indexed row first, then column: [gridY][gridX].
        parent.game.fruitsState[fruit.getGridY()][fruit.getGridX()] = null;
        fruit.remove();

        // Runs after the cell is nulled, so falling fruits can move into it.
        parent.game.downAllFruit();
    }
}
