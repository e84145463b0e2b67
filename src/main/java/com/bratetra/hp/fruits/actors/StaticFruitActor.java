package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.core.LevelAssets;

public class StaticFruitActor extends FruitsActor {

	public StaticFruitActor(VGame game, int type) {
		super(game, type);
	}

	@Override
	public void select() {
	}

	@Override
	public void deselect() {
	}

	@Override
	public boolean canLinkWith(FruitsActor o) {
		return false;
	}

	@Override
	public void unlock() {
	}

	@Override
	public void destroy(Runnable completed, Runnable callback) {
		if (state != STATE.DESTORY) {
			state = STATE.DESTORY;
			LevelAssets.increment(type);
			clearActions();
			// Unlike other fruits, runs only the callback and never a completed action.
			this.addAction(Actions.sequence(
					Actions.moveBy(10f, 400f, 1f),
					Actions.run(callback)));
		}
	}

}
