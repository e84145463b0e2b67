/*
 * Keeps each level's best score in libGDX preferences under lv plus the level number, where -1
 * marks a locked level. The first run seeds all levelCount levels and unlocks only level 1.
 */
package com.bratetra.hp.fruits.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class LevelProgress {
	public Preferences prefs;
	// declared before instance, whose constructor reads it
	public static int  levelCount=160; 
	public static LevelProgress instance=new LevelProgress();
	public LevelProgress(){
		prefs = Gdx.app.getPreferences("fruitslinelevels");
		boolean isFirst=prefs.getBoolean("isFirst", true);
		if(isFirst){
			prefs.putBoolean("isFirst", false);
			for(int i=1;i<=levelCount;i++){

				if(i==1){
					prefs.putInteger("lv"+i, 0);
				}else{
					prefs.putInteger("lv"+i, -1);
				}
			}
			prefs.flush();
		}
	}
	public int getLevelScore(int level){
		return  prefs.getInteger("lv"+level, -1);
	}
	public void saveLevelScore(int level,int score){
		// Scores only rise, so unlocking a level already played with 0 keeps its score.
		if(score>=getLevelScore(level)){
			prefs.putInteger("lv"+level, score);
			prefs.flush();
		}

	}
	public void unlockLevel(int level) {
		if(level<=levelCount){
			saveLevelScore(level, 0);
		}
		
	}
}
