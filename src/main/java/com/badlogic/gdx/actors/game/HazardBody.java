/*
 * Physics actor that reports contacts with four body types and can be exploded. explode runs the
 * onExplode hook with the player, then attaches an action built by ActorUtil.centerOnScreen whose
 * run destroys the body and then calls l_(). onExplode does nothing here, so a subclass overriding
 * it adds its behaviour before the teardown.
 */
package com.badlogic.gdx.actors.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.physics.box2d.World;

public class HazardBody extends PhysicsActor {
    public HazardBody(World world) {
        super(world);
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
    }

    @Override
    public boolean isStageContact(BodyData data) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // Player, BlockBoxs, StagePhysic and OtherPhysic fall through to true; every other type
        // leaves the switch and returns false.
        switch(data.type) {
            case Player:
            case BlockBoxs:
            case StagePhysic:
            case OtherPhysic:
                return true;
        }
        return false;
    }

    public void explode(Player player) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);
        // The hook runs first, before the deferred action that destroys the body.
        onExplode(player);
        a(ActorUtil.centerOnScreen(new CallAction() {
            {
                Sentinel.mark(Sentinel.isActive() ? 1 : 0);
            }

            @Override
            public void run() {
                Sentinel.mark(Sentinel.isActive() ? 1 : 0);
                // The body is destroyed before l_() is called.
                HazardBody.this.destroyBody();
                HazardBody.this.l_();
            }
        }));
    }

    protected void onExplode(Player player) {
        Sentinel.mark(Sentinel.isActive() ? 1 : 0);

    }

}
