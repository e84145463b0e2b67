/*
 * Runs once a chain has been cleared. It resets the per-fruit score to 10 and rewards long chains.
 * It clears the special effect of a marked last pick, schedules the drop, and moves the guide
 * forward.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.core.BonusEffects;

class ClearSelectionTask implements Runnable {
    final PlayGame game;
    private final int comboCount;

    ClearSelectionTask(PlayGame game, int comboCount) {
        this.game = game;
        this.comboCount = comboCount;
    }

    @Override
    public void run() {
        game.oneScore = 10;

        // A long enough chain earns a prop
        if (comboCount > 6) {
            game.game.playSound(Assets.SoundFiles.cheer);
            game.givePropToFruit();
        }
        if (game.lastedSelectedFruit.marked) {
            // EmptyCallback is used because the drop is scheduled separately on the next line.
            BonusEffects.clearSpecial(game.lastedSelectedFruit, game.fruitsState, game, new EmptyCallback(this));
        }
        // A marked fruit gets a 0.5 s delay so its special clear can play first. The field is only
        // nulled on the next line, after this read.
        game.addAction(Actions.delay(game.lastedSelectedFruit.marked ? 0.5f : 0, Actions.run(new DropFruitsTask(this))));
        game.lastedSelectedFruit = null;

        if (game.isGuide) {
            ++game.guide_index;
            game.showGuide();
        }
    }
}
