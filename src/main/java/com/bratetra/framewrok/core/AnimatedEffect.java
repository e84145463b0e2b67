/*
 * Plays a sprite sheet as an animation. The sheet is cut into equal frames in row-major order, and
 * the actor draws the frame that matches its elapsed time. act() advances that time only after
 * play(), which resets it to zero. With a positive play count, act() removes the actor once that
 * many full cycles have passed; with zero it loops forever.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Plays the frames of a sheet cut into columns x rows; with a play count set it removes itself
 * after that many plays, otherwise it loops.
 */
public class AnimatedEffect extends Actor {
	private final Animation<TextureRegion> animation;
	private float time;
	private boolean playing;
	private int playCount;

	public AnimatedEffect(TextureRegion sheet, int columns, int rows) {
		Array<TextureRegion> frames = new Array<TextureRegion>();
		// Each frame's size is the sheet's size divided by the grid. For example, a 400-pixel-wide
		// sheet with 4 columns gives 100-pixel frames, and the rows are appended top to bottom.
		for (TextureRegion[] row : sheet.split(sheet.getRegionWidth() / columns, sheet.getRegionHeight() / rows)) {
			frames.addAll(row);
		}
		animation = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
		setSize(frames.first().getRegionWidth(), frames.first().getRegionHeight());
	}

	public void setFrameDuration(float duration) {
		animation.setFrameDuration(duration);
	}

	public void setPlayCount(int count) {
		playCount = count;
	}

	public void play() {
		time = 0;
		playing = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (playing) {
			time += delta;
			// The limit is one cycle times the count: 4 frames at 0.2 s give 0.8 s, so a count of
			// 2 removes the actor once time reaches 1.6.
			if (playCount > 0 && time >= animation.getAnimationDuration() * playCount) {
				remove();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// LOOP mode wraps the time, so any elapsed time maps to a frame. Before play() the time is
		// 0, so the first frame is drawn.
		batch.draw(animation.getKeyFrame(time), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
