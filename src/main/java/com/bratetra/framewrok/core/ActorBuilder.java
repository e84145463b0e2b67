/*
 * Fluent helper that configures one scene2d Actor and then registers it. setActor must come first,
 * because every other method uses the actor field directly. Each setter changes the actor and
 * returns the builder so calls can be chained. The terminal methods build, addTo and show return
 * the actor. build, the Stage overload of addTo and show pass it to game.context.addActor; the
 * Group overload does not. show picks the container from the class that called it.
 */
package com.bratetra.framewrok.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class ActorBuilder<T extends Actor> {

	/**
	 * Null until setActor is called, so any other method called before that throws a
	 * NullPointerException.
	 */
	T actor;
	private VGame game;

	public ActorBuilder(VGame game) {
		this.game = game;
	}

	/**
	 * 构建实例，但不添加到任何容器
	 */
	public T build() {
		game.context.addActor(actor);
		return actor;
	}

	/**
	 * 构建实例，并添加到目标Group节点中
	 */
	public T addTo(Group group) {
		group.addActor(actor);
		return actor;
	}

	public T addTo(Stage stage) {
		game.context.addActor(actor);
		stage.addActor(actor);
		return actor;
	}

	public ActorBuilder<T> setWidth(float width) {
		actor.setWidth(width);
		return this;
	}
	public ActorBuilder<T> setPosition(float x, float y) {
		actor.setPosition(x, y);
		return this;
	}
	public ActorBuilder<T> setPosition(float x, float y, int alignment) {
		actor.setPosition(x, y, alignment);
		return this;
	}
	public ActorBuilder<T> setOrigin(int alignment) {
		actor.setOrigin(alignment);
		return this;
	}
	
	public ActorBuilder<T> withPressColor(Color pressedColor) {
		// The restore colour is a copy of the colour at this moment, so call withColor before
		// withPressColor if the actor should return to that colour after a touch.
		Color backupColor = actor.getColor().cpy();
		addListener(new HoverColorListener(pressedColor, backupColor));
		return this;
	}

	public ActorBuilder<T> addAction(Action action) {
		actor.addAction(action);
		return this;
	}

	@SuppressWarnings("hiding") 
	public ActorBuilder<T> setActor(T actor) {
		this.actor = actor;
		return this;
	}

	public ActorBuilder<T> addListener(EventListener listener) {
		actor.addListener(listener);
		return this;
	}
	
	public ActorBuilder<T> setTouchable(Touchable touchable) {
		actor.setTouchable(touchable);
		return this;
	}

	/**
	 * 构造一个在当前页面上的对象
	 */
	public T show() {
		game.context.addActor(actor);
		/**
		 * 根据调用者的类来判断所添加到的是哪个容器
		 */
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		// Element 0 of the trace is show itself and element 1 is its direct caller, so the
		// container is chosen from the class that called show, not from any class further up the
		// stack.
		StackTraceElement[] stackTrace = new Exception().getStackTrace();
		String className = stackTrace[1].getClassName();
		try {
			Class cls = loader.loadClass(className);
			// Screens add the actor to the current screen. Any other caller is looked up in
			// game.getDialogs() by its full class name, so a dialog must be registered under that
			// name.
			if (BaseScreen.class.isAssignableFrom(cls)) {
				addTo(game.getCurrentScreen());
			} else {
				VDialog dialog = game.getDialogs().get(cls.getName());
				addTo(dialog);
			}
		} catch (ClassNotFoundException e) {
			// If the class cannot be loaded, the actor has already gone to context.addActor but is
			// not in any container when it is returned.
			e.printStackTrace();
		}
		return actor;
	}

	public ActorBuilder<T> withScaleY(float scaleY) {
		actor.setScaleY(scaleY);
		return this;
	}
	public ActorBuilder<T> withSize(float width, float height) {
		actor.setSize(width, height);
		return this;
	}

	public ActorBuilder<T> withColor(Color color) {
		actor.setColor(color);
		return this;
	}
	
	public ActorBuilder<T> alignTo(Actor other) {
		actor.setPosition(other.getX(), other.getY());
		return this;
	}
	
	public ActorBuilder<T> addClickEffect() {
		// Same as withPressColor(Color.DARK_GRAY): the actor turns dark gray while pressed.
		withPressColor(Color.DARK_GRAY);
		return this;
	}
	
	public ActorBuilder<T> setScale(float value) {
		actor.setScale(value);
		return this;
	}
	
	public ActorBuilder<T> disableTouch() {
		actor.setTouchable(Touchable.disabled);
		return this;
	}

	public ActorBuilder<T> setAlpha(float alpha) {
		// Changes the alpha of the actor's own Color object in place and leaves red, green and
		// blue as they are.
		actor.getColor().a = alpha;
		return this;
	}
}
