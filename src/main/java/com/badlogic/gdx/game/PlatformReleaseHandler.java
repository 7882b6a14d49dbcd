/*
 * Clears the player's tracked platform when bodyB's position is the exact object that
 * PlatformLandingHandler stored.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.physics.box2d.Contact;

class PlatformReleaseHandler extends CollisionHandler {
   final GameLayer layer;
   PlatformReleaseHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      n bounds = bodyB.position;
      // == compares references, so leaving a different platform, or one whose position is another
      // object with equal values, keeps the current tracked platform.
      if (this.layer.player.getPlatformTracker().getPlatform() == bounds) {
         this.layer.player.getPlatformTracker().setPlatform((n)null);
      }
   }
}
