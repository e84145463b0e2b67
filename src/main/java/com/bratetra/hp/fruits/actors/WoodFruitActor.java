package com.bratetra.hp.fruits.actors;

import com.bratetra.framewrok.core.VGame;

/**
 * A wood block (type 12, level/wood.png): it is never selected or linked, and breaks when a fruit
 * beside it is cleared.
 */
public class WoodFruitActor extends FruitsActor {

	public WoodFruitActor(VGame game, int type) {
		super(game, type);
	}

	/**
	 * Empty, so a tap never marks a wood block.
	 */
	@Override
	public void select() {
	}

	@Override
	public void deselect() {
	}

	@Override
	public boolean canLinkWith(FruitsActor o) {
		// A wood block never joins a link, whatever the other fruit is.
		return false;
	}

}
