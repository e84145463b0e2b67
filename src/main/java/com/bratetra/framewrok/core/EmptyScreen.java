/*
 * A BaseScreen whose overridden lifecycle hooks all do nothing, for places that need a screen
 * instance where nothing should run.
 */
package com.bratetra.framewrok.core;

public class EmptyScreen extends BaseScreen {

	public EmptyScreen(VGame game) {
		super(game);
	}

	@Override
	public void reStart() {
	}
	
	@Override
	public void init() {
	}
	
	@Override
	public void back() {
	}
	
	@Override
	public void pause() {
	}
	
	@Override
	public void resume() {
	}

	@Override
	public void changing(float width, float height) {
	}
}
