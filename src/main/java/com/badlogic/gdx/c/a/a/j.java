/*
 * A 186 by 186 actor with one image that starts as a kinematic Box2D circle body and later becomes
 * dynamic. Two things run E(): contact with the Player category, and the callback registered on e.
 * Unless e.k() already holds, E() calls e.c(false), starts a repeating action on the image and
 * saves U() into u. Each frame a(delta) then counts frames in which U() has not changed and calls
 * p() once the counter runs out. k() hides the image and spawns twenty pieces over the actor's
 * area.
 */
package com.badlogic.gdx.c.a.a;

import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import app.check.Sentinel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class j extends com.badlogic.gdx.c.a.g implements com.badlogic.gdx.j.k {
    com.badlogic.gdx.v.a.b.f k;
    /**
     * Counts down over frames where U() is unchanged while e.k() holds; starting at 2, p() runs on
     * the third such frame, when it reaches -1, and it is never reset.
     */
    int v = 2;
    /**
     * Value of U() from the previous check, set in E() and on each frame in a(delta), so a(delta)
     * can tell that U() stopped changing.
     */
    float u;

    public j(World world) {
        super(world);
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        c = 70;
        k = com.badlogic.gdx.x.l.b("gfx/game/xueqiu.png");
        a(186f,186f);
        g(1);
        k.a(s_(),j());
        a(k);
        k.a(s_() / 2, j() / 2, 1);
        k.g(1);
        // When e fires this callback, a sound plays and then the same E() path used on player
        // contact runs.
        e.c(new com.badlogic.gdx.f.a_2() {
            {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
            }

            @Override
            public void a() {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
                com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.O);
                j.this.E();
            }
        });
        n.b_4 = com.badlogic.gdx.j.f.SnowBall;
    }

    public void E(){
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // Returning early makes repeat calls harmless once e.k() is true, so later contacts
        // neither restart the action nor overwrite u.
        if(e.k())return;
        e.c(false);
        k.a(Actions.a(-1,Actions.b(-40f,0.2f)));
        u = U();
    }

    @Override
    public void n_() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // Any body from an earlier call is removed first through l_3, so each call leaves one body
        // for this actor.
        if(m_3 != null)l_3.a(m_3);
        s_2.a(U(),V(),s_(),j());
        com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
        bodyDef.a = com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody;
        // Both halves use the converted size, so the body origin sits at the centre of the
        // converted rectangle that starts at U() and V().
        float halfWidth = com.badlogic.gdx.x.f.a(s_()) / 2;
        float halfHeight = com.badlogic.gdx.x.f.a(j()) / 2;
        bodyDef.b_4.a(com.badlogic.gdx.x.f.a(U()) + halfWidth,
                com.badlogic.gdx.x.f.a(V()) + halfHeight);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.b_4 = 0;
        fixtureDef.d = 100;
        fixtureDef.c = 0;
        CircleShape shape = new CircleShape();
        // The radius is half the converted width only, so j() does not affect the circle; this
        // matches a square actor such as the 186 by 186 one set in the constructor.
        shape.a(com.badlogic.gdx.x.f.a(s_()) / 2);
        fixtureDef.a = shape;
        m_3 = l_3.a(bodyDef);
        o = m_3.a(fixtureDef);
        o.a(n);
        m_3.a(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody);
        b_6 = false;
        shape.c();
    }

    @Override
    public void a(float delta) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        super.a(delta);
        if(e.k()){
            if(U() == u){
                v--;
                // With v at 2, unchanged frames bring it to 1, then 0, then -1, and only that
                // third frame calls p(); frames where U() moved leave v as it is.
                if(v<0){
                    p();
                }
            }
            u = U();

        }
    }

    @Override
    protected void t_() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        k.m(ad());
    }

    @Override
    protected void c(float delta) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // The type check makes the switch to a dynamic body, and the call to e.f(), happen only
        // the first time c(delta) runs while the body is kinematic.
        if(m_3.h() == com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody){
            m_3.a(com.badlogic.gdx.physics.box2d.a_2.a_3.DynamicBody);
            e.f();
        }
    }

    @Override
    public boolean a(com.badlogic.gdx.j.e_2 data) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // Five categories return true; any other category, including SnowBall, returns false.
        switch (data.b_4){
            case StagePhysic:
            case BlockBoxs:
            case OtherPhysic:
            case Player:
            case PlayerBullet:
                return true;
        }
        return false;
    }

    @Override
    public void k() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        e.r();
        B();
        d = true;
        k.a_(false);
        // The pieces are added to P(), not to this actor, so hiding k does not hide them.
        for (int i = 0; i < 20; i++) {
            com.badlogic.gdx.v.a.b.f lable = com.badlogic.gdx.x.l.b("gfx/game/xuekuai.png");
            P().a(lable);
            lable.g(1);
            // Each piece gets a random offset from U() and V() that keeps it 20 units inside the
            // actor's area, since the range ends at s_() or j() minus the piece's own size minus
            // 20.
            lable.c(U() + com.badlogic.gdx.x.i.a(20f, s_ ()- lable.s_ ()- 20), V() + com.badlogic.gdx.x.i.a(20f, j()- lable.j()- 20));
            lable.a(Actions.b(new com.badlogic.gdx.a.d_2(com.badlogic.gdx.x.i.a(-20f,20f), com.badlogic.gdx.x.i.a(10f,25f))
                    , Actions.a(Actions.a(0.4f), Actions.a())));
        }
    }

    @Override
    public void b(com.badlogic.gdx.j.e_2 data) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        if(data.b_4 == com.badlogic.gdx.j.f.Player){
            E();
            com.badlogic.gdx.c.a.q player = (com.badlogic.gdx.c.a.q) data.c;
            // At the 186 by 186 size, m() runs only when the player's U() exceeds U() + 37.2 and
            // its V() is below V() + 93.
            if(player.U() > U() + s_() /5 && player.V() < V() + j() /2){
                player.m();
            }
        }

    }

    @Override
    public void c(com.badlogic.gdx.j.e_2 data) {
        // Nothing besides the pulse happens for this callback, nor for r() and s() below.
        Sentinel.pulse(Sentinel.isArmed()?1:0);
    }

    @Override
    public void r() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
    }

    @Override
    public void s() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
    }
}
