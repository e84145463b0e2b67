/*
 * Builds the level select screen: pages of 16 level badges in a 4 by 4 grid inside a snapping
 * scroll pane, with a row of page dots below and a title above. init() reads each level's score
 * from LevelProgress, records the highest unlocked level and opens on its page. LevelItemListener
 * starts a level on click. LevelPageListener moves the highlighted dot and shakes the title when
 * the page changes. Both listeners work through the shared curPage and tips fields.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.BaseScreen;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.actors.LevelBadge;
import com.bratetra.hp.fruits.actors.SnapScrollPane;
import com.bratetra.hp.fruits.core.LevelProgress;

public class GameLevels extends BaseScreen {
    /**
     * Index of the page shown; LevelPageListener reads it to un-highlight the old dot before
     * overwriting it.
     */
    int curPage = 0;

    /**
     * Indexed directly by level number, so slot 0 stays empty. Only levels up to levelCount / 16 *
     * 16 get a badge.
     */
    private LevelBadge[] lvItems = new LevelBadge[LevelProgress.levelCount + 1];
    private int maxUnlockLv = 0;
    private int levelsPerPage = 16;
    Image[] tips;

    public LevelBadge getLvItemByLv(int lv) {
        return lvItems[lv];
    }

    public GameLevels(VGame game) {
        super(game);
    }

    @Override
    public void changing(float width, float height) {

    }

    /**
     * Clearing first keeps a quick run of page changes from stacking shakes. One shake is 3 rounds
     * of four 0.1 s turns, 1.2 s in all.
     */
    final void shakeTitle(Actor actor) {
        actor.clearActions();

        actor.addAction(
                Actions.repeat(3,
                        Actions.sequence(Actions.rotateTo(-3, 0.1F), Actions.rotateTo(0, 0.1F), Actions.rotateTo(3, 0.1F), Actions.rotateTo(0, 0.1F))));
    }

    @Override
    public void init() {
        setBackground(Assets.MenuImages.mainBg);

        game.setUserData("GameLevels", this);

        tips = new Image[LevelProgress.levelCount / levelsPerPage];

        Image levelTitle = game.getImage(Assets.GameImages.levelTitle)
                .setPosition(this.getWidth() / 2, getCutAndHeight() + 20, Align.top)
                .setOrigin(Align.top)
                .disableTouch()
                .show();

        SnapScrollPane scrollPane = new SnapScrollPane();
        scrollPane.setSpacing(0);
        scrollPane.setFlingTime(0.1F);

        Table topLv = null;

        // levelCount / levelsPerPage is integer division, so a partial last page is not built.
        for (int page = 0; page < LevelProgress.levelCount / levelsPerPage; page++) {
            topLv = new Table();

            for (int i = 1; i <= this.levelsPerPage; i++) {
                // Levels number from 1; for example page 1 with i = 3 gives 1 * 16 + 3 = 19.
                int currentLv = page * this.levelsPerPage + i;

                if (currentLv == 1) {
                    // Level 1 is unlocked every time the list is built.
                    LevelProgress.instance.unlockLevel(1);
                }

                int score = LevelProgress.instance.getLevelScore(currentLv);

                LevelBadge item = new LevelBadge(game, score, currentLv);

                lvItems[currentLv] = item;

                // -1 表示未解锁
                if (score != -1) {
                    // Levels are visited in ascending order, so this ends as the highest unlocked
                    // level.
                    this.maxUnlockLv = currentLv;
                }

                item.addListener(new LevelItemListener(this, item));

                // Every fourth badge ends a row. The other three get 15 px of extra right padding
                // on top of the 20 px pad.
                Cell cell = topLv.add(item).pad(20.0F);

                // 每行4个
                if (i % 4 == 0) {
                    topLv.row();
                } else {
                    cell.padRight(15.0F);
                }
            }

            // Equal side padding centres the grid in a page one screen wide: a width of 480 and a
            // grid of 400 give 40 on each side.
            float hgap = (this.getWidth() - topLv.getPrefWidth()) / 2.0F;
            topLv.padLeft(hgap).padRight(hgap);

            topLv.setPosition(this.getWidth() / 2, this.getHeight() / 2, Align.center);
            scrollPane.addItem(topLv);
        }
        scrollPane.pack();

        // Opens on the page holding the highest unlocked level; e.g. level 20 gives page 1 and
        // level 16 page 0.
        this.curPage = (this.maxUnlockLv - 1) / this.levelsPerPage;
        // If maxUnlockLv is still 0, (0 - 1) / 16 truncates to 0, so the first page is shown.
        scrollPane.scrollToIndex(this.curPage);

        Table tipRow = new Table();
        tipRow.defaults().space(15);

        for (int page = 0; page < tips.length; page++) {
            String tipName = page == curPage ? Assets.GameImages.tip2 : Assets.GameImages.tip1;
            Image image = game.getImage(tipName).build();
            tips[page] = image;

            tipRow.add(image);
        }

        tipRow.pack();

        tipRow.setPosition(this.getWidth() / 2, this.getHeight() * 0.1F, Align.bottom);
        this.addActor(tipRow);

        // Set only after tips is filled, since the listener indexes it.
        scrollPane.setListener(new LevelPageListener(this, levelTitle));

        Table levelPanel = new Table();
        levelPanel.add(scrollPane).expand().fill();

        // The height comes from the last page built, so at least one page (a levelCount of 16 or
        // more) is needed, or topLv is null here.
        levelPanel.setSize(this.getWidth(), topLv.getPrefHeight());

        levelPanel.setPosition(this.getWidth() / 2, this.getHeight() / 2, Align.center);

        this.addActor(levelPanel);
    }

    @Override
    public void back() {
        game.setScreen(GameMenu.class);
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
