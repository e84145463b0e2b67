/*
 * Builds fruit actors for FruitFactory and reads the factory's currentType only when the pool is
 * empty, so that type must be set before obtain; type 11 gets a StaticFruitActor. Reused actors
 * keep their old type, which the factory then overwrites with setType.
 */
package com.bratetra.hp.fruits.core;

import com.badlogic.gdx.utils.Pool;
import com.bratetra.hp.fruits.actors.FruitsActor;
import com.bratetra.hp.fruits.actors.StaticFruitActor;

class FruitPool extends Pool{
	final  FruitFactory owner;
	FruitPool(FruitFactory owner){
		this.owner=owner;
	}
	protected FruitsActor createFruit() {
		FruitsActor fruitsActor;
		if(owner.currentType==11){
			fruitsActor = new StaticFruitActor(owner.game, owner.currentType);
		}else{
			fruitsActor = new FruitsActor(owner.game, owner.currentType);
		}
		return fruitsActor;
	}
	public FruitsActor obtainFruit() {
		return (FruitsActor) super.obtain();
	}
	@Override
	protected	Object newObject (){
		return createFruit();
	}
	@Override
	public	Object obtain (){
		return obtainFruit();
	}
}
