/*
 * Sets up the fruit game on the framework's VGame: the constructor fixes a 480 by 800 game size, a
 * frame rate of 30 and English, and init registers two fonts, font1 at size 40 and font2 at size
 * 20, then sets the loading and start screens.
 */
package com.bratetra.hp.fruits;

import com.bratetra.framewrok.core.GameContext;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.framewrok.core.font.FontLoader;
import com.bratetra.framewrok.core.font.FontParameter;
import com.bratetra.hp.fruits.screens.GameLoading;
import com.bratetra.hp.fruits.screens.GameMenu;

public class FruitGame extends VGame {

    public static FruitGame instance;

    public FruitGame(GameContext gameContext) {
        super(gameContext);
        setGameSize(480,800);
        setFrameRate(30);
        // instance is assigned in the constructor, so it stays null until a FruitGame is built,
        // and a second construction replaces the first.
        instance=this;
        setLanguage(Languages.en);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        addFont("font1", new FontLoader(this, new FontParameter(40)));
        addFont("font2", new FontLoader(this, new FontParameter(20)));
        setLoadingScreen(GameLoading.class);
        setStartScreen(GameMenu.class);
    }
}
