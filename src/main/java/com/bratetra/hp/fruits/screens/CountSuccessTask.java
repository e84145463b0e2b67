/*
 * Runnable that makes the play screen count a success, reached through DropLastFruitTask.
 */
package com.bratetra.hp.fruits.screens;

class CountSuccessTask implements Runnable {
    final DropLastFruitTask parent;

    CountSuccessTask(DropLastFruitTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.game.countSuccess();
    }
}
