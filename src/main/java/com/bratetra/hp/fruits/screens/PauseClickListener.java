package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.hp.fruits.dialogs.StopDialog;

/**
 * Pause button: pauses music, opens the stop dialog and pauses the limit judge.
 */
class PauseClickListener extends ClickListener {
    final PlayGame game;

    PauseClickListener(final PlayGame game) {
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.game.music.pause();
        game.game.showDialog(StopDialog.class);
        game.limitJudge.pause();
        // The base listener still runs so its own click state stays consistent.
        super.clicked(event, x, y);
    }
}
