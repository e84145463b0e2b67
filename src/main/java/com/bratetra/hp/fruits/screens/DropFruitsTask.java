/*
 * Drops the fruits on the board, then checks for a win half a second later.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class DropFruitsTask implements Runnable {
    final ClearSelectionTask parent;

    DropFruitsTask(ClearSelectionTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.game.downAllFruit();
        // The 0.5 s delay lets the drop happen before the completion check.
        parent.game.getRoot().addAction(Actions.delay(0.5f, Actions.run(new CheckWinTask(this))));
    }
}
