/*
 * Click handler for the menu's play button: it plays the button sound, then switches the game to
 * the level list screen.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.hp.fruits.Assets;

class GameMenuLevelsListener extends ClickListener {
    final GameMenu menu;

    GameMenuLevelsListener(GameMenu menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        super.clicked(event, x, y);

        menu.game.playSound(Assets.SoundFiles.effectButton);

        menu.game.setScreen(GameLevels.class);
    }
}
