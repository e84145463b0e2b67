/*
 * Draws a loading bar with ShapeRenderer, then the stage's own actors on top. The bar has a black
 * background, a light-gray rounded track, a dark-gray inner track inset by a small edge, and an
 * orange-to-yellow fill whose width is the inner width times progress. act takes progress in place
 * of the frame delta. init must run before draw, because it creates the renderer and sets the
 * colours. All geometry is given as fractions of game.width and unitHeight.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class ProgressScreen extends BaseScreen {

	private ShapeRenderer shapeRenderer;
	private Color innerStartColor, innerEndColor, outerStartColor, outerEndColor, fillStartColor, fillEndColor;
	private float progress;
	/**
	 * Set to game.height in init. Every vertical position and thickness is a fraction of it.
	 */
	private float unitHeight;
	private void drawTrack() {
		shapeRenderer.setColor(Color.BLACK);
		shapeRenderer.rect(0, 0, getWidth(), getHeight());
		shapeRenderer.setColor(Color.WHITE);
		// The track runs from 10% to 90% of the width at 30% of unitHeight and is 2.5% thick. With
		// an 800 by 480 game it starts at x 80 with width 640, at y 144 with height 12.
		shapeRenderer.rect(game.width * 0.1f, unitHeight * 0.30f, game.width * 0.8f, unitHeight * 0.025f, outerStartColor, outerEndColor, outerEndColor, outerStartColor);
		shapeRenderer.setColor(outerEndColor);
		// Half circles of radius half the thickness (6 in that example) round off the ends at
		// mid-height. Starting at 270 degrees and sweeping 180 counterclockwise bulges right;
		// starting at 90 bulges left.
		shapeRenderer.arc(game.width * 0.9f, unitHeight * (0.30f + 0.025f * 0.5f), unitHeight * 0.025f * 0.5f, 270, 180);
		shapeRenderer.setColor(outerStartColor);
		shapeRenderer.arc(game.width * 0.1f, unitHeight * (0.30f + 0.025f * 0.5f), unitHeight * 0.025f * 0.5f, 90, 180);
	}

	private void drawInnerTrack() {
		// The inset is 0.4% of unitHeight (1.92 at 480). It shrinks the rectangle on every side
		// and the cap radius by the same amount.
		float innerEdge = unitHeight * 0.004f;
		
		shapeRenderer.rect(
				game.width * 0.1f + innerEdge, 
				unitHeight * 0.30f + innerEdge,
				game.width * 0.8f - innerEdge * 2, 
				unitHeight * 0.025f - innerEdge * 2, 
				innerStartColor, innerEndColor, innerEndColor, innerStartColor);
		
		shapeRenderer.setColor(innerEndColor);
		shapeRenderer.arc(game.width * 0.9f - innerEdge, unitHeight * (0.30f + 0.025f * 0.5f), unitHeight * 0.025f * 0.5f - innerEdge, 270, 180);
		shapeRenderer.setColor(innerStartColor);
		shapeRenderer.arc(game.width * 0.1f + innerEdge, unitHeight * (0.30f + 0.025f * 0.5f), unitHeight * 0.025f * 0.5f - innerEdge, 90, 180);
	}
	private void drawFill() {
		float innerEdge = unitHeight * 0.004f;
		
		// Vertex colours run start, end, end, start, so the gradient goes from start on the left
		// to end on the right.
		shapeRenderer.rect(
				game.width * 0.1f + innerEdge, 
				unitHeight * 0.30f + innerEdge,
				(game.width * 0.8f - innerEdge * 2) * progress, 
				unitHeight * 0.025f - innerEdge * 2, 
				fillStartColor, fillEndColor, fillEndColor, fillStartColor);
		
		shapeRenderer.setColor(fillEndColor);
		// The right cap follows the end of the fill, so at progress 0 both caps sit on the left
		// edge of the inner track.
		shapeRenderer.arc(game.width * 0.1f + innerEdge + (game.width * 0.8f - innerEdge * 2) * progress, unitHeight * (0.30f + 0.025f * 0.5f), unitHeight * 0.025f * 0.5f - innerEdge, 270, 180);
		shapeRenderer.setColor(fillStartColor);
		shapeRenderer.arc(game.width * 0.1f + innerEdge, unitHeight * (0.30f + 0.025f * 0.5f), unitHeight * 0.025f * 0.5f - innerEdge, 90, 180);
	}
	@Override
	public void act(float delta) {
		// VGame passes the loading progress, 0 to 1, in place of the frame delta; the stage's actors
		// still act on the frame time.
		progress = delta;
		super.act(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void draw() {
		
		// Uses the batch's matrices so the bar is drawn in the same coordinates as the stage's
		// actors.
		shapeRenderer.setProjectionMatrix(getBatch().getProjectionMatrix());
		shapeRenderer.setTransformMatrix(getBatch().getTransformMatrix());
		
		// Each layer paints over the one before. Calling super.draw after end() puts the actors
		// above the bar.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		drawTrack();
		drawInnerTrack();
		drawFill();

		shapeRenderer.end();

		super.draw();
	}

	@Override
	public void reStart() {

	}

	@Override
	public void init() {
		shapeRenderer = new ShapeRenderer();
		unitHeight = game.height;
		// Start and end are the same colour here, so those gradient calls draw a flat colour.
		outerStartColor = outerEndColor = Color.LIGHT_GRAY;
		innerStartColor = innerEndColor = Color.DARK_GRAY;
		fillStartColor = Color.ORANGE;
		fillEndColor = Color.YELLOW;
	}

	@Override
	public void back() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void changing(float width, float height) {

	}

	/**
	 * init and the draw methods read game.width and game.height, so game must be non-null before
	 * they run.
	 */
	protected ProgressScreen() {
		super(null);
	}
}
