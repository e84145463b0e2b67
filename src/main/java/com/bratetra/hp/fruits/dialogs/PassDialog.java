/*
 * Shows the level-complete screen: a full-size panel with a completion image, three star images, a
 * score label, and menu and next buttons wired to PassMenuListener and PassNextListener. The
 * constructor lays everything out with every star gray. show() reads "cur_state" and "score" from
 * the game's user data, lights that many stars, writes the score and replays a grow-in animation
 * on both buttons. The other lifecycle overrides are empty.
 */
package com.bratetra.hp.fruits.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.framewrok.core.VDialog;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;

public class PassDialog extends VDialog {
    /**
     * Stars from left to right; show() swaps each one's drawable between gray and lit rather than
     * creating new images.
     */
    private Image star1;
    private Image star2;
    private Image star3;
    private NumberImage scorelabel;
    /**
     * Kept as fields so show() can shrink and re-grow them each time.
     */
    private Image btn_menu;
    private Image btn_next;

    public PassDialog(final VGame game) {
        super(game);

        // 初始化背景
        this.setSize(game.width, game.height);
        // 晋级提示
        game.getImage(Assets.GameImages.completed)
                .setPosition(getWidth() / 2, getHeight() / 2 + 150, Align.center)
                .disableTouch()
                .addTo(this);

        // The side stars sit 80 px either side of centre and 22 px lower than the middle one (45
        // against 67 above centre). Their origin is set to the centre so the 30 degree tilt turns
        // them in place.
        star1 = game.getImage(Assets.GameImages.starGray)
                .setPosition(getWidth() / 2 - 80, getHeight() / 2 + 45, Align.center)
                .setOrigin(Align.center)
                .disableTouch()
                .addTo(this);
        star1.setRotation(-30);

        star2 = game.getImage(Assets.GameImages.starGray)
                .setPosition(getWidth() / 2, getHeight() / 2 + 67, Align.center)
                .disableTouch()
                .addTo(this);

        star3 = game.getImage(Assets.GameImages.starGray)
                .setPosition(getWidth() / 2 + 80, getHeight() / 2 + 45, Align.center)
                .setOrigin(Align.center)
                .disableTouch()
                .addTo(this);
        star3.setRotation(30);

        // 得分提示
        game.getImage(Assets.GameImages.yourScore)
                .setPosition(getWidth() / 2, 370, Align.center)
                .disableTouch()
                .addTo(this);

        // 分数
        scorelabel = new NumberImage(game.getTextureRegion(Assets.GameImages.winNumber));
        // Placed here for the first layout; show() re-centres it at the same point after the
        // digits change.
        scorelabel.setOrigin(Align.center);
        scorelabel.setPosition(getWidth() / 2, 330, Align.center);
        addActor(scorelabel);

        // 菜单按钮
        btn_menu = game.getImage(Assets.GameImages.btnMenu)
                .setPosition(getWidth() / 2 - 100, 250, Align.center)
                .setOrigin(Align.center)
                .addListener(new PassMenuListener(this, game))
                .addClickEffect()
                .addTo(this);

        // 下一关按钮
        btn_next = game.getImage(Assets.GameImages.btnNext)
                .setPosition(getWidth() / 2 + 100, 250, Align.center)
                .setOrigin(Align.center)
                .addListener(new PassNextListener(this, game))
                .addClickEffect()
                .addTo(this);
    }

    @Override
    public void show() {

        final int state = (int) game.getUserData("cur_state");
        final int score = (int) game.getUserData("score");

        scorelabel.setNumber(score);
        scorelabel.setOrigin(Align.center);
        scorelabel.setPosition(getWidth() / 2, 330, Align.center);

        // 星星结算
        switch (state) {
            case 0:
                star1.setDrawable(game.getDrawable(Assets.GameImages.starGray));
                star2.setDrawable(game.getDrawable(Assets.GameImages.starGray));
                star3.setDrawable(game.getDrawable(Assets.GameImages.starGray));
                break;
            case 1:
                star1.setDrawable(game.getDrawable(Assets.GameImages.starLight));
                star2.setDrawable(game.getDrawable(Assets.GameImages.starGray));
                star3.setDrawable(game.getDrawable(Assets.GameImages.starGray));
                break;
            case 2:
                star1.setDrawable(game.getDrawable(Assets.GameImages.starLight));
                star2.setDrawable(game.getDrawable(Assets.GameImages.starLight));
                star3.setDrawable(game.getDrawable(Assets.GameImages.starGray));
                break;
            case 3:
                star1.setDrawable(game.getDrawable(Assets.GameImages.starLight));
                star2.setDrawable(game.getDrawable(Assets.GameImages.starLight));
                star3.setDrawable(game.getDrawable(Assets.GameImages.starLight));
                break;
            default:
                break;
        }

        // 初始化按钮
        btn_menu.setScale(0.2f);
        btn_next.setScale(0.2f);

        btn_menu.addAction(
                Actions.scaleTo(1, 1, 0.5f, Interpolation.bounce));
        btn_next.addAction(
                Actions.scaleTo(1, 1, 0.5f, Interpolation.bounce));
    }

    @Override
    public void init() {

    }

    @Override
    public void start() {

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
