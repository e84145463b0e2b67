package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Resume button: only hides the pause dialog.
 */
class StopResumeListener extends ClickListener {
    final StopDialog dialog;

    StopResumeListener(StopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        super.clicked(event, x, y);

        dialog.game.hideDialog();
    }
}
