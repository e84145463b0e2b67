package com.bratetra.framewrok.core.font;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.bratetra.framewrok.core.VGame;

/**
 * A font whose glyphs the platform draws (game.context.createTextPixmap); each character is drawn
 * and packed into the font's textures the first time it is shown.
 */
public class FontLoader extends BitmapFont {
	private final VGame game;
	private final FontParameter parameter;
	/**
	 * Pages are 1024 by 1024 with 2 pixels of padding, so a glyph taller or wider than a page
	 * cannot be packed.
	 */
	private final PixmapPacker packer = new PixmapPacker(1024, 1024, Pixmap.Format.RGBA8888, 2, false);

	public FontLoader(VGame game, FontParameter parameter) {
		// The empty region stands for the first page until a glyph is packed into it.
		super(new GlyphData(), new Array<TextureRegion>(new TextureRegion[] {new TextureRegion()}), false);
		this.game = game;
		this.parameter = parameter;
		((GlyphData) getData()).font = this;
		// Lines are as tall as a drawn glyph; y is the top of the line.
		Glyph glyph = createGlyph('0');
		getData().setLineHeight(glyph.height);
		getData().capHeight = glyph.height;
	}

	Glyph createGlyph(char ch) {
		String name = String.valueOf(ch);
		Pixmap pixmap = game.context.createTextPixmap(name, parameter);
		Rectangle rect = packer.pack(name, pixmap);
		// The packer copies the pixels into its page, so the pixmap can be disposed now.
		pixmap.dispose();
		// Page textures are uploaded again after each glyph, or the new glyph would not show.
		packer.updatePageTextures(TextureFilter.Linear, TextureFilter.Linear, false);
		int page = packer.getPageIndex(name);
		Array<TextureRegion> regions = getRegions();
		// A glyph on a new page needs a region for that page index first.
		while (regions.size <= page) {
			regions.add(new TextureRegion());
		}
		regions.get(page).setRegion(packer.getPages().get(page).getTexture());

		Glyph glyph = new Glyph();
		glyph.id = ch;
		glyph.page = page;
		glyph.srcX = (int) rect.x;
		glyph.srcY = (int) rect.y;
		glyph.width = (int) rect.width;
		glyph.height = (int) rect.height;
		// The advance equals the width, so glyphs touch. A 20-wide '~' adds 20 to the line.
		glyph.xadvance = glyph.width;
		// y is the top of the line, so the glyph hangs its full height below it.
		glyph.yoffset = -glyph.height;
		getData().setGlyphRegion(glyph, regions.get(page));
		// Once stored, a character is never drawn by the platform again.
		getData().setGlyph(ch, glyph);
		return glyph;
	}

	static class GlyphData extends BitmapFontData {
		FontLoader font;

		@Override
		public Glyph getGlyph(char ch) {
			Glyph glyph = super.getGlyph(ch);
			// font is null only while the base constructor runs.
			if (glyph == null && font != null) {
				glyph = font.createGlyph(ch);
			}
			return glyph;
		}
	}
}
