/*
 * Runnable that plays the dialog-open sound.
 */
package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.Assets;

class PlayDialogInSoundTask implements Runnable {
    final PlayGame game;

    PlayDialogInSoundTask(PlayGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.game.playSound(Assets.SoundFiles.dialogIn);
    }
}
