package com.bratetra.hp.fruits.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.bratetra.framewrok.core.VGame;

import java.util.HashMap;

public class LevelAssets {
	/**
	 * Counts per type, keyed by type id; the obstacle types 8 to 12 start at 0. The static block
	 * builds it when the class loads.
	 */
	public static  HashMap counts;
	public static  TextureRegion getLevelTexture(int type,VGame me){
		StringBuilder sb=new StringBuilder();
		sb.append("level/");
		// Plain fruit types map to "level/fruits<type>_0.png". Any type not handled here gives
		// null, so callers must check for it.
		if(type<=7){
			sb.append("fruits"+type+"_0");
		}else if(type==8){//frozen
			sb.append("frozen");
		}else if(type==9){//board1
			sb.append("board1");
		}else if(type==11){//bean
			sb.append("bean");
		}
		else if(type==10){//board2
			sb.append("board2");
		}else if(type==12){//wood
			sb.append("wood");
		}else{//other
			return null;
		}
		sb.append(".png");
		return me.getTextureRegion(sb.toString());
	} 
	static {
		counts=createCounts();
	}
	public static HashMap createCounts() {
		// Also assigns the static field, so calling this resets every count to zero.
		counts=new HashMap<Integer, Integer>(){
			{
				put(8, 0);//ice
				put(9, 0);//board1 
				put(10, 0);//board2
				put(11, 0);//bean
				put(12, 0);//wood

			}
		};
		return counts;
	}
	public static void increment(int i){
		// Any type may be passed: a type not yet in the map (e.g. a plain fruit, 1 to 7) counts
		// up from 0.
		counts.put(i,getCount(i)+1);
	}
	public static int getCount(int i){
		return counts.containsKey(i)?(Integer)counts.get(i):0;
	}
}
