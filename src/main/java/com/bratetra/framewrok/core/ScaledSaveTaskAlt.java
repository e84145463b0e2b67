/*
 * Scales the captured pixmap to the game's scaledWidth by scaledHeight and saves it as simpleName
 * plus timestamp .jpg in directory, then logs the name. ScreenshotDispatcher starts it on a new
 * thread for the Android copy.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

class ScaledSaveTaskAlt implements Runnable {
	final ScreenshotDispatcher parent;
	private final Pixmap target;
	private final Pixmap source;
	private final String directory;
	private final String simpleName;
	private final String timestamp;

	ScaledSaveTaskAlt(ScreenshotDispatcher parent, Pixmap target, Pixmap source, String directory, String simpleName, String timestamp) {
		this.parent = parent;
		this.target = target;
		this.source = source;
		this.directory = directory;
		this.simpleName = simpleName;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {
		// Reads the shared scaled size on the game when it runs, so it uses whatever values the
		// dispatcher last wrote there.
		target
				.drawPixmap(
						source,
						0,
						0,
						source.getWidth(),
						source.getHeight(),
						0,
						0,
						parent.task.game.scaledWidth,
						parent.task.game.scaledHeight);
		
		String finalPath = directory;
		// The name is the simple class name followed directly by the millisecond timestamp, with a
		// slash between it and directory.
		finalPath += "/" + simpleName + timestamp + ".jpg";
		parent.task.game.savePixmap(Gdx.files.absolute(finalPath), target);
		Gdx.app.error("Game FrameWork Studio", new StringBuilder(String.valueOf(simpleName)).append(timestamp).append("截取成功!").toString());
	}

}
