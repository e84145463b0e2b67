package com.bratetra.framewrok.core;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Throws the actor from where it stands: it moves at speedX, starts up at speedY and falls with
 * gravity until the duration ends.
 */
public class ParabolaAction extends TemporalAction {
	private final float speedX;
	private final float gravity;
	private final float speedY;
	private float startX, startY;

	public ParabolaAction(float speedX, float gravity, float speedY, float duration) {
		super(duration);
		this.speedX = speedX;
		this.gravity = gravity;
		this.speedY = speedY;
	}

	@Override
	protected void begin() {
		// The start is read on the first act, so the throw starts from where the actor is then,
		// not where it was when the action was built.
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float percent) {
		float time = percent * getDuration();
		// From 10,20 with speeds 100 and 40 and gravity 50, time 0.5 gives 60, 33.75.
		target.setPosition(startX + speedX * time, startY + speedY * time - gravity * time * time / 2);
	}
}
