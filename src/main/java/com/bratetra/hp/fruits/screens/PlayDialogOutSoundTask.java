/*
 * Runnable that plays the dialog-close sound.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.Assets;

class PlayDialogOutSoundTask implements Runnable {
    final PlayGame game;

    PlayDialogOutSoundTask(PlayGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.game.playSound(Assets.SoundFiles.dialogOut);
    }
}
