/*
 * Flips the sound-effect setting from the menu and swaps the icon to match.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.hp.fruits.Assets;

/**
 * Toggles sound effects and their icon.
 */
class SoundToggleListener extends ClickListener {
    final GameMenu menu;
    private final Image icon;

    SoundToggleListener(GameMenu menu, Image icon) {
        this.menu = menu;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The base click handling runs first here, before the toggle.
        super.clicked(event, x, y);

        // Only the flag and icon change. No sound is stopped or played, unlike the way
        // MusicToggleListener handles music.
        if (menu.game.isSoundOn()) {
            menu.game.setSoundOn(false);
            icon.setDrawable(
                    menu.game.getDrawable(Assets.GameImages.soundClose));
        } else {
            menu.game.setSoundOn(true);
            icon.setDrawable(
                    menu.game.getDrawable(Assets.GameImages.soundOpen));
        }
    }
}
