package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.game.enemy.BoneBoss;
import com.badlogic.gdx.physics.box2d.World;

/** GameLayer's name for the skeleton boss of types 9 and 10: actors.game.enemy.BoneBoss. */
public class Beetle extends BoneBoss {
	public Beetle(World world) {
		super(world);
	}
}
