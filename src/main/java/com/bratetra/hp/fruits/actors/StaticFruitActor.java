/*
 * Fruit that ignores selection and unlocking and never links. When destroyed it counts once toward
 * LevelAssets, then moves up 400 and right 10 over one second before its finish callback.
 */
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
	public void destroy(Runnable onStart, Runnable onFinish) {
		if (state != STATE.DESTORY) {
			state = STATE.DESTORY;
			LevelAssets.increment(type);
			clearActions();
			// Unlike other fruits, runs only onFinish and never onStart.
			this.addAction(Actions.sequence(
					Actions.moveBy(10f, 400f, 1f),
					Actions.run(onFinish)));
		}
	}

}
