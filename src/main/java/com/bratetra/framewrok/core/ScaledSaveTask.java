/*
 * Stretches the captured pixmap into a target of scaledWidth by scaledHeight and saves it as a
 * .jpg in directory, then logs the name. ScreenshotDispatcher starts it on its own thread for the
 * iPhone 5s copy.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;

class ScaledSaveTask implements Runnable {
	final ScreenshotDispatcher parent;
	private final Pixmap target;
	private final Pixmap source;
	private final String directory;
	private final String simpleName;
	private final String timestamp;

	ScaledSaveTask(ScreenshotDispatcher parent, Pixmap target, Pixmap source, String directory, String simpleName, String timestamp) {
		this.parent = parent;
		this.target = target;
		this.source = source;
		this.directory = directory;
		this.simpleName = simpleName;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {
		// scaledWidth and scaledHeight are shared fields on the game, read when this thread runs
		// rather than when the task was built. The dispatcher sets them before it starts the
		// thread.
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
		// For directory "/shots/5s", simpleName "MenuScreen" and timestamp "12345", the file is
		// "/shots/5s/MenuScreen12345.jpg".
		finalPath += "/" + simpleName + timestamp + ".jpg";
		parent.task.game.savePixmap(Gdx.files.absolute(finalPath), target);
		Gdx.app.error("Game FrameWork Studio", new StringBuilder(String.valueOf(simpleName)).append(timestamp).append("截取成功!").toString());
	}

}
