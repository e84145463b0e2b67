/*
 * Click handler for the pause dialog's restart button: it restarts the current screen first, then
 * hides the dialog.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class StopRestartListener extends ClickListener {
    final StopDialog dialog;

    StopRestartListener(StopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        super.clicked(event, x, y);
        dialog.game.getCurrentScreen().reStart();
        dialog.game.hideDialog();
    }
}
