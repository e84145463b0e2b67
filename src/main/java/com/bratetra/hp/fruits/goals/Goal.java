/*
 * Abstract scene2d actor for a level goal, with a factory that picks the subclass by type number.
 * Subclasses receive their data through setData, build HUD and target views, and report success
 * through the shared Callback until complete() is called.
 */
package com.bratetra.hp.fruits.goals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bratetra.framewrok.core.VGame;

public abstract class Goal extends Actor {

	public static interface Callback {
		void onComplete();
	}


	public int goalType = 0;
	protected Callback callback;
	
	public Goal(Callback callback, int goalType){
		super();
		this.goalType = goalType;
		this.callback = callback;
	}
	
	/**
	 * Type 0 and any unknown type give a ScoreGoal; 1 gives a CollectGoal.
	 */
	public static Goal create(int goalType, Callback callback){
		Goal goal;
		switch (goalType) {
		case 0:
			goal=new ScoreGoal(callback,goalType);
			break;
		case 1:
			goal=new CollectGoal(callback,goalType);
			break;
		default:
			goal=new ScoreGoal(callback,goalType);
			break;
		}
		return goal;
	}
	

	public abstract void buildHud(Group hud, VGame game);
	public abstract void buildTargetView(Group targetView, VGame game);
	public abstract void complete();
	public abstract boolean checkCompletion(Object source);
	public abstract void setData(Object data);


}
