/*
 * Flips the music setting from the menu. Turning it off stops playback before clearing the flag.
 * Turning it on sets the flag and icon before starting the background track.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.hp.fruits.Assets;

/**
 * Toggles background music and its icon.
 */
class MusicToggleListener extends ClickListener {
    final GameMenu menu;
    private final Image icon;

    MusicToggleListener(GameMenu menu, Image icon) {
        this.menu = menu;
        this.icon = icon;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        if (menu.game.isMusicOn()) {
            // 关闭背景音乐
            menu.game.stopMusic();
            menu.game.setMusicOn(false);
            icon.setDrawable(
                    menu.game.getDrawable(Assets.GameImages.musicClose));
        } else {
            // 打开背景音乐
            menu.game.setMusicOn(true);
            icon.setDrawable(
                    menu.game.getDrawable(Assets.GameImages.musicOpen));
            menu.game.playMusic(Assets.MusicFiles.backgroundMusic);
        }

        // The base click handling runs last, after the music state and icon are already updated.
        super.clicked(event, x, y);
    }
}
