/*
 * No-op Runnable used where a clear needs a callback but nothing follows.
 */
package com.bratetra.hp.fruits.screens;

class EmptyCallback implements Runnable {
    final ClearSelectionTask parent;

    EmptyCallback(ClearSelectionTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

    }
}
