package com.bratetra.hp.fruits.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 空白演员，不绘制任何内容
 *
 */
public class BlankActor extends Actor {
}
