/*
 * Detonates a Bomb carried by bodyA when its V() is below the sum of b() and d() on bodyB's
 * position. Other bodyA contents are ignored.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.Bomb;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.physics.box2d.Contact;

class FallDetectHandler extends CollisionHandler {
   final GameLayer layer;
   FallDetectHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // This holds a reference to bodyB's own position object. Only bodyB's position is used,
      // never bodyA's.
      n bounds = bodyB.position;
      if (bodyA.userData instanceof Bomb) {
         Bomb bomb = (Bomb)bodyA.userData;
         // below the top edge of the detector
         if (bomb.V() < bounds.b() + bounds.d()) {
            // Example: b() 200 and d() 30 give 230. A bomb at V() 229 detonates; one at exactly
            // 230 does not.
            bomb.detonate();
         }
      }
   }
}
