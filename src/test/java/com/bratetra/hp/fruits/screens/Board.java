/*
 * Shared helpers for play tests: boot reaches level 1 by tapping through the menu and level list,
 * open switches straight to any level, and step advances the host clock frame by frame. Grid
 * helpers read play.fruitsState, indexed [y][x]. chain and grow search depth-first for paths of
 * like, free fruits as flat x,y arrays, which link then drags through touch events at the 60-pixel
 * cell centres. boot and open set host and play, which every other helper reads.
 */
package com.bratetra.hp.fruits.screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bratetra.hp.fruits.FruitGame;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.StaticFruitActor;
import com.bratetra.hp.fruits.actors.WoodFruitActor;
import com.bratetra.hp.fruits.android.GameHost;
import com.bratetra.hp.fruits.core.LevelProgress;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/** Shared play helpers: boot to a level through the level list, read the grid, link cells. */
abstract class Board {
	GameHost host;
	PlayGame play;

	FruitGame game() {
		return host.game();
	}

	/**
	 * Saved progress is cleared and the LevelProgress singleton replaced, then frames run for at
	 * most 6e10 ns, 60 s of real time, until the menu shows.
	 */
	PlayGame boot() {
		host = new GameHost();
		LevelProgress.instance.prefs.clear();
		LevelProgress.instance = new LevelProgress();
		for (long end = System.nanoTime() + (long) 6e10; !(host.screen() instanceof GameMenu) && System.nanoTime() < end;)
			host.frame();
		GameMenu menu = (GameMenu) host.screen();
		// The play button sits at the horizontal centre, 2/5 of the height.
		host.tap(menu, menu.getWidth() / 2, menu.getHeight() * 2 / 5);
		GameLevels levels = host.frameUntil(GameLevels.class, 10);
		host.tap(levels, levels.getLvItemByLv(1));
		return play = host.frameUntil(PlayGame.class, 10);
	}

	/** Opens a level as LevelItemListener does. */
	PlayGame open(int lv) {
		// Dialogs are hidden and curLv is set before setScreen, then the new screen is read back
		// from the host.
		game().hideAllDialogs();
		game().setUserData("curLv", lv);
		game().setScreen(PlayGame.class);
		play = (PlayGame) host.screen();
		// 2.5 s at 0.05 s per frame is about 50 frames before the board is touched.
		step(2.5f);
		return play;
	}

	/** Game time passes in frames of 0.05s of the host's clock. */
	void step(float seconds) {
		for (float t = 0; t < seconds; t += 0.05f) {
			// SystemClock.sleep moves the host clock by 50 ms, so each frame sees that much time
			// pass.
			android.os.SystemClock.sleep(50);
			host.frame();
		}
	}

	static Object get(Object o, String name) {
		// Walks up the superclass chain until a class declares the field, so private fields of a
		// parent class are found too.
		for (Class<?> c = o.getClass();; c = c.getSuperclass())
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (ReflectiveOperationException e) {
			}
	}

	Label hud(int id) {
		// itemLabels in winJudge maps a HUD id to its Label.
		return (Label) ((java.util.Map) get(play.winJudge, "itemLabels")).get(id);
	}

	int[] longest(int max, Predicate<int[]> ok) {
		// Lengths are tried from max down to 3, so the first hit is the longest accepted chain.
		for (int n = max; n > 2; n--) {
			int[] c = chain(n, ok);
			if (c != null) return c;
		}
		return null;
	}

	/** The longest chain (5 to 3) the test accepts; other chains are played until one shows. */
	int[] seek(Predicate<int[]> ok, Predicate<int[]> filler) {
		// Up to 12 rounds: with no accepted chain of 5 to 3, a filler chain of 3, or else any
		// chain of 3, is linked to change the board.
		for (int i = 0; i < 12; i++) {
			int[] c = longest(5, ok);
			if (c != null) return c;
			c = chain(3, filler);
			link(c != null ? c : chain(3, q -> true));
		}
		throw new AssertionError("no chain");
	}

	static boolean in(int[] p, int x0, int x1, int y0, int y1) {
		for (int i = 0; i < p.length; i += 2)
			if (p[i] >= x0 && p[i] <= x1 && p[i + 1] >= y0 && p[i + 1] <= y1) return true;
		return false;
	}

	Actor cell(int x, int y) {
		return play.fruitsState[y][x];
	}

	FruitsActor fruit(int x, int y) {
		return (FruitsActor) cell(x, y);
	}

	/** One touch event (MotionEvent action) at a cell, then a frame. */
	void touch(int action, int x, int y) {
		// Cell (x, y) is centred at x*60+30, y*60+30 in tileGroup; cell (2,1) is (150, 90), then
		// mapped to stage and to screen.
		Vector2 v = play.stageToScreenCoordinates(play.tileGroup.localToStageCoordinates(new Vector2(x * 60 + 30, y * 60 + 30)));
		android.view.MotionEvent e = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, v.x, v.y, 0);
		host.graphics.getView().dispatchTouchEvent(e);
		host.frame();
	}

	boolean shows(com.badlogic.gdx.scenes.scene2d.ui.Image i, String path) {
		return ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) i.getDrawable()).getRegion().getTexture() == game().getTextureRegion(path).getTexture();
	}

	/** Drags over the cells given as x,y pairs and lets the board settle. */
	void link(int... c) {
		drag(c);
		step(2);
	}

	void drag(int... c) {
		for (int i = 0; i < c.length; i += 2)
			touch(i == 0 ? 0 : 2, c[i], c[i + 1]);
		touch(1, c[c.length - 2], c[c.length - 1]);
	}

	boolean free(int x, int y) {
		// Cells off the grid are not free, which ends grow's branches at the edges.
		if (y < 0 || x < 0 || y >= play.fruitsState.length || x >= play.fruitsState[0].length) return false;
		Actor a = cell(x, y);
		// Static, wood and locked fruits can't join a chain.
		return a instanceof FruitsActor && !(a instanceof StaticFruitActor) && !(a instanceof WoodFruitActor)
				&& !((FruitsActor) a).isLocked();
	}

	/** A path of n like neighbouring free fruits, as x,y pairs, that the test accepts; null if none. */
	int[] chain(int n, Predicate<int[]> ok) {
		for (int y = 0; y < play.fruitsState.length; y++)
			for (int x = 0; x < play.fruitsState[0].length; x++) {
				int[] p = grow(new int[] {x, y}, n, ok);
				if (p != null) return p;
			}
		return null;
	}

	private int[] grow(int[] p, int n, Predicate<int[]> ok) {
		int x = p[p.length - 2], y = p[p.length - 1];
		// The newest cell must be free and of the same type as the path's first cell; a cell
		// already in the path ends the branch.
		if (!free(x, y) || fruit(x, y).type != fruit(p[0], p[1]).type) return null;
		for (int i = 0; i < p.length - 2; i += 2)
			if (p[i] == x && p[i + 1] == y) return null;
		// At full length, 2*n ints, the path is handed to ok; a rejected path only ends this
		// branch.
		if (p.length == 2 * n) return ok.test(p) ? p : null;
		// All eight neighbours are tried, diagonals included; dx = dy = 0 repeats the last cell
		// and is dropped by the repeat check.
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++) {
				int[] q = java.util.Arrays.copyOf(p, p.length + 2);
				q[p.length] = x + dx;
				q[p.length + 1] = y + dy;
				int[] r = grow(q, n, ok);
				if (r != null) return r;
			}
		return null;
	}

	static boolean touches(int[] p, int x, int y) {
		for (int i = 0; i < p.length; i += 2)
			if (Math.abs(p[i] - x) <= 1 && Math.abs(p[i + 1] - y) <= 1 && (p[i] == x || p[i + 1] == y)) return true;
		return false;
	}

	String label(Object owner, String field) {
		return ((Label) get(owner, field)).getText().toString();
	}

	boolean dialog(Class<?> c) {
		// Any actor of that class on the dialog stage counts, not only the top one.
		for (Actor a : game().dialogStage.getActors())
			if (c.isInstance(a)) return true;
		return false;
	}

	static boolean has(int[] p, int x, int y) {
		for (int i = 0; i < p.length; i += 2)
			if (p[i] == x && p[i + 1] == y) return true;
		return false;
	}

	int marked() {
		int n = 0;
		for (Actor[] row : play.fruitsState)
			for (Actor a : row)
				if (a instanceof FruitsActor && ((FruitsActor) a).marked) n++;
		return n;
	}
}
