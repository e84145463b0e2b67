/*
 * Draws a trail of thick white lines, one per stored pair of points, in local coordinates shifted
 * by the actor's position. Segments are pushed and popped at the end like a stack.
 */
package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bratetra.framewrok.core.VGame;

public class TrailDrawer extends Actor {
	private ShapeRenderer renderer;
	private int lineWidth = 15;
	private Array<Vector2[]> segments;
	private VGame game;

	public TrailDrawer(VGame game) {
		this.game = game;
		renderer = new ShapeRenderer();
		renderer.setColor(Color.WHITE);
		renderer.setAutoShapeType(true);
		segments = new Array<Vector2[]>();
	}

	public void removeLastSegment() {
		if( segments.size > 0) {
			segments.removeIndex(segments.size - 1);			
		}
	}

	/**
	 * Only indices 0 and 1 are read, as start and end, so each array needs at least two points.
	 */
	public void addSegment(Vector2[] segment) {
		segments.add(segment);
	}
	public void clearSegments () {
		segments.clear();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The batch is flushed before the shape renderer draws, and ended and begun again after,
		// since both must not draw at once.
		batch.flush();
		// The camera is updated and its matrix passed to the shape renderer, so the lines land in
		// the stage's world coordinates.
		getStage().getCamera().update();
		renderer.setProjectionMatrix(getStage().getCamera().combined);
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		for (Vector2[] p : segments) {
			Vector2 start = p[0];
			Vector2 end = p[1];

			renderer.rectLine(start.x + getX(), start.y + getY(), end.x + getX(), end.y + getY(), lineWidth);
		}
		renderer.end();
		batch.end();
		batch.begin();
	}

	@Override
	public boolean remove() {
		renderer.dispose();
		return super.remove();
	}
}
