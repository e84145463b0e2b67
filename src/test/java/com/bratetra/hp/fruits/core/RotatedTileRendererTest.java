/*
 * Checks that RotatedTileRenderer shifts tiles by its offset and turns their texture coordinates
 * for flips and rotations. A Batch proxy records a copy of the float array passed in each
 * four-argument draw call; the test then reads x, y, u, v for the four corners of each of the
 * three tiles and compares them with fixed values.
 */
package com.bratetra.hp.fruits.core;

import static org.junit.Assert.assertArrayEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.bratetra.hp.fruits.android.GameHost;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotatedTileRendererTest {

	@Test
	public void flippedAndRotatedTilesTurnTheirTexture() {
		// A GameHost is built first because it installs the GL that the Texture below is created
		// against.
		new GameHost();
		Texture texture = new Texture(new GLOnlyTextureData(64, 32, 0, GL20.GL_RGBA, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE));
		// The region is the left half of the 64-wide texture, so u spans 0 to .5 and v 0 to 1.
		StaticTiledMapTile tile = new StaticTiledMapTile(new TextureRegion(texture, 0, 0, 32, 32));
		TiledMap map = new TiledMap();
		TiledMapTileLayer layer = new TiledMapTileLayer(3, 1, 32, 32);
		layer.setCell(0, 0, new Cell().setTile(tile).setFlipHorizontally(true));
		layer.setCell(1, 0, new Cell().setTile(tile).setRotation(Cell.ROTATE_90));
		layer.setCell(2, 0, new Cell().setTile(tile).setFlipVertically(true).setRotation(Cell.ROTATE_180));
		map.getLayers().add(layer);
		List<float[]> drawn = new ArrayList<>();
		// The array is cloned when recorded so each draw keeps its own values; getColor answers
		// Color.WHITE and every other call answers null.
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class}, (p, m, a) -> {
			if (a != null && a.length == 4 && a[1] instanceof float[]) drawn.add(((float[]) a[1]).clone());
			return m.getName().equals("getColor") ? Color.WHITE : null;
		});
		RotatedTileRenderer renderer = new RotatedTileRenderer(map, batch);
		// The offset moves every tile: cell 0 spans x 10 to 42, cell 1 42 to 74, cell 2 74 to 106,
		// all at y 20 to 52.
		renderer.setOffset(10, 20);
		// A 96 by 32 view centred at 48,16 covers the whole 3 by 1 layer of 32-pixel tiles, so all
		// three cells are drawn.
		OrthographicCamera camera = new OrthographicCamera(96, 32);
		camera.position.set(48, 16, 0);
		camera.update();
		renderer.setView(camera);
		renderer.render();
		// x, y, u, v at the corners bottom-left, top-left, top-right, bottom-right
		float[][] want = {
				{10, 20, .5f, 1, 10, 52, .5f, 0, 42, 52, 0, 0, 42, 20, 0, 1},
				{42, 20, 0, 0, 42, 52, .5f, 0, 74, 52, .5f, 1, 74, 20, 0, 1},
				{74, 20, .5f, 1, 74, 52, .5f, 0, 106, 52, 0, 0, 106, 20, 0, 1}};
		for (int i = 0; i < 3; i++) {
			// Each corner has five floats, x, y, colour, u, v; k + 1 for k >= 2 skips the colour
			// slot.
			float[] v = drawn.get(i), got = new float[16];
			for (int c = 0; c < 4; c++)
				for (int k = 0; k < 4; k++)
					got[c * 4 + k] = v[c * 5 + (k < 2 ? k : k + 1)];
			assertArrayEquals(want[i], got, 1e-4f);
		}
	}
}
