/*
 * Time limit driven by actions. The first tick installs a repeating one-second countdown, pause
 * clears it, and start installs a fresh one unless stop was called. consume trades leftover time
 * for up to five units.
 */
package com.bratetra.hp.fruits.items;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets.GameImages;

public class TimedItem extends Item {

	/**
	 * Seconds left. The countdown tasks in this package read and lower it and also update label.
	 */
	int remaining;
	Label label;
	private boolean started = false;
	private boolean stopped = false;

	public TimedItem(ItemCallback callback, int type) {
		super(callback, type);
	}

	@Override
	public void show(Group overlay, VGame game) {
		game.getImage(GameImages.time).setPosition(90, 155, Align.center)
				.disableTouch().addTo(overlay);
		label = game.createLabel(String.valueOf(remaining))
				.setPosition(100, 120, Align.center).addTo(overlay);
	}

	@Override
	public void setValue(Object r) {
		setRemaining((Integer) r);
	}

	@Override
	public boolean tick() {
		// Reports finished, calling onFinished, whenever remaining is zero or less. The countdown
		// action only advances while this actor acts on a stage.
		boolean finished = true;
		if (!started) {
			addAction(Actions.forever(Actions.sequence(Actions.delay(1, Actions.run(new CountdownTask(this))))));
			started = true;
		}
		if (remaining > 0) {
			finished = false;
		}
		if (finished) {
			callback.onFinished();
		}
		return finished;
	}

	@Override
	public void pause() {
		clearActions();
	}

	@Override
	public void start() {
		// A limit stopped by a win or a fail stays stopped.
		if (stopped) {
			return;
		}
		// A running countdown is replaced, and started is set so that a later tick does not add a
		// second countdown on top of this one.
		clearActions();
		addAction(Actions.forever(Actions.sequence(Actions.delay(1, Actions.run(new ResumeCountdownTask(this))))));
		started = true;
	}

	public void setRemaining(Integer r) {
		remaining = r;
	}

	@Override
	public int consume() {
		// One unit per whole 10 seconds, capped at 5: 37 gives 3 and leaves 7, and 80 gives 5 and
		// leaves 30.
		int consumed = Math.min(5, remaining / 10);
		remaining -= consumed * 10;
		label.setText(String.valueOf(Math.max(0, remaining)));
		
		return consumed >= 0? consumed : 0;
	}

	@Override
	public void stop() {
		stopped = true;
		clearActions();
	}
}
