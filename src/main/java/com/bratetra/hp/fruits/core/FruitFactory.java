package com.bratetra.hp.fruits.core;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.StringBuilder;
import com.bratetra.framewrok.core.VGame;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.StaticFruitActor;
import com.bratetra.hp.fruits.actors.WoodFruitActor;

public class FruitFactory {
	VGame game;
	/**
	 * The pool builds actors from currentType, so currentType must be set before pool.obtain() is
	 * called.
	 */
	public Pool pool=new FruitPool(this);
	int currentType;
	private boolean enabled=false;
	private IntArray availableIds;
	private int kindCount=4;
	IntArray fruitOrder= new IntArray(new int[]{1,2,3,4,5,6});
	public FruitFactory(VGame game){
		this.game=game;
		availableIds=new IntArray();
	}
	public void reset(){
		// Empties the weighted list; pickFruit then returns null until fruits are recorded again.
		this.availableIds.clear();
	}
	public void recordFruit(int i){
		if(!availableIds.contains(i)){
			// plain fruits get five entries, so they are picked more often
			if(i<7){
				for(int j=0;j<5;j++){
					availableIds.add(i);
				}
			}else{
				availableIds.add(i);
			}
		}
	}
	/**
	 * Does nothing unless enabled. It shuffles the fruit order, records the first kindCount kinds, and
	 * rewrites the win goals to match them.
	 */
	public void adjustWinNumbers(int kindCount,TiledMap map) {
		if(!enabled){
			return;
		}
		this.kindCount=kindCount;
		this.fruitOrder.shuffle();
		for(int i=0;i<kindCount;i++){
			this.recordFruit(fruitOrder.get(i));
		}
		MapProperties properties = map.getProperties();
		// With win = 1, win_number is read as "kind_count" pairs separated by commas.
		if(properties.get("win",Integer.class)==1){
			// replace the plain fruit kinds in the goals with the kinds chosen for this level
			String f=(String) properties.get("win_number");
			StringBuilder sb=new StringBuilder();
			String split[]=f.split(",");
			int plain=0;
			for(int i=0;i<split.length;i++){
				String w=split[i];
				String s[]=w.split("_");
				if(Integer.valueOf(s[0])<=6){
					// The n-th plain goal takes the n-th shuffled kind, one of the recorded kinds; a
					// map with more than six plain goals would run past the order list.
					s[0]=fruitOrder.get(plain++)+"";
					
				}
				sb.append(s[0]);
				sb.append("_");
				sb.append(s[1]);
				if(i<split.length-1){
					sb.append(",");
				}
			}
		
			properties.put("win_number",sb.toString());
		}
	}
	public void freeFruit(FruitsActor fruit) {
		// A wood block cleared by a prop must not come back from the pool as a fruit.
		if (!(fruit instanceof WoodFruitActor))
			pool.free(fruit);
	}
	public void setEnabled(boolean enabled){
		this.enabled=enabled;
	}
	public FruitsActor pickFruit(){
		// Returns null when nothing is recorded.
		if(availableIds.size<=0){
			return null;
		}
		currentType=availableIds.random();
		return createFruit(currentType); 
	}
	public FruitsActor createFruit(int type){
		this.currentType=type;
		FruitsActor fruitsActor;
		if(type<=7){
			fruitsActor = (FruitsActor) pool.obtain();
			fruitsActor.setType(type);
		}else if(type==11){
				fruitsActor = new StaticFruitActor(game, 11);
		}else if(type==12){
			fruitsActor=new WoodFruitActor(game, 12);
		}else{
			fruitsActor=null;
		}
		return fruitsActor;
	}
	public FruitsActor pickNonBonusFruit(){
		FruitsActor pickFruit = pickFruit();
		
		// Draws again until it gets a kind of 6 or lower. With no such kind recorded this never
		// ends, and an empty list gives null and throws.
		return pickFruit.type>6?pickNonBonusFruit():pickFruit;	
	}
}
