/*
 * Callback given to each special-effect clear. Only the task flagged last drops the board and
 * counts a success after 0.8 s.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class DropLastFruitTask implements Runnable {
    final ClearAllFruitsTask parent;
    private final boolean last;

    DropLastFruitTask(ClearAllFruitsTask parent, boolean last) {
        this.parent = parent;
        this.last = last;
    }

    @Override
    public void run() {
        // Tasks that are not last do nothing, so the board drops only once.
        if (last) {
            parent.game.downAllFruit();
            parent.game.getRoot().addAction(Actions.delay(0.8f, Actions.run(new CountSuccessTask(this))));
        }
    }
}
