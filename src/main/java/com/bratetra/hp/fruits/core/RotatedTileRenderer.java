/*
 * Draws the visible part of each orthogonal tile layer as one textured quad per tile, shifted by a
 * settable offset. Rows are walked top to bottom and columns left to right. Each tile's flips and
 * quarter-turn rotation are applied by moving texture coordinates between the quad's corners, not
 * by moving its vertices. setOffset takes effect on the next render.
 */
package com.bratetra.hp.fruits.core;

import static com.badlogic.gdx.graphics.g2d.Batch.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

public class RotatedTileRenderer extends OrthogonalTiledMapRenderer {

	/** The x coordinate offset in pixels for rendering */
	private float offsetX = 0;

	/** The y coordinate offset in pixels for rendering */
	private float offsetY = 0;

	public RotatedTileRenderer(TiledMap map, Batch batch) {
		super(map, batch);
	}

	/**
	 * Sets the rendering offset in pixels in x and y direction.
	 *
	 * @param offsetX the offset in pixels on the x axis
	 * @param offsetY the offset in pixels on the y axis
	 */
	public void setOffset(float offsetX, float offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void renderTileLayer(TiledMapTileLayer layer) {
		final Color batchColor = batch.getColor();
		// Layer opacity scales the batch alpha, and the packed colour is computed once per layer.
		final float color = Color.toFloatBits(batchColor.r, batchColor.g, batchColor.b, batchColor.a * layer.getOpacity());

		final int layerWidth = layer.getWidth();
		final int layerHeight = layer.getHeight();

		final float layerTileWidth = layer.getTileWidth() * unitScale;
		final float layerTileHeight = layer.getTileHeight() * unitScale;

		// Only cells inside the view are visited: with viewBounds.x 100, tiles 64 wide and a view
		// 480 wide, col1 is 1 and col2 is the smaller of the layer width and 644 / 64, which is
		// 10.
		final int col1 = Math.max(0, (int) (viewBounds.x / layerTileWidth));
		final int col2 = Math.min(layerWidth, (int) ((viewBounds.x + viewBounds.width + layerTileWidth) / layerTileWidth));

		final int row1 = Math.max(0, (int) (viewBounds.y / layerTileHeight));
		final int row2 = Math.min(layerHeight, (int) ((viewBounds.y + viewBounds.height + layerTileHeight) / layerTileHeight));

		// row2 can equal layerHeight; getCell returns null there, so that row draws nothing.
		float y = row2 * layerTileHeight;
		final float xStart = col1 * layerTileWidth;
		final float[] vertices = this.vertices;
		for (int row = row2; row >= row1; row--) {
			float x = xStart;
			for (int col = col1; col < col2; col++) {
				final TiledMapTileLayer.Cell cell = layer.getCell(col, row);
				// Empty cells still advance x, so later tiles stay in their columns.
				if (cell == null) {
					x += layerTileWidth;
					continue;
				}
				final TiledMapTile tile = cell.getTile();

				if(tile == null){
					x +=layerTileWidth;
					continue;
				}
				final boolean flipX = cell.getFlipHorizontally();
				final boolean flipY = cell.getFlipVertically();
				final int rotations = cell.getRotation();

				TextureRegion region = tile.getTextureRegion();

				// The offset is added without unitScale, so it is in the same units as x.
				float x1 = x + tile.getOffsetX() * unitScale + offsetX;
				float y1 = y + tile.getOffsetY() * unitScale + offsetY;
				float x2 = x1 + region.getRegionWidth() * unitScale;
				float y2 = y1 + region.getRegionHeight() * unitScale;

				// v1 takes V2 and v2 takes V because texture v grows downward while y grows
				// upward.
				float u1 = region.getU();
				float v1 = region.getV2();
				float u2 = region.getU2();
				float v2 = region.getV();

				// The corners go bottom-left, top-left, top-right, bottom-right.
				vertices[X1] = x1;
				vertices[Y1] = y1;
				vertices[C1] = color;
				vertices[U1] = u1;
				vertices[V1] = v1;

				vertices[X2] = x1;
				vertices[Y2] = y2;
				vertices[C2] = color;
				vertices[U2] = u1;
				vertices[V2] = v2;

				vertices[X3] = x2;
				vertices[Y3] = y2;
				vertices[C3] = color;
				vertices[U3] = u2;
				vertices[V3] = v2;

				vertices[X4] = x2;
				vertices[Y4] = y1;
				vertices[C4] = color;
				vertices[U4] = u2;
				vertices[V4] = v1;

				// The two left corners share one u and the two right corners share the other, so
				// swapping diagonal corners swaps left and right.
				if (flipX) {
					float temp = vertices[U1];
					vertices[U1] = vertices[U3];
					vertices[U3] = temp;
					temp = vertices[U2];
					vertices[U2] = vertices[U4];
					vertices[U4] = temp;
				}
				if (flipY) {
					float temp = vertices[V1];
					vertices[V1] = vertices[V3];
					vertices[V3] = temp;
					temp = vertices[V2];
					vertices[V2] = vertices[V4];
					vertices[V4] = temp;
				}
				// Flips are applied before rotation. Case 1 gives each corner the next corner's
				// coordinates, so bottom-left shows the old top-left and the image turns a quarter
				// turn counterclockwise. Case 2 swaps diagonal corners for a half turn, and case 3
				// shifts the other way.
				if (rotations != 0) {
					switch (rotations) {
					case 1:
						float tempV = vertices[V1];
						vertices[V1] = vertices[V2];
						vertices[V2] = vertices[V3];
						vertices[V3] = vertices[V4];
						vertices[V4] = tempV;

						float tempU = vertices[U1];
						vertices[U1] = vertices[U2];
						vertices[U2] = vertices[U3];
						vertices[U3] = vertices[U4];
						vertices[U4] = tempU;
						break;
					case 2:
						tempU = vertices[U1];
						vertices[U1] = vertices[U3];
						vertices[U3] = tempU;
						tempU = vertices[U2];
						vertices[U2] = vertices[U4];
						vertices[U4] = tempU;
						tempV = vertices[V1];
						vertices[V1] = vertices[V3];
						vertices[V3] = tempV;
						tempV = vertices[V2];
						vertices[V2] = vertices[V4];
						vertices[V4] = tempV;
						break;
					case 3:
						tempV = vertices[V1];
						vertices[V1] = vertices[V4];
						vertices[V4] = vertices[V3];
						vertices[V3] = vertices[V2];
						vertices[V2] = tempV;

						tempU = vertices[U1];
						vertices[U1] = vertices[U4];
						vertices[U4] = vertices[U3];
						vertices[U3] = vertices[U2];
						vertices[U2] = tempU;
						break;
					}
				}

				// The superclass's vertices array is reused for every tile, so all of it must be
				// filled before each draw.
				batch.draw(region.getTexture(), vertices, 0, NUM_VERTICES);

				x += layerTileWidth;
			}
			y -= layerTileHeight;
		}
	}
}
