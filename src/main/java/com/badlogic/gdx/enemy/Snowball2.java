package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

/** A shot that flies left through everything but the player (the other version's c.a.a.r): the cannon's snowball, the mermaid's fish, the skeleton's bone. */
public class Snowball2 extends Enemy {

	public Snowball2(World world) {
		super(world);
		a(30f, 30f);
		g(1);
		mover.l_();
		a(new com.badlogic.gdx.f.d_2() {
			@Override
			public boolean a() {
				return Snowball2.this.U() < Snowball2.this.target.U()-com.badlogic.gdx.ui.GameGlobals.stage.i();
			}
		});
	}

	@Override
	public void configureMover() {
		super.configureMover();
		body.setType(BodyDef.BodyType.KinematicBody);
		fixture.a(true);
		body.setLinearVelocity(com.badlogic.gdx.x.f.a(-600f), 0f);
	}

	@Override
	public void onUpdate() {
		die();
	}

	@Override
	public void die() {
		if (autoTurn) {
			super.die();
			com.badlogic.gdx.core.GameState.s--;
		}
	}
}
