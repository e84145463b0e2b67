package com.bratetra.hp.fruits.android;

import com.bratetra.hp.fruits.screens.GameLevels;
import com.bratetra.hp.fruits.screens.GameLoading;
import com.bratetra.hp.fruits.screens.GameMenu;
import com.bratetra.hp.fruits.screens.PlayGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -q test -Dtest=AppStart): runs the app in its Android host (Robolectric), taps through the menu
 * and the level list into level 1 and prints which screen shows after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	private static void shows(String step, GameHost host) {
		System.out.println(step + ": " + host.screen().getClass().getSimpleName() + " shows");
	}

	@Test
	public void start() {
		GameHost host = new GameHost();
		host.frame();
		// The first frame must already show the loading screen; at most one more frame runs before
		// this fails.
		host.frameUntil(GameLoading.class, 1);
		shows("started", host);

		// 5000 frames at 10 ms each give the asset loading at least 50 seconds of real time.
		GameMenu menu = host.frameUntil(GameMenu.class, 5000);
		shows("loaded", host);

		// The play button stands at 2/5 of the height.
		host.tap(menu, menu.getWidth() / 2, menu.getHeight() * 2 / 5);
		GameLevels levels = host.frameUntil(GameLevels.class, 10);
		shows("tapped play", host);

		host.tap(levels, levels.getLvItemByLv(1));
		PlayGame play = host.frameUntil(PlayGame.class, 10);
		// Three seconds (301 frames) let the level's opening actions end before the actors are
		// counted.
		host.run(3);
		shows("tapped level 1", host);
		System.out.println("level 1 in play: " + play.getRoot().getChildren().size + " actors on the board screen");
	}
}
