/*
 * Move limit: each tick takes one move, refreshes the label and calls onFinished once the count
 * reaches zero, unless stop was called. show must run first, since it creates the label.
 */
package com.bratetra.hp.fruits.items;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets.GameImages;

public class CountItem extends Item {
	private Label label;
	public int count;
	public boolean stopped = false;

	public CountItem(ItemCallback callback, int type) {
		super(callback, type);
	}

	@Override
	public void setValue(Object value) {
		setCount((Integer) value);
	}

	@Override
	public int consume() {
		// Takes up to five moves for the caller: count 8 gives 5 and leaves 3, and count 3 gives 3
		// and leaves 0.
		int consumed = (count < 5) ? count : 5;
		count -= consumed;
		label.setText(String.valueOf(Math.max(0, count)));
		return consumed <= 0 ? 0 : consumed;
	}

	@Override
	public boolean tick() {
		boolean finished = false;
		if (!stopped) {
			count -= 1;
			label.setText(String.valueOf(count));
			// Every tick at or below zero reports finished again, so the callback fires each time.
			if (count <= 0) {
				finished = true;
			}
			if (finished) {
				callback.onFinished();
			}
		}
		return finished;
	}

	@Override
	public void show(Group overlay, VGame game) {
		game.getImage(GameImages.moves).setPosition(90, 150, Align.center).disableTouch()
				.addTo(overlay);
		label = game.createLabel(String.valueOf(count))
				.disableTouch().setPosition(100, 120, Align.center)
				.addTo(overlay);
	}

	@Override
	public void pause() {
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
		stopped = true;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

}
