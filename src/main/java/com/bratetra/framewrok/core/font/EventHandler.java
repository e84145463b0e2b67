package com.bratetra.framewrok.core.font;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Platform side of the fonts: draws a text into a pixmap.
 */
public interface EventHandler {

	/**
	 * Each call returns a pixmap of the drawn text for the given parameter.
	 */
	Pixmap createTextPixmap(String text, FontParameter parameter);
}
