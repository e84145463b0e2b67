/*
 * Builds the output folder and file name for one screenshot, then posts a ScreenshotDispatcher to
 * the render thread to capture and save it. The folder is the local storage path with the android
 * assets segment removed, then screenShot, then the tag (or zh), then a device folder chosen from
 * the screen size. The file name is the screen's simple class name plus a millisecond timestamp
 * and .jpg. The run also sets screenWidth, screenHeight, screenshotPath and, depending on size,
 * androidDir or iphone5sDir on the game.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;

import java.util.Date;

class ScreenshotTask implements Runnable {
	final VGame game;
	private final String tag;
	private final String screenName;
	private final Pixmap pixmap;

	ScreenshotTask(VGame game, String tag, String screenName,
			Pixmap pixmap) {
		this.game = game;
		this.tag = tag;
		this.screenName = screenName;
		this.pixmap = pixmap;
	}

	@Override
	public void run() {
		String osName = System.getProperty("os.name");
		// 路径加上窗口标识
		String folderPath = Gdx.files.getLocalStoragePath().replaceAll(osName.startsWith("Mac") ? "android/assets/" : "android\\\\assets\\\\", "") + "screenShot";
		if (tag == null) {
			// With no tag the screenshots go into a "zh" folder.
			folderPath += "/" + "zh";
		} else {
			folderPath += "/" + tag;
		}
		
		String path = null;
		{
			Vector2 size = game.context.getScreenSize();
			game.screenWidth = (int) size.x;
			game.screenHeight = (int) size.y;
			// 每种截图都需要有一个类目录，定义截图时该类型的文件夹
			if (game.screenWidth == 800 || game.screenHeight == 800) {
				// 加入android分辨率
				
				game.androidDir = folderPath + "/" + "android";
				folderPath += "/" + "android";
				Gdx.files.absolute(folderPath).mkdirs();
			} else if (game.screenWidth == 1125 || game.screenHeight == 1125) {
				folderPath += "/" + "iphoneX";
				Gdx.files.absolute(folderPath).mkdirs();

			} else if (game.screenWidth == 2732 || game.screenHeight == 2732) {
				folderPath += "/" + "ipad";
				Gdx.files.absolute(folderPath).mkdirs();
			} else {
				// androidDir and iphone5sDir are each set only in their own branch and are not
				// reset here, so a value from an earlier call still goes to the dispatcher.
				game.iphone5sDir = folderPath + "/" + "5s";
				folderPath += "/" + "iphone";
				Gdx.files.absolute(folderPath).mkdirs();
				// 加入5S
				Gdx.files.absolute(game.iphone5sDir).mkdirs();

			}
		}
		{
			// The current time in milliseconds since the epoch, as a decimal string.
			String timeStamp = "" + new Date().getTime();
			String className = screenName == null ? game.getCurrentScreen().getName() : screenName;
			// 去掉包名，只保留简单类名
			String simpleName = className.substring(className.lastIndexOf(".") + 1);
			path = folderPath + "/" + simpleName + timeStamp + ".jpg";
			game.screenshotPath = path;
			
			// postRunnable runs the dispatcher on the render thread at the start of a later frame,
			// not during this call.
			Gdx.app.postRunnable(new ScreenshotDispatcher(this, pixmap,
					game.iphone5sDir, game.androidDir, path, simpleName, timeStamp));
		}

	}
}
