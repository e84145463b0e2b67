/*
 * Click handler for the pass dialog's menu button: it hides every open dialog, then switches the
 * game to the level list screen.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.screens.GameLevels;

class PassMenuListener extends ClickListener {
    final PassDialog dialog;
    private final VGame game;

    PassMenuListener(PassDialog dialog, VGame game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        game.hideAllDialogs();
        game.setScreen(GameLevels.class);

        // The base click handling runs after the screen change here, unlike in the other dialog
        // listeners.
        super.clicked(event, x, y);
    }
}
