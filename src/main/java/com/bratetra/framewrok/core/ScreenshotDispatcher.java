/*
 * Runs on the render thread after ScreenshotTask posts it. It uses the pixmap it was given, or
 * grabs the screen when that is null. It starts one thread that writes a full-resolution copy to
 * filePath. If an iPhone 5s or Android directory was given, it starts a second thread that writes
 * a scaled copy there. When both are set, only the iPhone 5s copy is made. The scaled size goes
 * into shared fields on the game that the save task reads.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.graphics.Pixmap;

class ScreenshotDispatcher implements Runnable {
	final ScreenshotTask task;
	private final Pixmap pixmap;
	private final String iphone5sDir;
	private final String androidDir;
	private final String filePath;
	private final String simpleName;
	private final String timestamp;

	ScreenshotDispatcher(ScreenshotTask task, Pixmap pixmap, String iphone5sDir, String androidDir, String filePath, String simpleName, String timestamp) {
		this.task = task;
		this.pixmap = pixmap;
		this.iphone5sDir = iphone5sDir;
		this.androidDir = androidDir;
		this.filePath = filePath;
		this.simpleName = simpleName;
		this.timestamp = timestamp;
	}

	@Override
	public void run() {
		// Reading the screen here, on the render thread, keeps the capture on the thread that
		// renders.
		Pixmap mainPixmap = pixmap == null ? task.game.getScreenPixmap() : pixmap;
		
		// 开始保存为真实分辨率尺寸
		{
			// RGB888 keeps no alpha channel. The full-size and scaled threads both read mainPixmap
			// at the same time.
			final Pixmap bigPixmap = new Pixmap(task.game.screenWidth, task.game.screenHeight, Pixmap.Format.RGB888);
			// 将该过程放到一个线程里面完成
			new Thread(new FullSizeSaveTask(this, bigPixmap, mainPixmap, filePath, simpleName, timestamp)).start();
		}

		// 目前 ios 的iphone5s分辨率1136 * 640
		if (iphone5sDir != null) {
	
			// Landscape means width greater than height. A square screen falls to the portrait
			// branch, 640 by 1136.
			if (task.game.screenWidth > task.game.screenHeight) {
				task.game.scaledWidth = 1136;
				task.game.scaledHeight = 640;
			} else {
				task.game.scaledWidth = 640;
				task.game.scaledHeight = 1136;
			}
			Pixmap ip5Pixmap = new Pixmap(task.game.scaledWidth, task.game.scaledHeight, Pixmap.Format.RGB888);
			new Thread(new ScaledSaveTask(this, ip5Pixmap, mainPixmap, iphone5sDir, simpleName, timestamp)).start();
		} else if (androidDir != null) {
			
			// Same orientation rule as above, giving 800 by 480 landscape or 480 by 800 otherwise.
			if (task.game.screenWidth > task.game.screenHeight) {
				task.game.scaledWidth = 800;
				task.game.scaledHeight = 480;
			} else {
				task.game.scaledWidth = 480;
				task.game.scaledHeight = 800;
			}
			
			Pixmap androidPixmap = new Pixmap(task.game.scaledWidth, task.game.scaledHeight, Pixmap.Format.RGB888);
			// Written into androidDir, which ScreenshotTask makes for an 800-pixel side.
			new Thread(new ScaledSaveTaskAlt(this, androidPixmap, mainPixmap, androidDir, simpleName, timestamp)).start();
		}
		
		
	}

}
