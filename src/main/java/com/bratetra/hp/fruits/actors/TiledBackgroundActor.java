/*
 * Actor that draws a TiledMap through a RotatedTileRenderer, sized to the map's back layer and
 * offset to the actor's position.
 */
package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bratetra.hp.fruits.core.RotatedTileRenderer;

public class TiledBackgroundActor extends Actor {
	private RotatedTileRenderer renderer;
	private TiledMap map;
	private OrthographicCamera camera = new OrthographicCamera();

	public TiledBackgroundActor() {
	}

	/**
	 * Needs a stage, since the first call builds the renderer on the stage's batch; later maps
	 * reuse that renderer. Size is tile count times tile size, so 10 tiles 64 wide give 640.
	 */
	public void setMap(TiledMap tiledMap) {
		map = tiledMap;
		if (renderer == null) {
			renderer = new RotatedTileRenderer(map, getStage().getBatch());
		} else {
			renderer.setMap(map);
		}
		TiledMapTileLayer layerBackground = (TiledMapTileLayer) tiledMap.getLayers().get("back");

		float width = layerBackground.getWidth() * layerBackground.getTileWidth();
		float height = layerBackground.getHeight() * layerBackground.getTileHeight();
		setSize(width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (renderer != null) {
			renderer.setView(camera);
			// The batch is ended while the renderer draws. The stage camera's projection is set
			// again afterwards, since setView gives the batch this actor's own camera.
			batch.end();
			renderer.render();
			batch.begin();
			batch.setProjectionMatrix(getStage().getCamera().combined);
		}
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		super.setPosition(x, y, alignment);
		renderer.setOffset(getX(), getY());
	}

	@Override
	protected void setStage(Stage stage) {
		if (stage != null) {
			camera.setToOrtho(false, stage.getWidth(), stage.getHeight());
		}
		super.setStage(stage);
	}

}
