/*
 * Builds an enemy that hangs from a fixed ball. configureMover makes its body dynamic, lifts it by
 * half its height and joins it to a small kinematic circle body at the actor's center. After the
 * superclass update, each frame a(delta) passes u (1.2 or -1.2) to the body. The protected
 * constructor lets a subclass swap the image, and die() does nothing.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

/** The swinging chain (the other version's c.a.a.o; c.a.a.p_2 is the same with other art, AltChainBall): it hangs from a fixed ball and swings; it can't be killed. */
public class ChainBall extends Enemy {

	/**
	 * Keeps the ball body that anchors the joint.
	 */
	Body k;
	float u = -1.2f;

	public ChainBall(World world) {
		this(world, "gfx/game/chain.png");
	}

	protected ChainBall(World world, String art) {
		super(world);
		com.badlogic.gdx.v.a.b.f icon = com.badlogic.gdx.x.l.b(art);
		a(icon);
		a(icon.s_(), icon.j());
		autoTurn = false;
		fixedRotation = false;
		// If x.i.a(2) returns 1, u becomes 1.2; otherwise it stays -1.2.
		if (com.badlogic.gdx.x.i.a(2) == 1)
			u = 1.2f;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		body.a(u);
	}

	@Override
	public void configureMover() {
		super.configureMover();
		body.setType(BodyDef.BodyType.DynamicBody);
		fixture.a(true);
		fixture.a(1f);
		body.g();
		// Keeps x and lifts y by half the actor height, converted with x.f.a, so the body's
		// position differs from the default.
		body.setTransform(body.b().x, body.b().y + com.badlogic.gdx.x.f.a(j()/2), 0f);

		//ball
		BodyDef ballDef = new BodyDef();
		// Kinematic, so the anchor ball ignores gravity and collisions.
		ballDef.type = BodyDef.BodyType.KinematicBody;
		ballDef.b_4.a(com.badlogic.gdx.x.f.a(U()+s_()/2), com.badlogic.gdx.x.f.a(V()+j()/2));
		ballDef.j = false;

		FixtureDef fixtureDef = new FixtureDef();
		CircleShape shape = new CircleShape();
		shape.setRadius(com.badlogic.gdx.x.f.a(5f));
		fixtureDef.shape = shape;
		fixtureDef.d = 10f;
		Body ball = world.createBody(ballDef);
		ball.createFixture(fixtureDef);
		shape.c();

		com.badlogic.gdx.physics.box2d.joints.o joint = new com.badlogic.gdx.physics.box2d.joints.o();
		// Joins the ball and the body at ball.d(), the point the body hangs from.
		joint.a(ball, body, ball.d());
		joint.h_3 = true;
		world.createJoint(joint);
		k = ball;
	}

	@Override
	public void die() {
		//can't die
	}
}
