/*
 * Reacts to page snaps in the level list. The old page's dot returns to tip1 and the new one turns
 * to tip2. Then curPage is updated and the title shakes.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.actors.SnapScrollPane;

class LevelPageListener implements SnapScrollPane.IndexListener {
    final GameLevels levels;
    private final Image title;

    LevelPageListener(GameLevels levels, Image title) {
        this.levels = levels;
        this.title = title;
    }

    @Override
    public void onIndexChanged(int index) {
        // The old dot must be read before curPage is overwritten below; index has to be a valid
        // tips slot.
        Image oldTip = levels.tips[levels.curPage];
        Image newTip = levels.tips[index];

        oldTip.setDrawable(levels.game.getDrawable(Assets.GameImages.tip1));
        newTip.setDrawable(levels.game.getDrawable(Assets.GameImages.tip2));

        levels.curPage = index;

        levels.shakeTitle(title);
    }
}
