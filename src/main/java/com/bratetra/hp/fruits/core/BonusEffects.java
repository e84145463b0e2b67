/*
 * Clears fruits around a special fruit with burst effects, and animates a trail of fading circles
 * toward a point. clearSpecial checks the source's column, row and adjacent flags in turn. It
 * unlocks locked fruits, destroys the rest through the game, and then schedules onFinish on the
 * stage root. animateImage, ChainEffectRunnable and EffectFinisher call one another: each circle
 * starts the next, lower level shortly after it sets off, and removes itself on arrival.
 */
package com.bratetra.hp.fruits.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.Assets;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.screens.PlayGame;

public class BonusEffects {

	public static void clearSpecial(FruitsActor source, Actor[][] fruitsActor,final PlayGame game,final Runnable onFinish) {
		final VGame me = game.game;
		Group tileGroup = game.tileGroup;
		if(source.sameColumn){
			// The grid is indexed [row][column], so this walks every row at the source's column.
			for(int i=0;i<fruitsActor.length;i++){
				Actor a = fruitsActor[i][source.getGridX()];
				if(a!=null&&a instanceof FruitsActor){
					FruitsActor ftemp =(FruitsActor)a;
					// A locked fruit only loses its lock here, so it needs a second hit to be
					// destroyed.
					if(ftemp.isLocked()){
						ftemp.unlock();
					}else{
						game.destoryOneFruit(ftemp, null);
					}
				}
			}
			// The break image starts at scale 0.2 and grows to 1.6 on y only over 0.15 s, making a
			// vertical streak, then removes itself.
			me.getImage(Assets.GameImages.propBreak).setOrigin(Align.center)
			.setPosition(source.getX(Align.center),source.getY(Align.center), Align.center).setScale(0.2f)
			.addAction(Actions.sequence(Actions.scaleBy(0, 1.4f, 0.15f),Actions.removeActor())).addTo(tileGroup);
			me.playSound(Assets.SoundFiles.props1);
		}
		if(source.sameRow){
			for(int i=0;i<fruitsActor[source.getGridY()].length;i++){
				Actor a = fruitsActor[source.getGridY()][i];
				if(a!=null&&a instanceof FruitsActor){
					FruitsActor ftemp =(FruitsActor)a;
					if(ftemp.isLocked()){
						ftemp.unlock();
					}else{
						game.destoryOneFruit(ftemp, null);
					}
				}
			}
			Image img = me.getImage(Assets.GameImages.propBreak).setOrigin(Align.center)
			.setPosition(source.getX(Align.center),source.getY(Align.center),Align.center).setScale(0.2f)
			.addAction(Actions.sequence(Actions.scaleBy(0, 1.4f, 0.15f),Actions.removeActor()))
			.addTo(tileGroup);
			// The same streak is turned a quarter turn so it lies along the row.
			img.setRotation(90);
			me.playSound(Assets.SoundFiles.props2);
		}
		if(source.adjacent){
			// Bounds are clamped to the grid, so a source at row 0, column 0 checks only rows 0 to
			// 1 and columns 0 to 1; fruitsActor[0].length assumes every row has the same length.
			for(int i= Math.max(0, source.getGridY()-1);i<=Math.min(source.getGridY()+1,fruitsActor.length-1);i++){
				for(int j=Math.max(0,source.getGridX()-1);j<=Math.min(source.getGridX()+1,fruitsActor[0].length-1);j++){
					Actor a = fruitsActor[i][j];
					if(a!=null&&a instanceof FruitsActor){
						FruitsActor ftemp =(FruitsActor)a;
						if(ftemp.isLocked()){
							ftemp.unlock();
						}else{
							game.destoryOneFruit(ftemp, null);
						}
					}
				}
			}
			me.playSound(Assets.SoundFiles.props3);
		}
		// onFinish runs after one second whatever flags were set, even if none were.
		game.getRoot().addAction(Actions.delay(1, Actions.run(onFinish)));
	}
	// Moves an image to the target; shortly after it starts, the next image (one level lower) follows.
	// The image of level 1 runs the callback when it arrives.
	public static void animateImage(final PlayGame game,final float fromx,final float fromy,final float tox,final float toy,final int level,final Runnable callback) {
		VGame me=game.game;
		// A level of 0 or less draws nothing, which ends the chain.
		if(level>0){
			Image img = me.getImage(Assets.GameImages.circle).setPosition(fromx, fromy, Align.center).setOrigin(Align.center).setAlpha(0.2f*level).addTo(game);
			// The move takes 0.8 s and the next level starts from the same point 0.05 s later;
			// EffectFinisher waits for both, so with level 3 the level 1 circle starts at 0.1 s
			// and arrives at 0.9 s.
			img.addAction(Actions.sequence(Actions.parallel(Actions.moveToAligned(tox, toy, Align.center, 0.8f),Actions.delay(0.05f, Actions.run(new ChainEffectRunnable(game, fromx, fromy, tox, toy, level, callback)))), Actions.run(new EffectFinisher(level, callback, img))));
		}
	}
}
