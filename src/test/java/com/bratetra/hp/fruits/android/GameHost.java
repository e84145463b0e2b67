package com.bratetra.hp.fruits.android;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bratetra.framewrok.core.BaseScreen;
import com.bratetra.hp.fruits.FruitGame;
import com.bratetra.stubs.gl.StubGL;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Host set-up for the start and the tests: runs AndroidLauncher in Robolectric, gives libGDX the
 * GL stand-in and drives its own render loop and touch handling, as the device would.
 */
public class GameHost {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher launcher;
	public final AndroidGraphics graphics;
	public final StubGL gl;

	public GameHost() {
		// Every media source reports 1000 ms of length and no prepare delay, so any music or sound
		// the game opens can prepare under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The whole lifecycle up to visible runs, so the launcher has made its views and graphics
		// before anything below reads them.
		controller = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().visible();
		launcher = controller.get();
		graphics = (AndroidGraphics) launcher.getGraphics();
		// The GL object is installed before the first surface call, which must already find it.
		gl = StubGL.install();
		// The 480x800 surface sets the screen size that stage and screen coordinates convert
		// through.
		graphics.onSurfaceChanged(gl.gl10, 480, 800);
	}

	public FruitGame game() {
		return FruitGame.instance;
	}

	public BaseScreen screen() {
		return game().getCurrentScreen();
	}

	public void frame() {
		graphics.onDrawFrame(gl.gl10);
	}

	/** Runs frames, 10 ms apart, until the current screen is of the class; fails after the given number. */
	public <T extends BaseScreen> T frameUntil(Class<T> type, int maxFrames) {
		// The check comes before each frame, so a screen that already shows costs no frame;
		// maxFrames 0 only checks.
		for (int i = 0; i < maxFrames && !type.isInstance(screen()); i++) {
			frame();
			pause(10);
		}
		if (!type.isInstance(screen())) {
			throw new AssertionError("expected " + type.getSimpleName() + " but " + screen().getClass().getSimpleName() + " shows");
		}
		return type.cast(screen());
	}

	/** Runs frames 10 ms apart for the given time, so actions and timers move on. */
	public void run(float seconds) {
		// 100 frames a second: run(2.5f) gives 250 frames, then one more, so the last step's
		// effects are drawn.
		for (int i = 0; i < seconds * 100; i++) {
			frame();
			pause(10);
		}
		frame();
	}

	/** Game time (Robolectric's clock) and real time, for the loading threads, both move on. */
	private static void pause(long millis) {
		SystemClock.sleep(millis);
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A finger touching down at the stage point, moving through the others and lifting. */
	public void drag(Stage stage, float... stagePoints) {
		// Every event of one gesture carries the same down time, taken once here.
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < stagePoints.length; i += 2) {
			Vector2 point = stage.stageToScreenCoordinates(new Vector2(stagePoints[i], stagePoints[i + 1]));
			// The first point goes down and the others move; after the last point the finger lifts
			// there, so one point makes a tap.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			touch(action, time, point);
			// A frame after each event lets the stage handle it before the next one comes.
			frame();
			if (i + 2 >= stagePoints.length) {
				touch(MotionEvent.ACTION_UP, time, point);
			}
		}
		frame();
	}

	public void tap(Stage stage, float x, float y) {
		drag(stage, x, y);
	}

	public void tap(Stage stage, Actor actor) {
		// The actor's centre in its own coordinates, turned into stage coordinates.
		Vector2 center = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(stage, center.x, center.y);
	}

	private void touch(int action, long downTime, Vector2 point) {
		View view = graphics.getView();
		// The event is recycled after dispatch and must not be used after that.
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, point.x, point.y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		// Down and up both go to the view, and a frame then lets the screen react.
		view().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		view().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		frame();
	}

	private View view() {
		return graphics.getView();
	}
}
