/*
 * Runnable that removes a group from its parent. If the PlayGame screen's isGuide flag is set, it
 * then calls that screen's showGuide().
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.Group;

class RemoveGroupRunnable implements Runnable {
    final PlayGame screen;
    private final Group group;

    RemoveGroupRunnable(PlayGame screen, Group group) {
        this.screen = screen;
        this.group = group;
    }

    @Override
    public void run() {
        group.remove();
        if (screen.isGuide) {
            screen.showGuide();
        }
    }
}
