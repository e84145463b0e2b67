/*
 * Ticks a TimedItem once: one second off, the label refreshed, and at zero onFinished plus cleared
 * actions.
 */
package com.bratetra.hp.fruits.items;

class CountdownTask implements Runnable {
	final TimedItem owner;

	CountdownTask(TimedItem parent) {
		owner = parent;
	}

	@Override
	public void run() {
		owner.remaining -= 1;
		owner.label.setText(String.valueOf(owner.remaining));
		if (owner.remaining <= 0) {
			owner.callback.onFinished();
			owner.clearActions();
		}
	}
}
