package com.bratetra.framewrok.core;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;

/**
 * Hands the BACK key to the current screen's back().
 */
class BackKeyListener extends InputAdapter {
	final VGame game;

	BackKeyListener(VGame game) {
		this.game = game;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning true stops BACK at this listener; every other key goes on to the stage.
		if (keycode == Input.Keys.BACK) {
			game.getCurrentScreen().back();
			return true;
		}
		return false;
	}
}
