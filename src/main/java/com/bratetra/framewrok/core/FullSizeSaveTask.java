/*
 * Stretches a captured screen pixmap into a target pixmap and writes it to filePath through the
 * game's savePixmap, then logs the saved name. ScreenshotDispatcher starts it on its own thread
 * for the full-resolution copy.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

class FullSizeSaveTask implements Runnable {
	final ScreenshotDispatcher parent;
	private final Pixmap target;
	private final Pixmap source;
	private final String filePath;
	private final String simpleName;
	private final String timestamp;

	FullSizeSaveTask(ScreenshotDispatcher parent, Pixmap target, Pixmap source, String filePath, String simpleName, String timestamp) {
		this.parent = parent;
		this.target = target;
		this.source = source;
		this.filePath = filePath;
		this.simpleName = simpleName;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {
		// Draws the whole source into the rectangle from 0,0 to screenWidth by screenHeight, read
		// through the dispatcher's game when the task runs.
		target
				.drawPixmap(
						source,
						0,
						0,
						source.getWidth(),
						source.getHeight(),
						0,
						0,
						parent.task.game.screenWidth,
						parent.task.game.screenHeight);
		parent.task.game.savePixmap(Gdx.files.absolute(filePath), target);
		// Uses the error log level, so the message still shows when lower levels are filtered out.
		Gdx.app.error("Game FrameWork Studio", new StringBuilder(String.valueOf(simpleName)).append(timestamp).append("截取成功!").toString());
	}

}
