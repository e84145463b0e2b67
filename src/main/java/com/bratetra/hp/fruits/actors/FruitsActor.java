/*
 * Board fruit holding a type, a grid cell, a selection state, a lock count and three bonus flags,
 * drawn as a base texture with stacked overlays. setStage caches the PlayGame stage, and each act
 * call checks that screen's last selected fruit to decide whether this fruit is highlighted as
 * within reach of its bonus. select, deselect and destroy move the state and run scale actions.
 * act reads the cached screen with no null check, so the fruit must be on a PlayGame stage before
 * it acts.
 */
package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.AnimatedEffect;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets.GameImages;
import com.bratetra.hp.fruits.Assets.LevelFiles;
import com.bratetra.hp.fruits.core.LevelAssets;
import com.bratetra.hp.fruits.screens.PlayGame;

public class FruitsActor extends Actor {
	/**
	 * Degrees for the spinning overlays. It grows by 2 on every act call and is never wrapped, so
	 * the spin speed follows the frame rate.
	 */
	float angle = 0;

	public enum STATE {
		NOSELECTED, SELECTED, DESTORY;
	}

	public STATE state = STATE.NOSELECTED;
	protected TextureRegion texture;
	private VGame game;
	private TextureRegion columnOverlay;
	private TextureRegion rowOverlay;
	private TextureRegion adjacentOverlay;
	private TextureRegion highlightOverlay;
	private TextureRegion differentTypeOverlay;
	private TextureRegion lockedOverlay;

	private int gridX = 0;
	private int gridY = 0;

	private PlayGame playScreen;

	public FruitsActor(VGame game, int type) {
		this.game = game;
		this.type = type;
		texture = LevelAssets.getLevelTexture(type, game);
		columnOverlay = game.getTextureRegion(GameImages.propVertical);
		rowOverlay = game.getTextureRegion(GameImages.propHorizontal);
		adjacentOverlay = game.getTextureRegion(GameImages.propAround);
		highlightOverlay = game.getTextureRegion(GameImages.fruitSelected);
		differentTypeOverlay = game.getTextureRegion(GameImages.boxShadow);
		lockedOverlay = game.getTextureRegion(LevelFiles.frozen);
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		setOrigin(Align.center);
	}

	/**
	 * Sets one flag and clears none, so a fruit that already had one can end up holding two.
	 */
	public void randomizeFlag() {
		// MathUtils.random(2) returns 0, 1 or 2, so each flag is as likely.
		int which = MathUtils.random(2);
		switch (which) {
		case 0:
			sameColumn = true;
			break;
		case 1:
			sameRow = true;
			break;
		case 2:
			adjacent = true;
			break;
		}
		marked = true;
	}

	public void setType(int newType) {
		clearFlags();
		type = newType;
		state = STATE.NOSELECTED;
		lockCount = 0;
		texture = LevelAssets.getLevelTexture(type, game);
		setSize(texture.getRegionWidth(), texture.getRegionHeight());
		setOrigin(Align.center);
		setScale(1);
	}

	public void setGridPosition(int x, int y) {
		gridX = x;
		gridY = y;
	}

	/**
	 * Flags are merged by OR, but marked is overwritten: a marked fruit copying from an unmarked
	 * one ends up unmarked with its flags kept.
	 */
	public void copyFlagsFrom(FruitsActor other) {
		sameColumn |= other.sameColumn;
		sameRow |= other.sameRow;
		adjacent |= other.adjacent;
		marked = other.marked;
	}

	public void destroy(Runnable onStart, Runnable onFinish) {
		// The guard stops one fruit from being counted twice. onStart runs as the 0.1 s shrink to
		// 0.3 begins, and onFinish runs after the shrink ends.
		if (state != STATE.DESTORY) {
			state = STATE.DESTORY;
			LevelAssets.increment(type);
			clearActions();
			addAction(Actions.sequence(Actions.parallel(
					Actions.scaleTo(0.3f, 0.3f, 0.1f),
					Actions.run(onStart)),
					Actions.run(onFinish)));
		}
	}

	/**
	 * Highlights this fruit when the last selected fruit is marked, is another fruit and reaches
	 * here: same gridX with sameColumn, same gridY with sameRow, or at most one cell off each way
	 * with adjacent. A selected adjacent fruit at (2,3) highlights (3,4) but not (4,3).
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		angle += 2;

		boolean shouldHighlight = playScreen.lastedSelectedFruit != null
				&& playScreen.lastedSelectedFruit.marked
				&& !playScreen.lastedSelectedFruit.equals(this)
				&& ((playScreen.lastedSelectedFruit.sameColumn && playScreen.lastedSelectedFruit.gridX == gridX)
						|| (playScreen.lastedSelectedFruit.sameRow && playScreen.lastedSelectedFruit.gridY == gridY) || (playScreen.lastedSelectedFruit.adjacent
						&& Math.abs(playScreen.lastedSelectedFruit.gridX - gridX) <= 1 && Math
							.abs(playScreen.lastedSelectedFruit.gridY - gridY) <= 1));

		highlighted = shouldHighlight;

	}

	public void clearFlags() {
		marked = false;
		adjacent = false;
		sameRow = false;
		sameColumn = false;
	}

	public boolean marked = false;
	public boolean adjacent = false;
	public boolean sameRow = false;
	public boolean sameColumn = false;
	public boolean highlighted = false;
	public int lockCount = 0;
	public int type;

	/**
	 * True only for another unlocked fruit of the same type in the 3x3 block around this one, so
	 * (1,1) links with (2,2) but not with (3,1).
	 */
	public boolean canLinkWith(FruitsActor o) {
		if (equals(o)) {
			return false;
		}
		if (o.isLocked()) {
			return false;
		}
		if (type != o.type) {
			return false;
		}
		if (Math.abs(getGridX() - o.getGridX()) > 1
				|| Math.abs(getGridY() - o.getGridY()) > 1) {
			return false;
		}
		return true;
	}

	public void deselect() {
		if (state != STATE.NOSELECTED) {
			state = STATE.NOSELECTED;
			texture = this.game.getTextureRegion("level/fruits" + type + "_0.png");
			clearActions();
			setScale(1);
		}

	}

	/**
	 * Only the call that brings lockCount to exactly zero counts through LevelAssets.increment(8).
	 * The effect plays once at the fruit's centre and is added to the parent, which must exist.
	 */
	public void unlock() {
		lockCount--;
		if (lockCount == 0) {
			LevelAssets.increment(8);
		}

		AnimatedEffect s = new AnimatedEffect(
				game.getTextureRegion(GameImages.frozenAni), 3, 1);
		s.play();
		s.setFrameDuration(0.1f);
		s.setPosition(getX(Align.center), getY(Align.center), Align.center);
		s.setPlayCount(1);
		getParent().addActor(s);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Layers go in this order: base texture, a shade when the last selected fruit has another
		// type, the highlight, the flag overlays, then the frozen overlay on top.
		super.draw(batch, parentAlpha);
		if (texture != null) {
			batch.draw(texture, getX(), getY(), getOriginX(),
					getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
		if (playScreen != null && playScreen.lastedSelectedFruit != null
				&& playScreen.lastedSelectedFruit.type != type) {
			batch.draw(differentTypeOverlay, getX(), getY(),
					getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
		if (highlighted) {
			batch.draw(highlightOverlay, getX(), getY(),
					getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), angle);
		}

		float centerX = getX(Align.center);
		float centerY = getY(Align.center);

		// Flag overlays keep their own region size and are centred on the fruit, so they can spill
		// past its bounds.
		if (sameColumn) {
			int overlayWidth = columnOverlay.getRegionWidth();
			int overlayHeight = columnOverlay.getRegionHeight();
			batch.draw(columnOverlay, centerX - overlayWidth / 2, centerY
					- overlayHeight / 2, getOriginX(), getOriginY(),
					overlayWidth, overlayHeight, getScaleX(), getScaleY(),
					getRotation());
		}
		if (sameRow) {
			int overlayWidth = rowOverlay.getRegionWidth();
			int overlayHeight = rowOverlay.getRegionHeight();
			batch.draw(rowOverlay, centerX - overlayWidth / 2, centerY
					- overlayHeight / 2, getOriginX(), getOriginY(),
					overlayWidth, overlayHeight, getScaleX(), getScaleY(),
					getRotation());
		}
		if (adjacent) {
			int overlayWidth = adjacentOverlay.getRegionWidth();
			int overlayHeight = adjacentOverlay.getRegionHeight();
			// Spins about its own centre.
			batch.draw(adjacentOverlay, centerX - overlayWidth / 2, centerY
					- overlayHeight / 2, overlayWidth / 2f, overlayHeight / 2f,
					overlayWidth, overlayHeight, getScaleX(), getScaleY(),
					angle);
		}

		if (isLocked()) {
			batch.draw(lockedOverlay, getX(), getY(), getOriginX(), getOriginY(),
					getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
		}

	}

	/**
	 * Pulses between 1.1 and 0.9 scale, 0.4 s each way, until deselect, destroy or another
	 * clearActions call ends it.
	 */
	public void select() {
		if (state != STATE.SELECTED) {
			state = STATE.SELECTED;
			texture = game.getTextureRegion("level/fruits" + type + "_1.png");
			clearActions();
			addAction(Actions.forever(Actions.sequence(
					Actions.scaleTo(1.1f, 1.1f, 0.4f, Interpolation.bounceIn),
					Actions.scaleTo(0.9f, 0.9f, 0.4f, Interpolation.bounceOut))));
		}
	}

	public boolean isLocked() {
		return lockCount > 0;
	}

	public int getGridX() {
		return gridX;
	}

	public int getGridY() {
		return gridY;
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		// Only a PlayGame stage is cached; another stage, or null on removal, keeps the earlier
		// reference.
		if (stage instanceof PlayGame) {
			playScreen = (PlayGame) stage;
		}
	}

}
