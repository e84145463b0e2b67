/*
 * Loading screen with a title image and a progress bar made of a background, a nine-patch fill and
 * a top overlay, all laid out in the constructor. act() sets the fill width each frame. The other
 * overrides are empty.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.BaseScreen;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;

public class GameLoading extends BaseScreen {
    private float progress = 0.0F;// 进度
    private Image loadProgress;

    @Override
    public void changing(float width, float height) {

    }

    public GameLoading(VGame game) {
        super(game);
        // 背景
        setBackground(Assets.MenuImages.mainBg);
        game.getImage(Assets.MenuImages.loadChar)
                .setPosition(this.getWidth() / 2,
                        this.getCutAndHeight() / 2 + 40,
                        Align.center)
                .addTo(this);

        // 加载进度
        Image background = game.getImage(Assets.MenuImages.loadBg)
                .setPosition(getWidth() / 2,
                        getCutAndHeight() / 2 - 50,
                        Align.center)
                .addTo(this);

        // A nine-patch, so act() can change the width without stretching the ends. It sits 18 px
        // right of and 25 px above the background's corner.
        loadProgress = game.getNinePatchImage(Assets.MenuImages.loadMid, 60, 49, 30, 30, 0, 0)
                .setPosition(background.getX() + 18, background.getY() + 25)
                .addTo(this);

        // Added after the fill, so it draws over it.
        game.getImage(Assets.MenuImages.loadTop)
                .alignTo(loadProgress)
                .addTo(this);
    }

    @Override
    public void back() {

    }

    @Override
    public void act(float delta) {
        progress = delta;
        // The width is max(delta, 0.24) * 250, where delta is the frame time. A 0.016 s frame
        // gives 0.24 * 250 = 60 px, and a 0.5 s frame gives 125 px.
        loadProgress.setWidth(Math.max(progress, 0.24f) * 250);
    }

    @Override
    public void init() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
