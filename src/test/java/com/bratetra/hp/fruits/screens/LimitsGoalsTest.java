/*
 * Checks how limit and goal items run out or are met over whole levels: a seconds limit on level
 * 4, a move limit on level 7, then a collect goal on level 5 whose targets are cut to six per
 * kind. left() reads the limit label, and full() is true only when every fruitsState cell holds an
 * actor.
 */
package com.bratetra.hp.fruits.screens;

import static com.bratetra.hp.fruits.core.LevelAssets.getCount;
import static org.junit.Assert.*;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.IntArray;
import com.bratetra.hp.fruits.Assets.GameImages;
import com.bratetra.hp.fruits.core.FruitFactory;
import com.bratetra.hp.fruits.core.LevelProgress;
import com.bratetra.hp.fruits.dialogs.FailDialog;
import com.bratetra.hp.fruits.dialogs.PassDialog;
import com.bratetra.hp.fruits.dialogs.StopDialog;
import com.bratetra.hp.fruits.items.CountItem;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitsGoalsTest extends Board {

	String left() {
		return label(play.limitJudge, "label");
	}

	boolean full() {
		for (Actor[] row : play.fruitsState)
			for (Actor a : row)
				if (a == null) return false;
		return true;
	}

	@Test
	public void secondsAndMovesRunOut() {
		boot();
		open(4);
		assertEquals("120", left());
		link(chain(3, q -> true));
		step(3);
		// One second is allowed either way around 115; the fail dialog appears only between 116
		// and 119 seconds of steps in total.
		assertEquals(115, Integer.parseInt(left()), 1);
		step(113);
		assertFalse(dialog(FailDialog.class));
		step(3);
		assertTrue(dialog(FailDialog.class));
		assertEquals("0", left());
		// Resume on a pause dialog over the fail dialog starts no countdown: the level stays failed.
		host.back();
		step(1);
		host.tap(game().dialogStage, (Actor) get(game().getDialogs().get(StopDialog.class.getName()), "btn_resume"));
		step(2);
		assertEquals("0", left());

		open(7);
		// Each link must lower the move label by one from 35; chains for which in(q, 0, 6, 0, 3)
		// is false are tried first, any chain otherwise.
		for (int n = 35; !dialog(FailDialog.class); n--) {
			assertEquals("" + n, left());
			int[] c = chain(3, q -> !in(q, 0, 6, 0, 3));
			link(c != null ? c : chain(3, q -> true));
		}
		assertEquals("0", left());
	}

	@Test
	public void collectGoalWinsOnce() {
		boot();
		// A random level's plain goals take kinds that it spawns, also after a bean goal.
		FruitFactory factory = new FruitFactory(game());
		factory.setEnabled(true);
		TiledMap map = new TiledMap();
		map.getProperties().put("win", 1);
		map.getProperties().put("win_number", "11_3,1_5,2_5");
		factory.adjustWinNumbers(2, map);
		// Skips the first entry of win_number and checks that each remaining goal's kind id is one
		// the factory can spawn.
		for (String goal : ((String) map.getProperties().get("win_number")).split(",", 2)[1].split(","))
			assertTrue(((IntArray) get(factory, "availableIds")).contains(Integer.parseInt(goal.split("_")[0])));
		open(5);
		Map<Integer, Integer> t = (Map) get(play.winJudge, "targetCounts");
		// Six of each kind: the goal is met in a few moves, and the bonus keeps rounds for a chain.
		t.replaceAll((k, n) -> 6);
		while (!((CountItem) play.limitJudge).stopped) {
			// Each link takes a chain of a kind still short of its target; a met kind's count
			// label is hidden and a checkmark image shows among its siblings.
			link(seek(q -> t.getOrDefault(fruit(q[0], q[1]).type, 0) > getCount(fruit(q[0], q[1]).type), q -> true));
			for (int k : t.keySet()) {
				Label l = hud(k);
				int need = t.get(k) - getCount(k);
				if (need > 0) assertEquals("x" + need, l.getText().toString());
				else {
					assertFalse(l.isVisible());
					boolean mark = false;
					for (Actor a : l.getParent().getChildren())
						mark |= a instanceof Image && shows((Image) a, GameImages.checkmark);
					assertTrue(mark);
				}
			}
		}
		// Waits up to 3 seconds for a marked fruit, then up to 3 more until none is marked and the
		// board is full again.
		for (int i = 0; i < 60 && marked() == 0; i++) step(0.05f);
		for (int i = 0; i < 60 && (marked() > 0 || !full()); i++) step(0.05f);
		step(0.4f);
		link(chain(3, q -> true));
		// Waits up to 50 seconds, then 20 more; winning level 5 leaves level 6 at score 0 and
		// level 7 at -1.
		for (int i = 0; i < 100 && !dialog(PassDialog.class); i++) step(0.5f);
		step(20);
		assertTrue(dialog(PassDialog.class));
		assertEquals(0, LevelProgress.instance.getLevelScore(6));
		assertEquals(-1, LevelProgress.instance.getLevelScore(7));
	}
}
