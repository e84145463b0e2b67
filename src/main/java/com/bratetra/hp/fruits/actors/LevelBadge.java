/*
 * Level-select badge: a background drawable chosen by star count, with the level number drawn on
 * top as a child. A star value of -1 hides the number.
 */
package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets.GameImages;

public class LevelBadge extends Group {
	private VGame game;
	private NumberImage numberView;
	private Drawable background;
	public int stars;
	public int number = 0;

	/**
	 * Size comes from the background's minimum size before the number is placed, centred across
	 * and two-thirds of the way up. setStars then loads the same frameType image again.
	 */
	public LevelBadge(VGame game, int frameType, int num) {
		this.game = game;
		background = game.getDrawable("images/lv_item_"+frameType+".png");
		if( background!= null) {
			this.setSize(background.getMinWidth(), background.getMinHeight());
		}
		number = num;
		numberView = new NumberImage(game.getTextureRegion(GameImages.lvNumber));
		numberView.setNumber(num);
		numberView.setPosition(getWidth() / 2, getHeight() * 2 / 3, Align.center);
		this.addActor(numberView);
		setStars(frameType);
	}

	public void setStars(int stars) {
		this.stars = stars;
		// If no drawable exists for that path, background becomes null and nothing is drawn
		// behind, but the earlier size stays.
		background = game.getDrawable("images/lv_item_"+stars+".png");
		if( background!= null) {
			this.setSize(background.getMinWidth(), background.getMinHeight());
		}

		if( numberView!=null ) {
			// -1 (locked) hides the number; any other value shows it.
			if( stars == -1 ) {
				numberView.setVisible(false);
			}
			else {
				numberView.setVisible(true);
			}
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if( background!=null) {
			background.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		super.draw(batch, parentAlpha);
	}
	

}
