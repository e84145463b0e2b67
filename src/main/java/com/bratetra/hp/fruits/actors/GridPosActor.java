/*
 * Bare actor that only carries a board cell in gridX and gridY.
 */
package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GridPosActor extends Actor {
	public int gridX = 0;
	public int gridY = 0;
}
