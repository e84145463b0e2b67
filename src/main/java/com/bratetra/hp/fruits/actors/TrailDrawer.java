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
	private Array<Vector2[]> points;
	private VGame game;

	public TrailDrawer(VGame game) {
		this.game = game;
		renderer = new ShapeRenderer();
		renderer.setColor(Color.WHITE);
		renderer.setAutoShapeType(true);
		points = new Array<Vector2[]>();
	}

	public void removeLastSegment() {
		if( points.size > 0) {
			points.removeIndex(points.size - 1);			
		}
	}

	public void addSegment(Vector2[] segment) {
		points.add(segment);
	}
	public void clearSegments () {
		points.clear();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The batch is flushed before the shape renderer draws, and ended and begun again after,
		// since both must not draw at once.
		batch.flush();
		getStage().getCamera().update();
		renderer.setProjectionMatrix(getStage().getCamera().combined);
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		for (Vector2[] p : points) {
			Vector2 o = p[0];
			Vector2 e = p[1];

			// Segment points are local to the actor, so its position is added.
			renderer.rectLine(o.x + getX(), o.y + getY(), e.x + getX(), e.y + getY(), lineWidth);
		}
		renderer.end();
		batch.end();
		batch.begin();
	}

	@Override
	public boolean remove() {
		// The renderer is disposed on removal, so the drawer is not drawn again after it.
		renderer.dispose();
		return super.remove();
	}
}
