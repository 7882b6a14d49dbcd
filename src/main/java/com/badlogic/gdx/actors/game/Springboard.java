/*
 * Creates a 32 by 32 static bounce pad whose contacts are typed OtherPhysic. As its own contact
 * listener, it reacts when a Player contact begins by fading the player for 0.6 and setting a land
 * listener. When that listener runs, it sets movement state 1, turns the player toward the launch
 * side and sets the velocity: launchSpeed sideways, 1.5 times that when ducking, and bounceSpeed
 * upward. reversed false launches to the right and true to the left. updateSync, also reachable as
 * a, builds the body from the current bounds, so it must run after placement.
 */
package com.badlogic.gdx.actors.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.UnitScale;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.model.BodyKind;
import com.badlogic.gdx.game.model.ContactListener;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

// create bounce
public class Springboard extends PhysicsActor implements ContactListener {
  /**
   * Both speeds are in pixel units and are converted with UnitScale at launch time.
   */
  float launchSpeed = 600f, bounceSpeed = 550f;
  com.badlogic.gdx.v.a.b.f sprite;
  boolean reversed;

  public Springboard(World world, boolean r) {
    super(world);

    setSize(32, 32);
    contactListener.type = BodyKind.OtherPhysic;
    sprite = ActorUtil.createLabel("gfx/game/tanghuang.png");
    a(sprite);

    sprite.setSize(getWidth(), getHeight());
    reversed = r;
    // mirror the sprite horizontally unless reversed
    if (!reversed) {
      sprite.setOrigin(1);
      sprite.setScaleX(-1);
    }
  }

  public void updateSync() {
    createBody(getX(), getY(), getWidth(), getHeight());
    body.setType(BodyDef.BodyType.StaticBody);
    fixture.a(true);
  }

  @Override
  public void beginContact(BodyData value) {
    if (value.type == BodyKind.Player) {
      // Only Player contacts react, and for them the userData is cast to Player.
      Player p = (Player) value.userData;
      p.fadeOut(0.6f);
      p.setLandListener(new CallAction(p) {
        @Override
        public void run() {
          Player p = (Player) target;
          p.getMovement().setState(1);
          float duck_mult;
          // For example, a ducking player launches at 600 * 1.5 = 900 sideways, while the upward
          // speed stays 550.
          if (p.isDucking())
            duck_mult = 1.5f;
          else
            duck_mult = 1;

          if (!reversed) {
            p.moveRight();
            // The velocity is set only while the player still has a body.
            if (p.getBody() != null)
              p.getBody().setLinearVelocity(UnitScale.toWorldUnits(launchSpeed * duck_mult),
                  UnitScale.toWorldUnits(bounceSpeed));
          } else {
            p.moveLeft();
            if (p.getBody() != null)
              p.getBody().setLinearVelocity(UnitScale.toWorldUnits(-launchSpeed * duck_mult),
                  UnitScale.toWorldUnits(bounceSpeed));
          }
        }
      });
    }
  }

  @Override
  public void endContact(BodyData value) {
  }

  // the name GameLayer uses
  public void a() { updateSync(); }
}
