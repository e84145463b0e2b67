/*
 * Click handler for the pause dialog's menu button: it hides the dialog and switches the game to
 * the level list screen, reaching the game through the dialog's game field.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.hp.fruits.screens.GameLevels;

class StopLevelsListener extends ClickListener {
    final StopDialog dialog;

    StopLevelsListener(StopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        super.clicked(event, x, y);

        dialog.game.hideDialog();
        dialog.game.setScreen(GameLevels.class);
    }
}
