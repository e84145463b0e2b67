/*
 * Plays the app through its screens with taps, drags and BACK key events on a GameHost: boot waits
 * for the menu, list opens the level list, open enters a level, and move makes one linking drag
 * and lets the board settle. Dialogs are read as the top actor of the game's dialogStage and
 * pressed at fractions of their size. exits swaps in a SecurityManager so System.exit becomes a
 * checkable exception. fresh runs at boot and after each test, so the static LevelProgress starts
 * and ends empty.
 */
package com.bratetra.hp.fruits.screens;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.framewrok.core.VDialog;
import com.bratetra.hp.fruits.Assets.GameImages;
import com.bratetra.hp.fruits.FruitGame;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.LevelBadge;
import com.bratetra.hp.fruits.android.AndroidLauncher;
import com.bratetra.hp.fruits.android.GameHost;
import com.bratetra.hp.fruits.core.LevelProgress;
import com.bratetra.hp.fruits.dialogs.FailDialog;
import com.bratetra.hp.fruits.dialogs.PassDialog;
import com.bratetra.hp.fruits.dialogs.StopDialog;
import com.bratetra.hp.fruits.goals.ScoreGoal;
import com.bratetra.hp.fruits.items.CountItem;
import com.bratetra.hp.fruits.items.TimedItem;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu, level list, pause, fail and win, played through taps and drags from the start. */
@RunWith(RobolectricTestRunner.class)
public class FlowsTest {
	GameHost host;
	FruitGame game;
	PlayGame play;

	/** Level progress is a static over preferences: every test starts and leaves it as on a first run. */
	@After
	public void fresh() {
		LevelProgress.instance.prefs.clear();
		// flush writes the cleared preferences back before the singleton is replaced.
		LevelProgress.instance.prefs.flush();
		LevelProgress.instance = new LevelProgress();
	}

	/** Starts the app and runs frames (for up to a minute) until the assets are loaded and the menu shows. */
	GameMenu boot() throws InterruptedException {
		host = new GameHost();
		game = host.game();
		fresh();
		// Up to 60000 frames with 1 ms real sleeps between them, about a minute, since loading
		// runs on real threads.
		for (int i = 0; i < 60000 && !(host.screen() instanceof GameMenu); i++) {
			host.frame();
			Thread.sleep(1);
		}
		return (GameMenu) host.screen();
	}

	GameLevels list(GameMenu menu) {
		// 240, 320 is the play button: half of the 480-wide surface, 2/5 of its 800 height.
		host.tap(menu, 240, 320);
		return host.frameUntil(GameLevels.class, 10);
	}

	void open(GameLevels levels, int lv) {
		// A second of frames lets the list settle before the badge is tapped.
		host.run(1);
		host.tap(levels, levels.getLvItemByLv(lv));
		play = host.frameUntil(PlayGame.class, 10);
		// The level list stores the chosen level under curLv.
		assertEquals(lv, game.getUserData("curLv"));
		host.run(2.5f);
	}

	VDialog dialog() {
		Array<Actor> a = game.dialogStage.getActors();
		// peek gives the last actor added, the top dialog; null when the stage is empty.
		return a.size == 0 ? null : (VDialog) a.peek();
	}

	VDialog await() {
		// Waits at most 40 half-second runs, 20 s of frames, for a dialog.
		for (int i = 0; i < 40 && dialog() == null; i++) host.run(.5f);
		return dialog();
	}

	/** Taps the top dialog at fractions of its size, once its buttons have popped in. */
	void press(float fx, float fy) {
		VDialog d = dialog();
		// A second of frames lets the buttons pop in; the tap point uses the dialog's position and
		// size as they stand after it.
		host.run(1);
		host.tap(game.dialogStage, d.getX() + d.getWidth() * fx, d.getY() + d.getHeight() * fy);
	}

	Texture tex(String path) {
		return game.getTextureRegion(path).getTexture();
	}

	boolean shows(Image image, String path) {
		return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture() == tex(path);
	}

	static Object field(Object o, Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static String num(Group dialog) throws Exception {
		for (Actor a : dialog.getChildren()) {
			// Reads the private number string of the first NumberImage among the dialog's
			// children.
			if (a instanceof NumberImage) return (String) field(a, NumberImage.class, "number");
		}
		return null;
	}

	static List<Texture> drawn(Actor actor) {
		List<Texture> t = new ArrayList<>();
		// Both draw overloads only record the region's texture, so the order of an actor's images
		// can be compared.
		actor.draw(new SpriteBatch() {
			@Override
			public void draw(TextureRegion r, float x, float y, float w, float h) {
				t.add(r.getTexture());
			}

			@Override
			public void draw(TextureRegion r, float x, float y, float ox, float oy, float w, float h, float sx, float sy, float rot) {
				t.add(r.getTexture());
			}
		}, 1);
		return t;
	}

	static float sx(Actor a) {
		// Stage x of the actor's origin.
		return a.localToStageCoordinates(new Vector2()).x;
	}

	/** A drag across the level list that rests at its end before lifting, so no fling follows. */
	void swipe(GameLevels levels, float x0, float x1) {
		// Fifteen points at y 400: the first at x0, the other fourteen at x1, so the finger jumps
		// once and then rests before lifting.
		float[] p = new float[30];
		Arrays.fill(p, 400);
		for (int i = 2; i < 30; i += 2) p[i] = x1;
		p[0] = x0;
		host.drag(levels, p);
		host.run(1);
	}

	boolean links(int x, int y, int u, int v) {
		try {
			// An index off the grid or a non-fruit cell throws and counts as no link, so move can
			// probe cells blindly.
			FruitsActor f = (FruitsActor) play.fruitsState[y][x];
			return !f.isLocked() && f.canLinkWith((FruitsActor) play.fruitsState[v][u]);
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Drags over the guide's fruits, or else over three linkable like fruits, and lets the board settle. */
	@SuppressWarnings("unchecked")
	void move() throws Exception {
		// A copy of the guide's points, so adding found fruits leaves PlayGame's array untouched.
		Array<Actor> g = new Array<>((Array<Actor>) field(play, PlayGame.class, "points"));
		for (int c = 0; g.size == 0 && c < 5103; c++) {
			// c runs over 7*9*81 = 5103 cases: start x = c % 7, y = c / 7 % 9, and a = c / 63
			// gives two steps as base-3 digits. c = 332 gives start (3,2), a = 5, then (4,2), then
			// (3,1).
			int x = c % 7, y = c / 7 % 9, a = c / 63, x1 = x + a % 3 - 1, y1 = y + a / 3 % 3 - 1, x2 = x1 + a / 9 % 3 - 1, y2 = y1 + a / 27 - 1;
			// The third cell must not be the start, so the path can't fold back onto it.
			if (links(x, y, x1, y1) && links(x1, y1, x2, y2) && (x2 != x || y2 != y)) {
				// Once g holds three fruits its size is no longer 0 and the loop stops.
				g.addAll(play.fruitsState[y][x], play.fruitsState[y1][x1], play.fruitsState[y2][x2]);
			}
		}
		float[] p = new float[g.size * 2];
		for (int i = 0; i < g.size; i++) {
			// The point 30,30 inside each fruit, mapped to the stage.
			Vector2 v = g.get(i).localToStageCoordinates(new Vector2(30, 30));
			p[2 * i] = v.x;
			p[2 * i + 1] = v.y;
		}
		host.drag(play, p);
		// 1.5 s lets the removal and refill finish before the next check.
		host.run(1.5f);
	}

	/** Runs the step with System.exit refused, and checks that it finished the activity and exited with 0. */
	void exits(Runnable step) {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			step.run();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(host.launcher.isFinishing());
	}

	@Test
	public void menuTogglesOpensListPagesAndExits() throws Exception {
		GameMenu menu = boot();
		// The actors hit at stage points 96,160 and 408,160 are taken as the music and sound
		// toggles.
		Image music = (Image) menu.hit(96, 160, true), sound = (Image) menu.hit(408, 160, true);
		host.tap(menu, music);
		// Music off must stop playback and swap the toggle's image; the next tap restores both.
		assertFalse(game.isMusicOn() || game.music.isPlaying());
		assertTrue(shows(music, GameImages.musicClose));
		host.tap(menu, music);
		assertTrue(game.isMusicOn() && game.music.isPlaying() && shows(music, GameImages.musicOpen));
		host.tap(menu, sound);
		assertFalse(game.isSoundOn());
		assertTrue(shows(sound, GameImages.soundClose));
		host.tap(menu, sound);
		assertTrue(game.isSoundOn() && shows(sound, GameImages.soundOpen));

		GameLevels levels = list(menu);
		assertEquals(10, levels.tips.length);
		// After fresh only level 1 is open, so tapping level 2 must leave the list showing.
		LevelBadge first = levels.getLvItemByLv(1), locked = levels.getLvItemByLv(2);
		// An open level draws its badge then its number; a locked one draws only the locked badge.
		assertEquals(Arrays.asList(tex("images/lv_item_0.png"), tex(GameImages.lvNumber)), drawn(first));
		assertEquals(Arrays.asList(tex("images/lv_item_-1.png")), drawn(locked));
		host.tap(levels, locked);
		assertSame(levels, host.screen());

		// A 300-pixel swipe left moves one page: level 17 lands where level 1 stood, within a
		// pixel, and the first two tips swap images.
		float x = sx(first);
		swipe(levels, 400, 100);
		assertEquals(x, sx(levels.getLvItemByLv(17)), 1);
		assertTrue(shows(levels.tips[1], GameImages.tip2) && shows(levels.tips[0], GameImages.tip1));
		// A 100-pixel swipe back is too short to change page, so level 17 must stay put.
		swipe(levels, 100, 200);
		assertEquals(x, sx(levels.getLvItemByLv(17)), 1);
		swipe(levels, 100, 400);
		assertEquals(x, sx(first), 1);
		assertTrue(shows(levels.tips[0], GameImages.tip2) && shows(levels.tips[1], GameImages.tip1));

		host.back();
		GameMenu again = host.frameUntil(GameMenu.class, 10);
		// Back on the menu, a tap at 240, 133 must exit.
		exits(() -> host.tap(again, 240, 133));
	}

	@Test
	public void pauseRestartFailRetryAndBackExits() throws Exception {
		open(list(boot()), 1);
		// 38, 640 is the pause button; while its StopDialog is open a drag must score nothing and
		// select nothing.
		host.tap(play, 38, 640);
		assertTrue(dialog() instanceof StopDialog);
		move();
		assertEquals(0, play.sumScore);
		assertEquals(0, play.selectedFruits.size);
		// .5/.75 is Resume; the next move must score 60.
		press(.5f, .75f);
		assertNull(dialog());
		move();
		assertEquals(60, play.sumScore);

		host.back();
		assertTrue(dialog() instanceof StopDialog);
		// .5/.5 restarts: score back to 0 and the move count back to 20.
		press(.5f, .5f);
		assertNull(dialog());
		assertEquals(0, play.sumScore);
		assertEquals(20, ((CountItem) play.limitJudge).count);

		host.run(2.5f);
		move();
		((CountItem) play.limitJudge).count = 1;
		move();
		VDialog failed = dialog();
		assertTrue(failed instanceof FailDialog);
		assertEquals("" + game.getUserData("score"), num(failed));
		assertNotEquals("0", num(failed));
		// .5/.25 on the FailDialog replays in the same PlayGame, reset to 0 points and 20 moves.
		press(.5f, .25f);
		assertNull(dialog());
		assertSame(play, host.screen());
		assertEquals(0, play.sumScore);
		assertEquals(20, ((CountItem) play.limitJudge).count);

		// A saved score for level 4 lets it be opened from the list below.
		LevelProgress.instance.saveLevelScore(4, 0);
		host.back();
		// .5/.25 on the StopDialog leaves to the level list, which the next line casts to.
		press(.5f, .25f);
		assertNull(dialog());
		// The timed level's clock stands still while the pause dialog is open, from the button and
		// from BACK, and runs again after Resume, with the music when it is on.
		open((GameLevels) host.screen(), 4);
		move();
		// Pass 0 pauses by button and turns music on before Resume; pass 1 pauses by BACK and
		// turns it off.
		for (int i = 0; i < 2; i++) {
			if (i == 0) host.tap(play, 38, 640);
			else host.back();
			int left = (int) field(play.limitJudge, TimedItem.class, "remaining");
			host.run(2);
			assertEquals(left, field(play.limitJudge, TimedItem.class, "remaining"));
			assertFalse(game.music.isPlaying());
			game.setMusicOn(i == 0);
			press(.5f, .75f);
			host.run(2.5f);
			// After 2.5 s of running, remaining must have dropped by 2, within 1.
			assertEquals(left - 2, (int) field(play.limitJudge, TimedItem.class, "remaining"), 1);
			assertEquals(i == 0, game.music.isPlaying());
		}
		host.back();
		press(.5f, .25f);
		host.frameUntil(GameLevels.class, 10);
		host.back();
		host.frameUntil(GameMenu.class, 10);
		exits(host::back);
	}

	@Test
	public void winKeepsStarsUnlocksNextAndLastLevelWins() throws Exception {
		GameLevels levels = list(boot());
		open(levels, 1);
		// At most 12 moves until the level's target score is reached.
		for (int i = 0; i < 12 && play.sumScore < ((ScoreGoal) play.winJudge).targetScore; i++) move();
		VDialog passed = await();
		assertTrue(passed instanceof PassDialog);
		// cur_state holds the stars earned; the lit stars in the dialog, the saved score and the
		// badge must all match it.
		int stars = (int) game.getUserData("cur_state"), lit = 0;
		for (Actor a : passed.getChildren()) {
			if (a instanceof Image && shows((Image) a, GameImages.starLight)) lit++;
		}
		assertTrue(lit > 0);
		assertEquals(stars, lit);
		assertEquals(stars, LevelProgress.instance.getLevelScore(1));
		assertEquals(stars, levels.getLvItemByLv(1).stars);
		assertEquals("" + play.sumScore, num(passed));
		// Level 2 is saved with 0 and its badge shows no stars, unlike level 161 below, which
		// keeps -1.
		assertEquals(0, LevelProgress.instance.getLevelScore(2));
		assertEquals(0, levels.getLvItemByLv(2).stars);
		// Winning a level shows the interstitial once.
		assertEquals(1, ((InterstitialAd) field(host.launcher, AndroidLauncher.class, "interstitialAd")).getShowCount());

		// .71/.3125 is Next: the same PlayGame switches to level 2, whose target is 400.
		press(.71f, .3125f);
		assertNull(dialog());
		assertSame(play, host.screen());
		assertEquals(2, game.getUserData("curLv"));
		assertEquals(400, ((ScoreGoal) play.winJudge).targetScore);

		// Saving a score for level 160 lets it be opened from the list.
		LevelProgress.instance.saveLevelScore(160, 0);
		host.back();
		press(.5f, .25f);
		levels = (GameLevels) host.screen();
		assertTrue(shows(levels.tips[9], GameImages.tip2));
		open(levels, 160);
		// onComplete is called directly to win the last level without playing it.
		new LevelWinListener(play).onComplete();
		assertTrue(await() instanceof PassDialog);
		// Winning level 160 writes nothing for level 161.
		assertEquals(-1, LevelProgress.instance.getLevelScore(161));
		// .29/.3125 leaves the PassDialog for the level list.
		press(.29f, .3125f);
		assertNull(dialog());
		assertTrue(host.screen() instanceof GameLevels);
	}
}
