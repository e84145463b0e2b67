/*
 * Main menu screen. The constructor queues loading of the game images, sound files and menu
 * textures. init() then builds the title, a pulsing play button that opens the level list, music
 * and sound toggles whose first icons follow the saved settings, and a bottom button handled by
 * GameMenuExitListener. back() flushes the game's context.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.BaseScreen;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;

public class GameMenu extends BaseScreen {

    public GameMenu(VGame game) {
        super(game);
        // 加载资源
        game.loadImages(new Class[]{
                Assets.GameImages.class,
        });

        game.loadAssets(Sound.class,
                new Class[]{
                        Assets.SoundFiles.class
                });

        game.loadAssets(Texture.class,
                new Class[]{
                        Assets.MenuImages.class
                });
    }

    @Override
    public void changing(float width, float height) {

    }

    @Override
    public void init() {
        // 背景
        setBackground(Assets.MenuImages.menuBg);

        // 游戏名称图标
        game.getImage(Assets.GameImages.menuTitle)
                .setPosition(getWidth() / 2, getHeight() * 24 / 25, Align.top)
                .disableTouch()
                .show();

        // 开始按钮
        Image playLevel = game.getImage(Assets.GameImages.menuPlay)
                .setPosition(getWidth() / 2, getHeight() * 2 / 5f, Align.center)
                .setOrigin(Align.center)
                .addListener(new GameMenuLevelsListener(this))
                .show();

        // Each cycle squashes the button to 1.1 by 0.85 over 0.8 s and restores it over 0.8 s, 1.6
        // s per loop. Its centred origin keeps the pulse in place.
        playLevel.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.scaleTo(1.1f, 0.85f, 0.8f, Interpolation.bounceIn),
                                Actions.scaleTo(1.0f, 1.0f, 0.8f, Interpolation.bounceOut))));

        // The left icon stands for music and the right for sound.
        Image musicIcon = game.getImage(Assets.GameImages.musicOpen)
                .setPosition(getWidth() / 5, getHeight() / 5, Align.center)
                .show();

        Image soundIcon = game.getImage(Assets.GameImages.soundOpen)
                .setPosition(getWidth() * 0.85f, getHeight() / 5, Align.center)
                .show();

        // 是否需要播放音乐
        if (game.isMusicOn()) {
            // 开启背景音乐
            game.playMusic(Assets.MusicFiles.backgroundMusic);
        } else {
            // With music off no track starts; only the icon changes to the closed one.
            musicIcon.setDrawable(game.getDrawable(Assets.GameImages.musicClose));
        }

        if (!game.isSoundOn()) {
            // 音效关闭时显示关闭图标
            soundIcon.setDrawable(game.getDrawable(Assets.GameImages.soundClose));
        }

        // The listeners are added after the icons match the current settings, so the first click
        // flips from the state shown.
        musicIcon.addListener(new MusicToggleListener(this, musicIcon));
        soundIcon.addListener(new SoundToggleListener(this, soundIcon));

        // 游戏退出按钮
        game.getImage(Assets.GameImages.rate1)
                .setPosition(getWidth() / 2, getHeight() / 6, Align.center)
                .setOrigin(Align.center)
                .addListener(new GameMenuExitListener(this))
                .show();
    }

    @Override
    public void back() {
        // Back on the menu only flushes the context; it does not switch screens.
        game.context.flush();
    }

    @Override
    public void pause() {
    }

    @Override
    public void reStart() {
    }

    @Override
    public void resume() {
    }
}
