/*
 * Click handler for the pass dialog's next button: it advances the stored level number and
 * restarts the current screen.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.framewrok.core.VGame;

class PassNextListener extends ClickListener {
    final PassDialog dialog;
    private final VGame game;

    PassNextListener(PassDialog dialog, VGame game) {
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {


        super.clicked(event, x, y);
        game.hideAllDialogs();
        // curLv is unboxed as an Integer, so it must already be set. For example 4 becomes 5, and
        // that value is stored before reStart is called.
        int nextLv = (Integer) game.getUserData("curLv") + 1;
        game.setUserData("curLv", nextLv);
        game.getCurrentScreen().reStart();

    }
}
