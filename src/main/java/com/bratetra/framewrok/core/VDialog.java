package com.bratetra.framewrok.core;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A dialog: built once by VGame, init() runs the first time and show() every time it is shown.
 */
public abstract class VDialog extends Group {

	public VGame game;

	/**
	 * VGame builds dialogs through a public constructor taking VGame, so subclasses must keep one.
	 */
	public VDialog(VGame game) {
		this.game = game;
	}

	public abstract void show();

	public abstract void init();

	public abstract void start();

	public abstract void pause();

	public abstract void reStart();

	public abstract void resume();
}
