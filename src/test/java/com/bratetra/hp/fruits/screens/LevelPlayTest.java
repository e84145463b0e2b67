/*
 * Plays levels under Robolectric through the helpers inherited from Board and checks board layout,
 * score, HUD labels and dialogs against fixed numbers. The first test follows the isGuide level
 * from its sliding panel, through its links and star images, to the pass dialog and on into level
 * 2. The second opens level 13 and checks the selection pulse, the draw calls while a chain is
 * drawn, a too-short chain, a marked fruit's extra clears and the bonus after the moves run out.
 * Each test calls boot() first.
 */
package com.bratetra.hp.fruits.screens;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pool;
import com.bratetra.hp.fruits.Assets.GameImages;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.GridPosActor;
import com.bratetra.hp.fruits.core.LevelAssets;
import com.bratetra.hp.fruits.core.LevelProgress;
import com.bratetra.hp.fruits.dialogs.PassDialog;
import com.bratetra.hp.fruits.goals.ScoreGoal;
import com.bratetra.hp.fruits.items.CountItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest extends Board {

	@Test
	public void guideLevelPlaysAsShown() {
		PlayGame p = boot();
		Actor panel = p.getRoot().getChildren().peek();
		int[] bottom = {3, 3, 3, 3, 4, 1, 2};
		for (int x = 0; x < 7; x++) {
			assertTrue(cell(x, 8) instanceof GridPosActor);
			assertEquals(bottom[x], fruit(x, 0).type);
		}
		// The panel starts beyond x 400; one second later it is centred at 240, give or take one,
		// and 1.2 seconds after that it has left the stage.
		assertTrue(panel.getX() > 400);
		step(1);
		assertEquals(240, panel.getX(Align.center), 1);
		step(1.2f);
		assertFalse(panel.hasParent());
		assertTrue(p.isGuide);

		// While isGuide is set, a link other than the bottom-row one scores nothing; each counted
		// three-fruit link adds 60, giving 60, 120 and 180.
		link(4, 1, 5, 1, 6, 1);
		assertEquals(0, p.sumScore);
		link(0, 0, 1, 0, 2, 0);
		assertEquals(60, p.sumScore);
		assertEquals("60", label(p, "label_sumScore"));
		assertEquals("19", label(p.limitJudge, "label"));
		assertEquals(3, ((Pool) p.scoreAniPool).getFree());
		// The bar's width follows the score: 60 / 500 × 311 ≈ 37.32.
		assertEquals(60 / 500f * 311, ((Image) get(p, "progressImage")).getWidth(), 0.01f);
		// After the guided clear every fruit has settled on the 60-pixel grid, and the three
		// cleared bottom cells hold types 3, 4 and 1.
		int[] fell = {3, 4, 1};
		for (int x = 0; x < 7; x++)
			for (int y = 0; y < 8; y++) {
				assertEquals(x * 60, fruit(x, y).getX(), 0.01f);
				assertEquals(y * 60, fruit(x, y).getY(), 0.01f);
				if (x < 3 && y == 0) assertEquals(fell[x], fruit(x, y).type);
			}

		// The link refused at first now scores, and isGuide is off afterwards.
		link(4, 1, 5, 1, 6, 1);
		assertEquals(120, p.sumScore);
		assertFalse(p.isGuide);
		// The first star shows starSmall1 only once the score passes from 120 to 180; the second
		// star still does not at 180.
		assertFalse(shows((Image) get(p, "progress_star1"), GameImages.starSmall1));
		link(chain(3, c -> true));
		assertEquals(180, p.sumScore);
		assertTrue(shows((Image) get(p, "progress_star1"), GameImages.starSmall1));
		assertFalse(shows((Image) get(p, "progress_star2"), GameImages.starSmall1));

		while (!((CountItem) p.limitJudge).stopped) link(chain(3, q -> true));
		for (int i = 0; i < 200 && !dialog(PassDialog.class); i++) step(0.2f);
		step(1);
		host.tap(game().dialogStage, (Actor) get(game().getDialogs().get(PassDialog.class.getName()), "btn_next"));
		step(2.5f);
		// Tapping next loads level 2, which again has isGuide set and shows the hand.
		assertEquals(2, game().getUserData("curLv"));
		assertTrue(p.isGuide);
		assertTrue(((Actor) get(p, "hand")).hasParent());
	}

	@Test
	public void linkingRulesPropsAndWin() {
		boot();
		PlayGame p = open(13);
		FruitsActor first = fruit(0, 0), third = fruit(2, 2);
		// Holding a fruit pulses its scale between 0.9 and 1.1; twenty 0.05-second steps reach
		// both ends.
		touch(MotionEvent.ACTION_DOWN, 0, 0);
		float min = 9, max = 0;
		for (int i = 0; i < 20; i++) {
			step(0.05f);
			min = Math.min(min, first.getScaleX());
			max = Math.max(max, first.getScaleX());
		}
		assertEquals(0.9f, min, 1e-4f);
		assertEquals(1.1f, max, 1e-4f);
		// Each entry counts one frame's glDrawArrays calls: 0 with only the start cell, still 0
		// after (1,0), 1 once (1,1) joins and while (2,2) and the return to (1,1) follow, then 0
		// after backing to (0,0).
		int[] drawn = new int[6];
		int[][] moves = {{1, 0}, {1, 1}, {2, 2}, {1, 1}, {0, 0}};
		drawn[0] = draws();
		for (int i = 0; i < 5; i++) {
			touch(MotionEvent.ACTION_MOVE, moves[i][0], moves[i][1]);
			drawn[i + 1] = draws();
		}
		assertArrayEquals(new int[] {0, 0, 1, 1, 1, 0}, drawn);
		assertEquals(FruitsActor.STATE.NOSELECTED, third.state);
		// Releasing a two-fruit chain scores nothing, leaves the move label at 30 and stops the
		// pulse, which the unchanged scale after 0.3 seconds shows.
		touch(MotionEvent.ACTION_MOVE, 1, 1);
		touch(MotionEvent.ACTION_UP, 1, 1);
		step(1);
		float scale = first.getScaleX();
		step(0.3f);
		assertEquals(scale, first.getScaleX(), 0);
		assertEquals(FruitsActor.STATE.NOSELECTED, first.state);
		assertEquals(0, p.sumScore);
		assertEquals("30", label(p.limitJudge, "label"));

		// A seven-fruit diagonal scores 210 and leaves exactly one marked fruit.
		link(0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6);
		assertEquals(210, p.sumScore);
		assertEquals(1, marked());
		FruitsActor m = null;
		for (Actor[] row : p.fruitsState)
			for (Actor a : row)
				if (a instanceof FruitsActor && ((FruitsActor) a).marked) m = (FruitsActor) a;
		// The prop lands on a random fruit: it is moved to the first fruit of a chain that it makes
		// clear more than the chain, and no fillers are played; the goal waits for the loop below.
		FruitsActor f = m;
		int[] c = longest(5, q -> extra(f, q) > 0);
		int extra = extra(f, c);
		FruitsActor s = fruit(c[0], c[1]);
		if (s != m) {
			s.copyFlagsFrom(m);
			m.clearFlags();
		}
		ScoreGoal goal = (ScoreGoal) p.winJudge;
		int target = goal.targetScore;
		// The target is raised so the drag cannot end the level mid-check; the fruit cleared must
		// equal the chain's c.length / 2 cells plus what extra() counts.
		goal.targetScore = Integer.MAX_VALUE;
		int before = cleared();
		drag(c);
		step(1);
		assertEquals(c.length / 2 + extra, cleared() - before);
		assertEquals(0, marked());

		goal.targetScore = target;
		while (!((CountItem) p.limitJudge).stopped) link(chain(3, q -> true));
		int won = p.sumScore, most = 0;
		for (int i = 0; i < 200 && !dialog(PassDialog.class); i++) {
			step(0.2f);
			most = Math.max(most, marked());
		}
		assertTrue(dialog(PassDialog.class));
		// After the moves run out, up to five fruits are marked at once and the score keeps rising
		// while the pass dialog is awaited.
		assertEquals(5, most);
		assertEquals("0", label(p.limitJudge, "label"));
		assertTrue(p.sumScore > won);
		assertEquals(0, LevelProgress.instance.getLevelScore(14));
	}

	private int draws() {
		// The glDrawArrays calls made by one host frame.
		int n = host.gl.callCount("glDrawArrays");
		host.frame();
		return host.gl.callCount("glDrawArrays") - n;
	}

	/** The cells besides the chain that the prop's flags clear around the chain's last cell. */
	static int extra(FruitsActor prop, int[] c) {
		// Counts cells of the 7 × 8 board outside the chain in the last cell's column, its row or
		// the 3 × 3 block around it, as the flags allow; && binds tighter than ||, so each flag
		// gates only its own test. With only sameRow, last cell (3,5) and two chain cells in row
		// 5, the count is 7 − 2 = 5.
		int lx = c[c.length - 2], ly = c[c.length - 1], n = 0;
		for (int x = 0; x < 7; x++)
			for (int y = 0; y < 8; y++)
				if (!has(c, x, y) && (prop.sameColumn && x == lx || prop.sameRow && y == ly
						|| prop.adjacent && Math.abs(x - lx) < 2 && Math.abs(y - ly) < 2)) n++;
		return n;
	}

	private static int cleared() {
		// Sums the counts of fruit types 1 to 7, so the difference across a drag is the plain
		// fruit cleared.
		int n = 0;
		for (int t = 1; t <= 7; t++) n += LevelAssets.getCount(t);
		return n;
	}
}
