package com.bratetra.framewrok.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * A screen: a stage whose world is the game size, stretched over the window.
 */
public abstract class BaseScreen extends Stage {

	public VGame game;

	/**
	 * A null game is set later by VGame, before the screen is used.
	 */
	public BaseScreen(VGame game) {
		// World size stays 0 by 0 until setGame gives it the game size.
		super(new StretchViewport(0, 0));
		if (game != null) {
			setGame(game);
		}
	}

	void setGame(VGame game) {
		this.game = game;
		getViewport().setWorldSize(game.width, game.height);
		// Centring the camera puts world 0,0 at the bottom-left of the window.
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}

	/**
	 * The height that the screen's content may use.
	 */
	public float getCutAndHeight() {
		return getHeight();
	}

	/**
	 * Puts a full-screen image of the file behind everything else.
	 */
	public void setBackground(String path) {
		// Needs game set. The image takes the stage size, and toBack makes it the root's first
		// child.
		Image background = game.getImage(path).build();
		background.setSize(getWidth(), getHeight());
		addActor(background);
		background.toBack();
	}

	public String getName() {
		return getClass().getName();
	}

	public abstract void init();

	public abstract void reStart();

	public abstract void back();

	public abstract void pause();

	public abstract void resume();

	public abstract void changing(float width, float height);
}
