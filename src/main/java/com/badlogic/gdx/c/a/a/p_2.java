/*
 * Builds a hanging piece whose own body is made dynamic, lifted by half its height and joined to a
 * small kinematic circle body created at the actor's center. After super.a(delta), each frame
 * a(delta) passes u to m_3. n_() must run before any frame, because it reads the position of m_3
 * and creates the ball and the joint in l_3. k() is overridden with an empty body.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class p_2 extends com.badlogic.gdx.c.a.g {

	/**
	 * Holds the circle body created in n_().
	 */
	Body k;
	float u = -1.2f;

	public p_2(World world) {
		super(world);
		com.badlogic.gdx.v.a.b.f icon = com.badlogic.gdx.x.l.b("gfx/game/chain2.png");
		a(icon);
		a(icon.s_(), icon.j());
		g_4 = false;
		q_2 = false;
		// If x.i.a(2) returns 1, u is 1.2; otherwise it keeps -1.2.
		if (com.badlogic.gdx.x.i.a(2) == 1)
			u = 1.2f;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		m_3.a(u);
	}

	@Override
	public void n_() {
		super.n_();
		m_3.setType(BodyDef.BodyType.DynamicBody);
		o.a(true);
		o.a(1f);
		m_3.g();
		// The body is lifted by half the actor height, converted by x.f.a, with its angle reset to
		// 0.
		m_3.setTransform(m_3.b().x, m_3.b().y + com.badlogic.gdx.x.f.a(j()/2), 0f);

		//ball
		BodyDef ballDef = new BodyDef();
		ballDef.type = BodyDef.BodyType.KinematicBody;
		// Centers the ball on the actor: U() plus half the width and V() plus half the height,
		// both converted by x.f.a.
		ballDef.b_4.a(com.badlogic.gdx.x.f.a(U() + s_() / 2), com.badlogic.gdx.x.f.a(V()+j()/2));
		ballDef.j = false;

		FixtureDef fixtureDef = new FixtureDef();
		CircleShape shape = new CircleShape();
		shape.setRadius(com.badlogic.gdx.x.f.a(5f));
		fixtureDef.shape = shape;
		fixtureDef.d = 10f;
		Body ball = l_3.createBody(ballDef);
		ball.createFixture(fixtureDef);
		shape.c();

		com.badlogic.gdx.physics.box2d.joints.o joint = new com.badlogic.gdx.physics.box2d.joints.o();
		// The joint links the ball and m_3 at ball.d(). Because the ball is kinematic, gravity and
		// contacts don't move that end.
		joint.a(ball, m_3, ball.d());
		joint.h_3 = true;
		l_3.createJoint(joint);
		k = ball;
	}

	@Override
	public void k() {
		//can't die
	}
}
