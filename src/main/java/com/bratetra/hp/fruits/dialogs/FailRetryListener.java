/*
 * Click handler for the fail dialog's restart button: it calls reStart on whatever screen is
 * current, then hides the dialog.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.framewrok.core.VGame;

class FailRetryListener extends ClickListener {
    final FailDialog dialog;
    private final VGame game;

    FailRetryListener(FailDialog dialog, VGame game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        game.getCurrentScreen().reStart();
        game.hideDialog();
    }
}
