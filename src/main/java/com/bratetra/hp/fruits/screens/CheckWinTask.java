/*
 * Runnable that asks the level's win judge to check whether the level is complete.
 */
package com.bratetra.hp.fruits.screens;

class CheckWinTask implements Runnable {
    final DropFruitsTask parent;

    CheckWinTask(DropFruitsTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Reaches the screen through DropFruitsTask and then ClearSelectionTask.
        parent.parent.game.winJudge.checkCompletion(parent.parent.game);
    }
}
