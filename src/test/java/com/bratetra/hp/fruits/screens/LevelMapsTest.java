/*
 * Loads level/lv1.tmx up to lv160.tmx through the game and checks what each level map must carry:
 * integer sumScore, limit, limit_number and win properties, a win_number whose form depends on
 * win, back and fruits tile layers, guide layers when guide is set, and frozen cells lying over
 * plain fruits. Each failure message starts with the level name.
 */
package com.bratetra.hp.fruits.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell;
import com.bratetra.hp.fruits.FruitGame;
import com.bratetra.hp.fruits.android.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelMapsTest {

	/**
	 * Counts non-empty cells whose tile flag equals want; a missing flag reads as false.
	 */
	static int cells(TiledMapTileLayer layer, String flag, boolean want) {
		int n = 0;
		for (int x = 0; x < layer.getWidth(); x++)
			for (int y = 0; y < layer.getHeight(); y++) {
				Cell c = layer.getCell(x, y);
				if (c != null && c.getTile().getProperties().get(flag, false, Boolean.class) == want) n++;
			}
		return n;
	}

	@Test
	public void everyMapHoldsWhatPlayGameReads() {
		FruitGame game = new GameHost().game();
		for (int n = 1; n <= 160; n++) {
			String lv = "lv" + n;
			TiledMap map = game.loadTiledMap("level/" + lv + ".tmx");
			MapProperties p = map.getProperties();
			for (String k : new String[] {"sumScore", "limit", "limit_number", "win"})
				assertTrue(lv + k, p.get(k) instanceof Integer);
			Object goal = p.get("win_number");
			// With win 1, win_number must be number_number pairs joined by commas, such as
			// 3_20,5_15; any other win needs an Integer.
			if (p.get("win", Integer.class) == 1) assertTrue(lv, ((String) goal).matches("\\d+_\\d+(,\\d+_\\d+)*"));
			else assertTrue(lv, goal instanceof Integer);
			MapLayers layers = map.getLayers();
			assertTrue(lv, layers.get("back") instanceof TiledMapTileLayer);
			TiledMapTileLayer fruits = (TiledMapTileLayer) layers.get("fruits");
			// The fruits layer needs at least one cell whose tile has no true isTop.
			assertTrue(lv, cells(fruits, "isTop", false) > 0);
			if (p.get("guide", false, Boolean.class))
				for (String g : new String[] {"guide1", "guide2"}) {
					TiledMapTileLayer guide = (TiledMapTileLayer) layers.get(g);
					// Each guide layer needs a des string and at least three point tiles.
					assertTrue(lv + g, guide.getProperties().get("des") instanceof String && cells(guide, "point", true) >= 3);
				}
			TiledMapTileLayer ice = (TiledMapTileLayer) layers.get("frozen");
			// ice != null in the loop test skips maps without a frozen layer; each frozen cell
			// needs a fruits cell below whose tile has no isTop key.
			for (int x = 0; ice != null && x < ice.getWidth(); x++)
				for (int y = 0; y < ice.getHeight(); y++)
					if (ice.getCell(x, y) != null)
						assertFalse(lv, fruits.getCell(x, y) == null || fruits.getCell(x, y).getTile().getProperties().containsKey("isTop"));
		}
	}
}
