/*
 * Links chains next to obstacle cells on levels 6, 7, 11, 10 and 9 and compares what remains with
 * the collect counts and HUD labels. ICE and WOOD list x, y cells; count() and nextTo() test the
 * actor class there, and for FruitsActor also isLocked, which is how a cell still under ice is
 * told apart.
 */
package com.bratetra.hp.fruits.screens;

import static com.bratetra.hp.fruits.core.LevelAssets.getCount;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.bratetra.hp.fruits.actors.BlankActor;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.StaticFruitActor;
import com.bratetra.hp.fruits.actors.WoodFruitActor;
import com.bratetra.hp.fruits.items.CountItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObstaclesTest extends Board {
	static final int[][] ICE = {{0, 0}, {2, 0}, {4, 0}, {6, 0}, {1, 2}, {3, 2}, {5, 2}}, WOOD = {{1, 4}, {2, 4}, {4, 4}, {5, 4}};

	/**
	 * A cell counts when its actor has the class; for FruitsActor it must also be locked, so a
	 * freed ICE cell no longer counts.
	 */
	int count(int[][] cells, Class<?> type) {
		int n = 0;
		for (int[] c : cells)
			if (type.isInstance(cell(c[0], c[1])) && (type != FruitsActor.class || fruit(c[0], c[1]).isLocked())) n++;
		return n;
	}

	boolean nextTo(int[] q, int[][] cells, Class<?> type) {
		for (int[] c : cells)
			if (touches(q, c[0], c[1]) && count(new int[][] {c}, type) > 0) return true;
		return false;
	}

	@Test
	public void obstaclesGiveWay() {
		boot();
		open(6);
		link(seek(q -> in(q, 3, 3, 0, 3), q -> true));
		// On level 6 the cells (0,0), (6,0) and (3,4) stay BlankActor after a link, while every
		// other fruit has settled at y × 60.
		for (int x = 0; x < 7; x++)
			for (int y = 0; y < 8; y++)
				if (y == 0 && x % 6 == 0 || x == 3 && y == 4) assertTrue(cell(x, y) instanceof BlankActor);
				else assertEquals(y * 60, fruit(x, y).getY(), 0.01f);

		open(7);
		assertEquals(7, count(ICE, FruitsActor.class));
		link(seek(q -> nextTo(q, ICE, FruitsActor.class), q -> true));
		// Each freed ice cell is counted under kind 8, and the label shows what is left of the
		// seven.
		int open = 7 - count(ICE, FruitsActor.class);
		assertTrue(open > 0);
		assertEquals(open, getCount(8));
		assertEquals("x" + (7 - open), hud(8).getText().toString());

		open(11);
		// boardState is indexed [y][x] and each Image's user object is 1 or 2; kind 10 counts
		// boards at 1, so boards at 1 and 2 still add up to ten after the first link. With 3 at 1
		// and 7 at 2, getCount(10) is 3.
		Image[][] b = (Image[][]) get(play, "boardState");
		link(seek(q -> in(q, 1, 5, 0, 1), q -> true));
		assertEquals(boards(b, 1), getCount(10));
		assertEquals(10 - boards(b, 2), getCount(10));
		link(seek(q -> {
			for (int i = 0; i < q.length; i += 2)
				if (b[q[i + 1]][q[i]] != null && b[q[i + 1]][q[i]].getUserObject().equals(1)) return true;
			return false;
		}, q -> true));
		// A link over a board at 1 removes it: kind 9 counts boards gone, 10 minus those still at
		// 2 or 1.
		assertTrue(getCount(9) > 0);
		assertEquals(10 - boards(b, 2) - boards(b, 1), getCount(9));
		assertEquals("x" + (10 - getCount(9)), hud(9).getText().toString());

		open(10);
		link(seek(q -> nextTo(q, WOOD, WoodFruitActor.class), q -> true));
		// Broken wood is counted under kind 12.
		int broken = 4 - count(WOOD, WoodFruitActor.class);
		assertTrue(broken > 0);
		assertEquals(broken, getCount(12));
		assertEquals("x" + (4 - broken), hud(12).getText().toString());

		open(9);
		// Level 9 has StaticFruitActor at x 0, 3 and 6 of the top row.
		for (int x = 0; x < 7; x += 3)
			assertTrue(cell(x, 7) instanceof StaticFruitActor);
		boolean got = false;
		// Up to 90 rounds, ending after three hits: the level reopens when moves are out or no
		// chain exists, a chain below a static fruit in its column is preferred, and for 2 seconds
		// after the drag a static fruit in DESTORY state on row 1 gets a chain through the cell
		// beneath it linked.
		for (int i = 0, hits = 0; i < 90 && hits < 3; i++) {
			if (((CountItem) play.limitJudge).stopped || chain(3, q -> true) == null) open(9);
			int[] c = chain(3, q -> {
				for (int k = 0; k < q.length; k += 2)
					for (int y = q[k + 1]; y < 8; y++)
						if (cell(q[k], y) instanceof StaticFruitActor) return true;
				return false;
			});
			drag(c != null ? c : chain(3, q -> true));
			for (int t = 0; t < 40; t++) {
				step(0.05f);
				int[] h = null;
				for (int x = 0; x < 7; x++)
					if (cell(x, 1) instanceof StaticFruitActor && fruit(x, 1).state == FruitsActor.STATE.DESTORY) {
						int bx = x;
						h = chain(3, q -> has(q, bx, 0));
					}
				if (h != null) {
					link(h);
					hits++;
					break;
				}
			}
			// A static fruit in DESTORY state must still have actions running.
			for (Actor[] row : play.fruitsState)
				for (Actor a : row)
					assertFalse(a instanceof StaticFruitActor && ((FruitsActor) a).state == FruitsActor.STATE.DESTORY && !a.hasActions());
			// At least one round must have counted kind 11.
			got |= getCount(11) > 0;
		}
		assertTrue(got);
	}

	boolean intact(int[] q, int x) {
		// True when (x, 4) holds wood that no chain cell touches.
		return x >= 0 && cell(x, 4) instanceof WoodFruitActor && !touches(q, x, 4);
	}

	int boards(Image[][] b, int hp) {
		int n = 0;
		for (Image[] row : b)
			for (Image i : row)
				if (i != null && i.getUserObject().equals(hp)) n++;
		return n;
	}

	@Test
	public void propClearsWoodWithoutReusingIt() {
		boot();
		open(10);
		// A row prop on the first fruit of a chain that ends in the wood's row and touches not the
		// wood at (2,4) or (5,4): the row clear reaches that block before a neighbour breaks it.
		// Fillers touch no wood.
		int[] c = seek(q -> q[q.length - 1] == 4 && (intact(q, 2) || intact(q, 5)), q -> !nextTo(q, WOOD, WoodFruitActor.class));
		// Marks the chain's first fruit as a row prop; afterwards every remaining WoodFruitActor
		// still has type 12, none is among the pool's free objects, and kind 12 counts exactly the
		// wood gone.
		fruit(c[0], c[1]).sameRow = fruit(c[0], c[1]).marked = true;
		link(c);
		for (Actor[] row : play.fruitsState)
			for (Actor a : row)
				if (a instanceof WoodFruitActor) assertEquals(12, ((FruitsActor) a).type);
		for (Object o : (Array) get(play.fruitFactory.pool, "freeObjects")) assertFalse(o instanceof WoodFruitActor);
		assertEquals(4 - count(WOOD, WoodFruitActor.class), getCount(12));
	}
}
