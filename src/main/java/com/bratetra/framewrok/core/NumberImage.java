package com.bratetra.framewrok.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a whole number from a strip of the ten digits 0 to 9; its size follows the digit count.
 */
public class NumberImage extends Actor {
	private final TextureRegion[] digits;
	private String number = "";

	public NumberImage(TextureRegion strip) {
		// Only the first row of ten equal cells is used, so cell i draws digit i.
		digits = strip.split(strip.getRegionWidth() / 10, strip.getRegionHeight())[0];
		setNumber(0);
	}

	public void setNumber(int value) {
		// Only values of 0 or more can be drawn, because a '-' matches no cell.
		number = String.valueOf(value);
		setSize(number.length() * digits[0].getRegionWidth(), digits[0].getRegionHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Each digit is one cell wide, so 907 with 20-wide cells draws at x, x+20 and x+40 and is
		// 60 wide.
		float digitWidth = digits[0].getRegionWidth();
		for (int i = 0; i < number.length(); i++) {
			// Each digit is scaled and turned about the number's origin.
			batch.draw(digits[number.charAt(i) - '0'], getX() + i * digitWidth, getY(), getOriginX() - i * digitWidth,
					getOriginY(), digitWidth, getHeight(), getScaleX(), getScaleY(), getRotation());
		}
	}
}
