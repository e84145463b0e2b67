/*
 * Carries the arguments of one animateImage call and, when run, repeats that call one level lower
 * with the same start, target and callback, so each circle image starts the next until level 0
 * ends the chain.
 */
package com.bratetra.hp.fruits.core;

import com.bratetra.hp.fruits.screens.PlayGame;

class ChainEffectRunnable implements Runnable {
	private final PlayGame game;
	private final float fromx;
	private final float fromy;
	private final float tox;
	private final float toy;
	private final int level;
	private final Runnable callback;

	ChainEffectRunnable(PlayGame game, float fromx, float fromy, float tox, float toy, int level, Runnable callback) {
		super();
		this.game = game;
		this.fromx = fromx;
		this.fromy = fromy;
		this.tox = tox;
		this.toy = toy;
		this.level = level;
		this.callback = callback;
	}

	@Override
	public void run() {
		BonusEffects.animateImage(this.game, this.fromx, this.fromy, this.tox, this.toy, this.level-1, this.callback);
	}
}
