/*
 * Rebuilds a screen from scratch and can screenshot the result. It records the tag, switches to
 * the default screen, builds and inits a new instance of screenClass, and reopens the dialogs
 * found on the dialog stage. It then advances the screen and dialog stage frames times, draws one
 * frame, and optionally saves a screenshot.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

class ScreenReloadTask implements Runnable {
	final VGame game;
	private final String tag;
	private final Class screenClass;
	private final int frames;
	private final boolean saveScreenshot;

	ScreenReloadTask(VGame game, String tag, Class screenClass, int frames, boolean saveScreenshot) {
		this.game = game;
		this.tag = tag;
		this.screenClass = screenClass;
		this.frames = frames;
		this.saveScreenshot = saveScreenshot;
	}

	@Override
	public void run() {
		game.screenshotTag = tag;
		// 立即刷新该页面
		game.lastScreen = null;
		game.changeScreen(game.defaultScreen);
		// 构造一次新的页面(当前页面或者替换页)
		game.setScreen((BaseScreen) null);
		game.createScreen(screenClass);

		game.initialized = false;
		game.screen.init();
		// 将所有Dialog归入集合，然后开始处理
		Array<VDialog> items = new Array<VDialog>();
		// The dialogs are collected into a separate array first, so the loop over dialogStage's
		// actors has finished before hideAllDialogs runs.
		for (Actor actor : game.dialogStage
				.getActors()) {
			if (actor instanceof VDialog) {
				items.add((VDialog) actor);
			}
		}
		if (items.size > 0) {
			game.hideAllDialogs();
		}
		for (VDialog dialog : items) {
			// Dialogs are reopened by class, in the order they had on the dialog stage.
			game.showDialog(dialog.getClass());
		}
		// 抓取所有的state动作信息(相当于游戏中的逻辑update操作)
		for (int i = 0; i < frames; i++) {
			game.screen.act();
			game.dialogStage.act();
		}
		// 抓取所有的view展现
		game.screen.draw();
		game.dialogStage.draw();
		game.endFrame();
		
		if (saveScreenshot) {
			// 对该实例进行截图
			game.saveScreenshot(game.screenshotTag, game.screen.getName(), game.getScreenPixmap());
		}
	}

}
