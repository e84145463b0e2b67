/*
 * Runs when a circle reaches its target: only the level 1 circle, the last one started, fires the
 * callback, and every circle removes itself.
 */
package com.bratetra.hp.fruits.core;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

class EffectFinisher implements Runnable {
	private final int level;
	private final Runnable callback;
	private final Image img;

	EffectFinisher(int level, Runnable callback, Image img) {
		super();
		this.level = level;
		this.callback = callback;
		this.img = img;
	}

	@Override
	public void run() {
		if(level==1){
			this.callback.run();
		}
		this.img.remove();
	}
}
