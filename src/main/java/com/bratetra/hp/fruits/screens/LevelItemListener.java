/*
 * Starts the clicked level: it stores the badge number under "curLv", switches to PlayGame and
 * requests that level's tiled map.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.actors.LevelBadge;

/**
 * Level badge click: only unlocked badges (stars not -1) respond.
 */
class LevelItemListener extends ClickListener {
    final GameLevels levels;
    private final LevelBadge item;

    LevelItemListener(GameLevels levels, LevelBadge item) {
        this.levels = levels;
        this.item = item;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The base click handling still runs for locked badges; only the sound, level change and
        // map load are skipped. The map path is built from the number, so badge 7 asks for
        // level/lv7.tmx, and that request comes after setScreen.
        if (item.stars != -1) {
            levels.game.playSound(Assets.SoundFiles.effectButton);

            // 设置当前关卡
            levels.game.setUserData("curLv", item.number);

            // 播放界面
            levels.game.setScreen(PlayGame.class);

            // 加载地图
            levels.game.loadAsset(TiledMap.class, "level/lv" + item.number + ".tmx");
        }

        super.clicked(event, x, y);
    }
}
