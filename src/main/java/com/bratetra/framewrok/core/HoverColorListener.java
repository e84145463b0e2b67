package com.bratetra.framewrok.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Sets the actor it listens on to one colour while pressed and back to another on release.
 */
class HoverColorListener extends InputListener {
	private final Color activeColor;
	private final Color idleColor;

	HoverColorListener(Color activeColor, Color idleColor) {
		this.activeColor = activeColor;
		this.idleColor = idleColor;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		event.getListenerActor().setColor(activeColor);
		// Returning true claims the touch, which is required for touchUp to reach this listener.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		event.getListenerActor().setColor(idleColor);
	}
}
