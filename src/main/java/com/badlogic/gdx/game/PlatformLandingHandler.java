/*
 * Records bodyB's position object as the player's current platform when the player's V() comes
 * within 2 of position.b() + position.d().
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.physics.box2d.Contact;

class PlatformLandingHandler extends CollisionHandler {
   final GameLayer layer;
   PlatformLandingHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      n bounds = bodyB.position;
      // only counts as landing when the player is (almost) on top of the platform
      if (this.layer.player.V() >= bounds.b() + bounds.d() - 2.0F) {
         // The stored value is the same object reference, which PlatformReleaseHandler later
         // compares by identity.
         this.layer.player.getPlatformTracker().setPlatform(bounds);
      }
   }
}
