/*
 * Builds a block that stays kinematic until onChase first runs. At that point it becomes dynamic
 * and mover.f() is called. When the mover's callback fires while the body is dynamic, E() freezes
 * the block as a static body and switches its contact type to StagePhysic. It also swaps the
 * visible images and sets w, so isStageContact then always returns true. E() also moves a target
 * caught under the block on top of it and calls the callback set through a(callback). die()
 * destroys the body and shows and restarts the animation k.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.lanrario.g.prrb.data.ContactType;

/** The falling block (the other version's c.a.a.m): it drops when the player comes near, crushes him when it lands on him and stays as ground. */
public class FallBlockEnemy extends Enemy implements ContactListener {

	/**
	 * Optional callback run only when E() finds the target crushed; null until a(callback) is set.
	 */
	com.badlogic.gdx.f.a_2 x;
	/**
	 * Set once the block has landed in E().
	 */
	boolean w = false;

	public FallBlockEnemy(World world) {
		super(world);
		chaseRange = 70f;

		k = com.badlogic.gdx.x.e_2.a("gfx/game/fall_block_enemy.png", 3, 2, 2, 5, 0.08f);
		u = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(com.badlogic.gdx.x.l.a("gfx/game/fall_block_enemy.png"), 3, 2, 1, 0));
		v = new com.badlogic.gdx.v.a.b.f(com.badlogic.gdx.x.l.a(com.badlogic.gdx.x.l.a("gfx/game/fall_block_enemy.png"), 3, 2, 0, 0));
		a(120f, 120f);
		g(1);
		a(k);
		k.a(s_()/2, j()/2, 1);
		k.c(false);
		k.b(false);
		k.a_(false);
		k.a(false);
		k.a(new com.badlogic.gdx.f.b_2<AnimatedImage>() {

			@Override
			public void a(AnimatedImage image) {
				k_();
			}
		});

		k.a_(false);
		a(u);
		u.a(s_()/2, j()/2, 1);
		a(v);
		v.a(s_()/2, j()/2, 1);
		v.a_(false);

		mover.c(new com.badlogic.gdx.f.a_2() {

			@Override
			public void a() {
				com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.O);
				// The type check keeps E() from running before onChase made the body dynamic. E()
				// sets the body static, so a later firing does not run E() again.
				if (body.getType() == BodyDef.BodyType.DynamicBody)
					E();
			}
		});
	}

	public void a(com.badlogic.gdx.f.a_2 callback) {
		this.x = callback;
	}

	@Override
	public void configureMover() {
		super.configureMover();
		body.setType(BodyDef.BodyType.KinematicBody);
		// Starts out of range so that chasing has to be triggered afresh.
		inRange = false;

		FixtureDef def = new FixtureDef();
		def.b_4 = 0f;

		EdgeShape shape = new EdgeShape();
		// w is the half width and h is half of the height plus 2 in body units, so the edge lies
		// just above the block's top. The ghost vertices sit three half widths out on each side.
		float w = com.badlogic.gdx.x.f.a(s_()) / 2f;
		float h = com.badlogic.gdx.x.f.a(j()+2) / 2f;//slightly above the top edge
		shape.set(-w, h, w, h);
		shape.a(-w * 3f, h);//left ghost vertex
		shape.b(w * 3f, h);//right ghost vertex
		def.shape = shape;
		//only use top side for collision
		body.createFixture(def).setUserData(new BodyData(ContactType.OtherPhysic, this, bounds));

		shape.c();
	}

	@Override
	protected void onChase(float delta) {
		// Only the first call acts; after that the body is dynamic or static.
		if (body.getType() == BodyDef.BodyType.KinematicBody) {
			body.setType(BodyDef.BodyType.DynamicBody);
			mover.f();
		}
	}

	@Override
	public boolean isStageContact(BodyData data) {
		if (!w)
			return super.isStageContact(data);
		return true;//already triggered
	}

	private void E() {
		contactListener.type = ContactType.StagePhysic;
		contactListener.userData = contactListener.position;

		body.setType(BodyDef.BodyType.StaticBody);
		fixture.a(contactListener);
		u.a_(false);
		v.a_(true);
		w = true;

		//check if the target is crushed
		if (((target.V() <= V() && target.V()+target.j() >= V()) || (target.V() > V() && target.V() < V()+j() )) && 
				target.U() > U() && target.U() < U() + s_() - target.s_()) {
			target.g(V() + j());
			// Pushes the moved actor position back into the target's body so physics sees the
			// lift.
			target.syncBodyFromActor();

			if (this.x != null)
				this.x.a();
		}
	}

	com.badlogic.gdx.v.a.b.f u;
	com.badlogic.gdx.v.a.b.f v;
	AnimatedImage k;

	@Override
	public void beginContact(BodyData data) {}

	@Override
	public void endContact(BodyData data) {}

	@Override
	public void die() {
		// Destroys the body and marks the enemy dead before the death animation is shown and
		// restarted.
		mover.r();
		destroyBody();
		dead = true;
		u.a_(false);
		k.a_(true);
		k.i_();
	}

	@Override
	public void scheduleDeath() {
	}
}
