/*
 * The countdown step installed by start, with the same body as the first tick's: decrement,
 * relabel, finish at zero.
 */
package com.bratetra.hp.fruits.items;

class ResumeCountdownTask implements Runnable {
	final TimedItem owner;

	ResumeCountdownTask(TimedItem parent) {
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
