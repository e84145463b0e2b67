/*
 * Goal met when the play screen's total score reaches a target score set through setData. The
 * target is shown as a label in the HUD and as a number image in the target view.
 */
package com.bratetra.hp.fruits.goals;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.NumberImage;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.screens.PlayGame;

public class ScoreGoal extends Goal {
	boolean completed = false;
	
	public ScoreGoal(Callback callback, int goalType) {
		super(callback, goalType);
	}
	
	/**
	 * Defaults to 0, so without setData any score meets the goal.
	 */
	public int targetScore;
	
	@Override
	public void buildHud(Group hud, VGame game){
		game.createLabel(String.valueOf(targetScore))
			.setPosition(hud.getWidth() / 2.0F, 80.0F, Align.center)
			.addTo(hud);
	}
	
	
	public void setTargetScore(Integer score){
		targetScore = score;
	}

	@Override
	public void complete() {
		completed = true;
	}


	@Override
	public boolean checkCompletion(Object source) {
		// Fires on every check while the score is at or above the target, until complete() is
		// called. The result is always false, so callers learn of success only through the
		// callback.
		if ((!completed) && (((PlayGame)source).sumScore >= targetScore))
			callback.onComplete();
		return false;
	}

	@Override
	public void buildTargetView(Group targetView, VGame game) {		
		game.createLabel("Get the target scores: ")
			.setPosition(targetView.getWidth() * 0.4F, targetView.getHeight() * 0.6F, Align.center)
			.addTo(targetView);

		NumberImage scoreImage = new NumberImage(game.getTextureRegion(Assets.GameImages.winNumber));
		scoreImage.setNumber(targetScore);
		scoreImage.setOrigin(Align.center);
		scoreImage.setPosition(targetView.getWidth() * 0.4F, targetView.getHeight() * 0.4F, Align.center);
		targetView.addActor(scoreImage);
	}

	@Override
	public void setData(Object data) {
		// Expects an Integer; null throws NullPointerException when it is unboxed in
		// setTargetScore.
		setTargetScore((Integer)data);
	}
	
}
