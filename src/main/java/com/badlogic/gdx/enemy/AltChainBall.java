package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.World;

/** The second chain: the other version's c.a.a.p_2, which is c.a.a.o (ChainBall) with other art. */
public class AltChainBall extends ChainBall {
	public AltChainBall(World world) {
		super(world, "gfx/game/chain2.png");
	}
}
