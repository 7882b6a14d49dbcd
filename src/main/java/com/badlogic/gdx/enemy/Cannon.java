package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actors.AnimatedImage;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.lanrario.g.prrb.data.ContactType;

/** The snowman cannon (the other version's c.a.a.n): a fixed piece of ground that fires a snowball (Snowball2) to the left every two seconds while the player is near. */
public class Cannon extends Enemy {

	public Cannon(World world) {
		super(world);
		k.c(false);
		k.a(false);
		k.a(new com.badlogic.gdx.f.b_2<AnimatedImage>() {

			@Override
			public void a(AnimatedImage image) {
				E();
			}
		});
		a(k);
		a(60f, 60f);
		g(1);
		k.a(s_()/2, j()/2, 1);
		mover.l_();
		contactListener.type = ContactType.StagePhysic;
		contactListener.userData = bounds;
	}

	public void E() {
		if (dead) return;

		com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.Q);

		Snowball2 snowball = new Snowball2(world);
		snowball.a(target);
		snowball.b(true);
		snowball.c(true);
		P().a((com.badlogic.gdx.v.a.b_2) snowball);
		snowball.a(U(), V()+j()/2, 8);

		com.badlogic.gdx.v.a.b.f icon = com.badlogic.gdx.x.l.b("gfx/game/snowball.png");
		snowball.a(icon);
		snowball.a(icon.s_(), icon.j());
		snowball.g(1);
		snowball.n_();

		k.b();
		k.b(false);
		u = v;
	}

	@Override
	public void configureMover() {
		super.configureMover();
		body.setType(BodyDef.BodyType.StaticBody);
	}

	float v = 2f;
	float u;
	AnimatedImage k = com.badlogic.gdx.x.e_2.b("gfx/game/cannon.png", 5, 4, 0.05f);

	@Override
	protected void onChase(float delta) {
		u -= delta;
		if (u <= 0) {
			u = v;
			k.i_();
		}
	}
}
