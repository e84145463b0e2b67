/*
 * Platform-facing interface for the game core: viewport and screen size, screen stack changes, a
 * loading indicator, dialogs, native text fields, pixmap loading, frame timing and localized
 * strings. It also extends EventHandler.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bratetra.framewrok.core.font.EventHandler;

public interface GameContext extends EventHandler {

	Rectangle getViewport();

	Vector2 getScreenSize();

	void setScreen(BaseScreen screen);

	void showLoading();

	void pushScreen(BaseScreen baseScreen);

	void popScreen();

	void showDialog();

	void refresh();

	/**
	 * ActorBuilder.build, show and the Stage overload of addTo register actors here.
	 */
	void addActor(Actor actor);

	void setTextField(NativeTextField textField, NativeTextField.Method setText);

	void hideLoading();

	Pixmap loadPixmap(String uri);

	void flush();

	void setFrameCount(int frames);

	void setTimeStep(int seconds);

	void setGame(VGame game);

	String localize(String key);
}
