/*
 * Builds the pause box with resume, restart and menu buttons that hand clicks to
 * StopResumeListener, StopRestartListener and StopLevelsListener. Unlike the other dialogs, its
 * constructor adds nothing. init() sizes the 323 by 329 panel and creates every child, and show()
 * then animates the buttons in. init() therefore has to run before show(), or the button fields
 * are still null.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.VDialog;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;

public class StopDialog extends VDialog {

    /**
     * Package-visible, and null until init() assigns them.
     */
    Image btn_menu;
    Image btn_resume;
    Image btn_restart;

    public StopDialog(final VGame game) {
        super(game);
    }

    @Override
    public void show() {

        // 初始化
        btn_resume.setScale(0.0f);
        btn_restart.setScale(0.0f);
        btn_menu.setScale(0.0f);

        btn_resume.addAction(
                Actions.scaleTo(1, 1, 0.3f, Interpolation.bounce));
        btn_restart.addAction(
                Actions.delay(0.2f, Actions.scaleTo(1, 1, 0.3f, Interpolation.smooth)));
        btn_menu.addAction(
                Actions.delay(0.5f, Actions.scaleTo(1, 1, 0.3f, Interpolation.swing)));
    }

    @Override
    public void init() {
        //背景框大小
        this.setSize(323, 329);
        // The panel is centred on the game area. The pause image below is centred on the panel's
        // top edge, so half of it sits above the box.
        this.setPosition(game.width / 2, game.height / 2, Align.center);

        // 暂停图像
        game.getImage(Assets.GameImages.pause)
                .setPosition(getWidth() / 2, getHeight(), Align.center)
                .disableTouch()
                .addTo(this);

        // 窗口按钮
        // 继续游戏
        btn_resume = game.getImage(Assets.GameImages.btnResume)
                .setPosition(getWidth() / 2, getHeight() * 0.75f, Align.center)
                .addListener(new StopResumeListener(this))
                .setOrigin(Align.center)
                .addClickEffect()
                .addTo(this);

        // 重新开始
        btn_restart = game.getImage(Assets.GameImages.btnRestart)
                .setPosition(getWidth() / 2, getHeight() * 0.5f, Align.center)
                .addListener(new StopRestartListener(this))
                .setOrigin(Align.center)
                .addClickEffect()
                .addTo(this);

        // The buttons sit at 3/4, 1/2 and 1/4 of the panel height, about 247, 165 and 82 px up
        // from its bottom.
        btn_menu = game.getImage(Assets.GameImages.btnMenu)
                .setPosition(getWidth() / 2, getHeight() * 0.25f, Align.center)
                .addListener(new StopLevelsListener(this))
                .setOrigin(Align.center)
                .addClickEffect()
                .addTo(this);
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

    @Override
    public void start() {

    }
}
