/*
 * Shows the game-over box: a 335 by 256 panel centred on the game area with a failure image, a
 * score caption, a digit-image score and a restart button whose clicks go to FailRetryListener.
 * The constructor lays out every child once. show() then writes the score stored in the game's
 * user data under "score" and re-centres the label. The other lifecycle overrides are empty.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.framewrok.core.VDialog;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;

public class FailDialog extends VDialog {
    private NumberImage scorelabel;

    public FailDialog(final VGame game) {
        super(game);

        //背景框大小
        this.setSize(335, 256);
        // Align.center makes the given point the panel's centre rather than its lower-left corner.
        this.setPosition(game.width / 2, game.height / 2, Align.center);

        //失败提示
        game.getImage(Assets.GameImages.failed)
                .setPosition(getWidth() / 2, getHeight() * 0.9f, Align.center)
                .addTo(this);
        //your score:(文本)
        game.getImage(Assets.GameImages.yourScore)
                .setPosition(getWidth() / 2, getHeight() * 0.7f, Align.center)
                .disableTouch()
                .addTo(this);
        //得分（数字)
        scorelabel = new NumberImage(game.getTextureRegion(Assets.GameImages.winNumber));
        scorelabel.setOrigin(Align.center);
        scorelabel.setPosition(getWidth() / 2, getHeight() * 0.58f, Align.center);
        addActor(scorelabel);

        //重试按钮
        game.getImage(Assets.GameImages.btnRestart)
                .setPosition(getWidth() / 2, getHeight() * 0.25f, Align.center)
                .addListener(new FailRetryListener(this, game))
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
    public void show() {
        // The value under "score" is cast to int, so it must be a non-null integer when show()
        // runs.
        scorelabel.setNumber((int) game.getUserData("score"));
        scorelabel.setOrigin(Align.center);
        scorelabel.setPosition(getWidth() / 2, getHeight() * 0.5f, Align.center);
    }

    @Override
    public void init() {
    }

    @Override
    public void start() {
    }
}
