package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Resume button: hides the pause dialog and starts again what the pause stopped: the screen's
 * limit, and the music when it is on.
 */
class StopResumeListener extends ClickListener {
    final StopDialog dialog;

    StopResumeListener(StopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        super.clicked(event, x, y);
        dialog.game.getCurrentScreen().resume();
        if (dialog.game.isMusicOn()) {
            dialog.game.music.play();
        }
        dialog.game.hideDialog();
    }
}
