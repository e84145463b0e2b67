/*
 * Base for a level's limit shown on the play overlay, with a callback for when it runs out. create
 * picks TimedItem for type 1 and CountItem for any other type, each keeping the type passed in.
 */
package com.bratetra.hp.fruits.items;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bratetra.framewrok.core.VGame;

public abstract class Item extends Actor {

	protected ItemCallback callback;
	public int type = 0;

	public Item(ItemCallback callback, int type) {
		this.callback = callback;
		this.type = type;
	}

	public static Item create(int type, ItemCallback callback) {
		Item item = null;
		switch (type) {
		case 0:
			item = new CountItem(callback, type);
			break;
		case 1:
			item = new TimedItem(callback, type);
			break;
		default:
			item = new CountItem(callback, type);
		}
		return item;
	}

	public interface ItemCallback {
		void onFinished();
	}

	public abstract void stop();

	public abstract void pause();

	public abstract void start();

	public abstract void setValue(Object value);

	public abstract boolean tick();

	public abstract int consume();

	public abstract void show(Group overlay, VGame game);
}
