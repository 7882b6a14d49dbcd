package com.badlogic.gdx.enemy;

import com.badlogic.gdx.physics.box2d.World;

/** The big white snowball: the other version's c.a.a.j, which is c.a.a.i (TongueBoss) with white art. */
public class SnowBoss extends TongueBoss {
    public SnowBoss(World world) {
        super(world, "gfx/game/xueqiu.png", "gfx/game/xuekuai.png");
    }
}
