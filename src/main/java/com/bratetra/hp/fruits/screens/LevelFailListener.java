package com.bratetra.hp.fruits.screens;

import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.items.Item;
import com.bratetra.hp.fruits.dialogs.FailDialog;

/**
 * Level-fail handler: pauses music, stops both judges, stores the score, then shows the fail dialog.
 */
class LevelFailListener implements Item.ItemCallback {
    final PlayGame game;

    LevelFailListener(PlayGame game) {
        this.game = game;
    }

    @Override
    public void onFinished() {
        game.game.music.pause();
        game.game.playSound(Assets.SoundFiles.fail);
        game.limitJudge.stop();
        game.winJudge.complete();
        // The score is stored before the dialog opens, so the dialog can read it.
        game.game.setUserData("score",game.sumScore);
        game.game.showDialog(FailDialog.class);
    }
}
