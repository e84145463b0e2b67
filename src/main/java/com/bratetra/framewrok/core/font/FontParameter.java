package com.bratetra.framewrok.core.font;

import com.badlogic.gdx.graphics.Color;

/**
 * Font settings read through getters only; no field has a setter and only size can be given to
 * the constructor, so every other field keeps the default below.
 */
public class FontParameter {
	private int size=30;
	private Color color=Color.WHITE;
	private boolean bold=false;
	private boolean italic=false;
	private boolean shadow=false;
	/**
	 * Null means no border colour is set, so callers must check before using it.
	 */
	private Color borderColor=null;
	private int borderWidth=3;
	private String fontName="";
	private boolean wrap=false;
	public FontParameter() {
	}
	/**
	 * Only size can be chosen at construction; colour, border and style stay at their defaults.
	 */
	public FontParameter(int size) {
		this.size = size;
	}
	public boolean isWrap() {
		return wrap;
	}

	public int getSize() {
		return size;
	}
	public Color getColor() {
		return color;
	}
	public boolean isBold() {
		return bold;
	}
	public boolean isItalic() {
		return italic;
	}
	public boolean isShadow() {
		return shadow;
	}
	public Color getBorderColor() {
		return borderColor;
	}
	public int getBorderWidth() {
		return borderWidth;
	}

	public String getFontName() {
		return fontName;
	}
}
