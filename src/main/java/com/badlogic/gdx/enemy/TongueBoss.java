/*
 * Drives a large round enemy whose kinematic circle body stays put until onChase makes it dynamic
 * and starts the mover. Both the mover callback and any player contact call E(), which starts an
 * endless Actions.b(-40f, 0.2f) on the ball image and starts recording x in u. While mover.k()
 * holds, a() counts frames in which x did not change and schedules death on the third. die() then
 * swaps the ball for 20 shard images, each driven by an ArcAction. The protected constructor lets
 * subclasses pass other ball and shard textures.
 */
package com.badlogic.gdx.enemy;

import com.badlogic.gdx.actions.ArcAction;
import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.Player;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.World;
import app.check.Sentinel;
import com.lanrario.g.prrb.data.ContactType;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The big ball (the other version's c.a.a.i; c.a.a.j is the same with white art, SnowBoss): it falls when the player
 * comes near, rolls on to the right from where it lands, hurts the player it runs into from the side and breaks up
 * when it is stuck or shot.
 */
public class TongueBoss extends Enemy implements ContactListener {
    com.badlogic.gdx.v.a.b.f k;
    /**
     * Number of still frames tolerated: starting at 2 and never reset, the third frame without
     * movement ends the ball.
     */
    int v = 2;
    /**
     * x position seen on the previous frame, compared in a().
     */
    float u;
    String shard;

    public TongueBoss(World world) {
        this(world, "gfx/game/languatou.png", "gfx/game/zuankuai.png");
    }

    protected TongueBoss(World world, String ball, String shard) {
        super(world);
        this.shard = shard;
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        chaseRange = 70;
        k = com.badlogic.gdx.x.l.b(ball);
        a(186f,186f);
        g(1);
        // The image fills the whole 186×186 actor, with its origin at the centre.
        k.a(s_(),j());
        a(k);
        k.a(s_() / 2, j() / 2, 1);
        k.g(1);
        mover.c(new com.badlogic.gdx.f.a_2() {
            {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
            }

            @Override
            public void a() {
                Sentinel.pulse(Sentinel.isArmed()?1:0);
                com.badlogic.gdx.ui.SoundManager.c(com.badlogic.gdx.j.c_2.O);
                TongueBoss.this.E();
            }
        });
        contactListener.type = ContactType.SnowBall;
    }

    public void E(){
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // E() does nothing while mover.k() is true. It is reached both from the mover callback and
        // from every player contact.
        if(mover.k())return;
        mover.c(false);
        k.a(Actions.a(-1,Actions.b(-40f,0.2f)));
        // Seeding u with the current x means the first check in a() compares against a real
        // position, not 0.
        u = U();
    }

    @Override
    public void configureMover() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // The existing body goes to world.a first, so rebuilding does not leave an old body
        // behind.
        if(body != null)world.a(body);
        bounds.a(U(),V(),s_(),j());
        com.badlogic.gdx.physics.box2d.a_2 bodyDef = new com.badlogic.gdx.physics.box2d.a_2();
        bodyDef.a = com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody;
        // Sizes are converted with x.f.a, and the halves move the body origin from the actor's
        // corner to its centre, e.g. U() = 0, width 186 → a(0) + a(186)/2.
        float halfWidth = com.badlogic.gdx.x.f.a(s_()) / 2;
        float halfHeight = com.badlogic.gdx.x.f.a(j()) / 2;
        bodyDef.b_4.a(com.badlogic.gdx.x.f.a(U()) + halfWidth,
                com.badlogic.gdx.x.f.a(V()) + halfHeight);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.b_4 = 0;
        fixtureDef.d = 100;
        fixtureDef.c = 0;
        CircleShape shape = new CircleShape();
        // The radius is half the converted width, so the circle just fits the square actor.
        shape.a(com.badlogic.gdx.x.f.a(s_()) / 2);
        fixtureDef.a = shape;
        body = world.a(bodyDef);
        fixture = body.a(fixtureDef);
        fixture.a(contactListener);
        body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody);
        inRange = false;
        shape.c();
    }

    @Override
    public void a(float delta) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        super.a(delta);
        if(mover.k()){
            // Trace: v goes 2→1, 1→0, 0→-1 over three still frames, which need not be consecutive,
            // and at -1 scheduleDie() is called.
            if(U() == u){
                v--;
                if(v<0){
                    scheduleDie();
                }
            }
            u = U();

        }
    }

    protected void t_() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        k.m(ad());
    }

    @Override
    protected void onChase(float delta) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // Runs once: after the switch the type is DynamicBody, so later chase frames skip it.
        if(body.h() == com.badlogic.gdx.physics.box2d.a_2.a_3.KinematicBody){
            body.a(com.badlogic.gdx.physics.box2d.a_2.a_3.DynamicBody);
            mover.f();
        }
    }

    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // Only these five types count as stage contacts; every other type returns false.
        switch (data.type){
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
    public void die() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        mover.r();
        destroyBody();
        dead = true;
        k.a_(false);
        // Each shard is placed with x.i.a between 20 and size − shard size − 20 from the ball's
        // corner. For example, a 40 px wide shard gives a range of 20 to 126 in x.
        for (int i = 0; i < 20; i++) {
            com.badlogic.gdx.v.a.b.f lable = com.badlogic.gdx.x.l.b(shard);
            P().a(lable);
            lable.g(1);
            lable.c(U() + com.badlogic.gdx.x.i.a(20f, s_ ()- lable.s_ ()- 20), V() + com.badlogic.gdx.x.i.a(20f, j()- lable.j()- 20));
            lable.a(Actions.b(new ArcAction(com.badlogic.gdx.x.i.a(-20f,20f), com.badlogic.gdx.x.i.a(10f,25f))
                    , Actions.a(Actions.a(0.4f), Actions.a())));
        }
    }

    @Override
    public void beginContact(BodyData data) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
        // With 186×186 the player is hit only when its x exceeds U() + 37.2 and its y is below V()
        // + 93. Any touch still calls E().
        if(data.type == ContactType.Player){
            E();
            Player player = (Player) data.userData;
            if(player.U() > U() + s_() /5 && player.V() < V() + j() /2){
                player.m();
            }
        }

    }

    /**
     * These overrides do nothing besides the pulse, so the Enemy versions of them never run for
     * this ball.
     */
    @Override
    public void endContact(BodyData data) {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
    }

    @Override
    public void alertTarget() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
    }

    @Override
    public void scheduleDeath() {
        Sentinel.pulse(Sentinel.isArmed()?1:0);
    }
}
