/*
 * Robolectric tests that drive the framework through a GameHost. The first test boots to the menu,
 * switches screens, checks pause and resume, and exercises the dialog stack. The second covers the
 * audio switches, tiled maps, nine-patches, lazily drawn font glyphs, NumberImage, AnimatedEffect
 * and ParabolaAction. The third saves screenshots and loads an asset behind a bare game's
 * ProgressScreen. Helpers read private fields by reflection and record Batch draw calls through a
 * proxy.
 */
package com.bratetra.framewrok.core;

import static org.junit.Assert.*;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bratetra.framewrok.core.font.FontLoader;
import com.bratetra.hp.fruits.Assets.GameImages;
import com.bratetra.hp.fruits.Assets.MusicFiles;
import com.bratetra.hp.fruits.Assets.SoundFiles;
import com.bratetra.hp.fruits.android.GameHost;
import com.bratetra.hp.fruits.dialogs.StopDialog;
import com.bratetra.hp.fruits.screens.GameLevels;
import com.bratetra.hp.fruits.screens.GameLoading;
import com.bratetra.hp.fruits.screens.GameMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
	/**
	 * Counts init and show calls, so the test can prove that a dialog is built and initialised
	 * once but shown every time.
	 */
	public static class Probe extends VDialog {
		int inits, shows;
		Image image;

		public Probe(VGame game) {
			super(game);
		}

		public void init() {
			inits++;
			image = game.getImage(GameImages.circle).show();
		}

		public void show() {
			shows++;
		}

		public void start() {
		}

		public void pause() {
		}

		public void reStart() {
		}

		public void resume() {
		}
	}

	public static class Counting extends EmptyScreen {
		/**
		 * Volatile because pause() arrives on the GL thread while the test thread polls these
		 * counts.
		 */
		volatile int pauses, resumes;
		Image image;

		public Counting(VGame game) {
			super(game);
		}

		public void init() {
			image = game.getImage(GameImages.circle).show();
		}

		public void pause() {
			pauses++;
		}

		public void resume() {
			resumes++;
		}
	}

	/**
	 * Walks from the object's class up through its superclasses and reads the first declared field
	 * with that name, private or not.
	 */
	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			}
		}
	}

	/**
	 * Runs frames until the menu is current, for at most 5000 frames with 1 ms sleeps, calling
	 * check before each frame. It returns the host whether or not the menu was reached.
	 */
	static GameHost boot(GameHost host, Runnable check) throws InterruptedException {
		for (int n = 0; n < 5000 && !(host.screen() instanceof GameMenu); n++) {
			check.run();
			host.frame();
			Thread.sleep(1);
		}
		return host;
	}

	@Test
	public void loadsStartsChangesScreensAndShowsDialogs() throws Exception {
		GameHost host = new GameHost();
		host.frame();
		// The tracked actor is index 3 on the loading screen. The check below requires its width
		// never to shrink from 60 while loading, and it must end at 250.
		Actor bar = host.frameUntil(GameLoading.class, 1).getActors().get(3);
		float[] last = {60};
		boot(host, () -> {
			assertTrue(bar.getWidth() >= last[0]);
			last[0] = bar.getWidth();
		});
		assertEquals(250, bar.getWidth(), 0.01);
		GameMenu menu = host.frameUntil(GameMenu.class, 0);
		host.tap(menu, menu.getWidth() / 2, menu.getHeight() * 2 / 5);
		host.frameUntil(GameLevels.class, 1);
		host.back();
		host.frameUntil(GameMenu.class, 1);

		VGame game = host.game();
		game.setScreen(Counting.class);
		Counting screen = (Counting) host.screen();
		assertSame(screen.getRoot(), screen.image.getParent());
		// build() leaves the image without a parent, whereas show() in Counting.init() put it
		// under the screen root.
		assertNull(game.getImage(GameImages.circle).build().getParent());
		ActorBuilder<Image> builder = game.getImage(GameImages.circle);
		// One builder is reused: the click effect belongs to the first image only. After setActor
		// swaps in a new Image, that one keeps its white colour when the first is darkened by
		// touchDown.
		Image pressed = builder.addClickEffect().addTo(screen), other = builder.setActor(new Image()).build();
		InputEvent down = new InputEvent();
		down.setType(InputEvent.Type.touchDown);
		pressed.fire(down);
		assertEquals(Color.DARK_GRAY, pressed.getColor());
		assertEquals(Color.WHITE, other.getColor());
		host.controller.pause();
		// libGDX's pause() returns once its GL thread takes the pause; that thread calls the game's pause() just after.
		for (int n = 0; n < 2000 && screen.pauses == 0; n++) {
			Thread.sleep(1);
		}
		assertEquals(1, screen.pauses);
		host.controller.resume();
		// A frame must run after resume before the count reaches 1.
		host.frame();
		assertEquals(1, screen.resumes);

		game.showDialog(Probe.class);
		Probe probe = (Probe) game.getDialogs().get(Probe.class.getName());
		assertSame(probe, probe.image.getParent());
		game.showDialog(StopDialog.class);
		// Runs about a second of frames before StopDialog is tapped.
		for (int n = 0; n < 50; n++) {
			SystemClock.sleep(20);
			host.frame();
		}
		// Probe stays on the dialog stage beneath StopDialog.
		assertSame(game.dialogStage.getRoot(), probe.getParent());
		// Tapping the second child of the top dialog closes StopDialog, which leaves Probe on top.
		host.tap(game.dialogStage, ((Group) game.dialogStage.getActors().peek()).getChildren().get(1));
		assertSame(probe, game.dialogStage.getActors().peek());
		game.hideDialog();
		assertEquals(0, game.dialogStage.getActors().size);
		// The cached Probe is reused, so init has run once and show twice.
		game.showDialog(Probe.class);
		assertEquals(1, probe.inits);
		assertEquals(2, probe.shows);
		game.showDialog(StopDialog.class);
		game.hideAllDialogs();
		assertEquals(0, game.dialogStage.getActors().size);
	}

	static List<Object[]> drawn(Actor actor) {
		List<Object[]> calls = new ArrayList<>();
		// The proxy records the argument array of every draw call and ignores all other Batch
		// methods.
		actor.draw((Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class[] {Batch.class}, (p, m, a) -> {
			if (m.getName().equals("draw")) {
				calls.add(a);
			}
			return null;
		}), 1);
		return calls;
	}

	static float x(Object[] call, TextureRegion strip) {
		// The region's offset within the strip, so digit d starts at d times the digit width.
		return ((TextureRegion) call[0]).getRegionX() - strip.getRegionX();
	}

	@Test
	public void handsOutAudioMapsFontsAndEffects() throws Exception {
		VGame game = boot(new GameHost(), () -> {}).game();
		// Reaches Robolectric's shadow of the sound pool to count the sounds actually played.
		List<?> played = (List<?>) field(Shadow.extract(field(Gdx.audio, "soundPool")), "playedSounds");
		game.setSoundOn(false);
		game.playSound(SoundFiles.effectButton);
		assertEquals(0, played.size());
		game.setSoundOn(true);
		game.playSound(SoundFiles.effectButton);
		assertEquals(1, played.size());
		game.stopMusic();
		game.setMusicOn(false);
		game.playMusic(MusicFiles.backgroundMusic);
		// With music off, playMusic changes nothing, so the music stopped just above stays
		// stopped.
		assertFalse(game.music.isPlaying());
		game.setMusicOn(true);
		game.playMusic(MusicFiles.backgroundMusic);
		assertTrue(game.music.isPlaying());

		assertTrue(game.loadTiledMap("level/lv1.tmx").getLayers().getCount() > 0);
		// Width 300 is used as given, while height 0 falls back to the image's own height.
		Image patch = game.getNinePatchImage(GameImages.circle, 10, 10, 10, 10, 300, 0).build();
		assertEquals(300, patch.getWidth(), 0);
		assertEquals(game.getTextureRegion(GameImages.circle).getRegionHeight(), patch.getHeight(), 0);

		Label label = game.createLabel("1").build();
		FontLoader font = (FontLoader) label.getStyle().font;
		float width = label.getPrefWidth();
		// '~' has no glyph until setText shows it. It is then drawn, packed, and given a positive
		// width, and each '~' adds its xadvance to the preferred width.
		assertNull(font.getData().glyphs[0]['~']);
		label.setText("1~~");
		float wider = label.getPrefWidth();
		assertTrue(font.getData().glyphs[0]['~'].width > 0);
		assertEquals(width + 2 * font.getData().glyphs[0]['~'].xadvance, wider, 0.01);

		TextureRegion strip = game.getTextureRegion(GameImages.winNumber);
		NumberImage number = new NumberImage(strip);
		float digit = number.getWidth();
		// A fresh NumberImage shows 0, one digit wide.
		assertEquals(strip.getRegionWidth() / 10, digit, 0);
		number.setNumber(907);
		assertEquals(3 * digit, number.getWidth(), 0);
		number.setX(5);
		List<Object[]> digits = drawn(number);
		assertEquals(3, digits.size());
		int[] shown = {9, 0, 7};
		for (int n = 0; n < 3; n++) {
			// 907 draws the strip regions 9, 0 and 7 at x = 5, 5 + d and 5 + 2d, where d is the
			// digit width.
			assertEquals(shown[n] * digit, x(digits.get(n), strip), 0);
			assertEquals(5 + n * digit, (float) digits.get(n)[1], 0);
		}

		TextureRegion sheet = game.getTextureRegion(GameImages.showPropAni);
		Group group = new Group();
		// Four frames at 0.2 s make a 0.8 s cycle, so twice goes at 1.6 s. At 0.5 s the frame is
		// floor(0.5 / 0.2) = 2, and at 1.5 s it is still attached. At 1.7 s it is gone, while
		// looping with count 0 survives 10 s.
		AnimatedEffect twice = new AnimatedEffect(sheet, 4, 1), looping = new AnimatedEffect(sheet, 4, 1);
		twice.setPlayCount(2);
		twice.setFrameDuration(0.2f);
		twice.play();
		looping.play();
		group.addActor(twice);
		group.addActor(looping);
		twice.act(0.5f);
		assertEquals(2 * twice.getWidth(), x(drawn(twice).get(0), sheet), 0);
		twice.act(1);
		assertSame(group, twice.getParent());
		twice.act(0.2f);
		assertNull(twice.getParent());
		looping.act(10);
		assertSame(group, looping.getParent());

		Actor thrown = new Actor();
		thrown.setPosition(10, 20);
		// The arguments are speedX 100, gravity 50, speedY 40 and duration 1. At 0.5 s, x = 10 +
		// 50 = 60 and y = 20 + 20 − 6.25 = 33.75. At 1.1 s the time clamps to 1, giving x = 110
		// and y = 20 + 40 − 25 = 35, and the finished action is removed.
		thrown.addAction(new ParabolaAction(100, 50, 40, 1));
		thrown.act(0.5f);
		assertEquals(60, thrown.getX(), 0.01);
		assertEquals(33.75f, thrown.getY(), 0.01);
		thrown.act(0.6f);
		assertEquals(110, thrown.getX(), 0.01);
		assertEquals(35, thrown.getY(), 0.01);
		assertEquals(0, thrown.getActions().size);
	}

	@Test
	public void savesScreenshotsAndLoadsBehindProgressScreen() throws Exception {
		GameHost host = boot(new GameHost(), () -> {});
		// Rebuilds GameLevels on the render thread, runs it for 2 frames and saves into
		// screenShot/re/android. The loop below polls for up to 500 frames until a file appears.
		host.game().reloadScreen("re", GameLevels.class, 2, true);
		FileHandle dir = Gdx.files.absolute(Gdx.files.getLocalStoragePath() + "screenShot/re/android");
		for (int n = 0; n < 500 && dir.list().length == 0; n++) {
			host.frame();
			Thread.sleep(10);
		}
		assertTrue(dir.list()[0].name().startsWith("GameLevels"));
		assertTrue(host.screen() instanceof GameLevels);

		List<String> saved = new ArrayList<>();
		// A bare game with only a 480×800 size, so it keeps the default ProgressScreen and
		// EmptyScreen. Paths are collected under a lock because saving runs on another thread.
		VGame bare = new VGame(host.launcher) {
			{
				setGameSize(480, 800);
			}

			public void init() {
			}

			public void savePixmap(FileHandle file, Pixmap pixmap) {
				super.savePixmap(file, pixmap);
				synchronized (saved) {
					saved.add(file.path());
				}
			}
		};
		bare.create();
		// A null pixmap captures the screen. The test expects two saves to one path, and the PNG
		// read back matches the 480×800 game size.
		bare.saveScreenshot("tag", "Shot", null);
		for (int n = 0; n < 500 && saved.size() < 2; n++) {
			host.frame();
			Thread.sleep(10);
		}
		assertEquals(2, saved.size());
		assertEquals(saved.get(0), saved.get(1));
		FileHandle file = Gdx.files.absolute(saved.get(0));
		assertEquals(Gdx.files.getLocalStoragePath() + "screenShot/tag/android", file.parent().path());
		assertTrue(file.name().startsWith("Shot"));
		Pixmap pixmap = new Pixmap(file);
		assertEquals(480, pixmap.getWidth());
		assertEquals(800, pixmap.getHeight());

		assertTrue(bare.screen instanceof ProgressScreen);
		Actor spin = new Actor();
		spin.addAction(Actions.rotateBy(90));
		bare.screen.addActor(spin);
		// Queues a file through ResourceLoader, so render stays in its loading branch until
		// assets.update() reports it loaded. The glDrawArrays count and the spin's 90° rotation
		// show the ProgressScreen was drawn and acted on.
		bare.loadAsset(LoadedAsset.class, "level/lv1.tmx");
		int shapes = host.gl.callCount("glDrawArrays");
		for (int n = 0; n < 1000 && bare.screen instanceof ProgressScreen; n++) {
			bare.render();
		}
		assertTrue(host.gl.callCount("glDrawArrays") > shapes);
		assertSame(EmptyScreen.class, bare.screen.getClass());
		assertEquals(90, spin.getRotation(), 0);
		// The loaded LoadedAsset carries the file handle for the queued path.
		assertEquals("level/lv1.tmx", ((LoadedAsset) ((AssetManager) field(bare, "assets")).get("level/lv1.tmx")).file.path());
	}
}
