/*
 * Resolves a contact between an Enemy in bodyA and a Platform in bodyB. The enemy either lands on
 * the platform or, when it meets a non-solid platform from below its top threshold, turns around.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.Platform;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.physics.box2d.Contact;

class ConveyorHandler extends CollisionHandler {
   final GameLayer layer;
   ConveyorHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // Both casts are unchecked. Any user data other than an Enemy in bodyA and a Platform in
      // bodyB throws ClassCastException.
      Enemy enemy = (Enemy)bodyA.userData;
      Platform platform = (Platform)bodyB.userData;
      n bounds = platform.getBounds();
      // bounds is refilled from the platform's U(), V(), s_() and j() before use, so checkFloor
      // receives the platform's current values.
      bounds.a(platform.U(), platform.V(), platform.s_(), platform.j());
      // on top of the platform: land; hitting its side: turn around
      if (enemy.V() >= platform.V() + platform.j()) {
         // Example: with platform.V() 100 and j() 20 the threshold is 120. enemy.V() 120 reaches
         // this branch, while 119 goes to the else branch.
         platform.landOn(enemy);
         // checkFloor runs after landOn and only for non-solid platforms. On a solid platform,
         // landOn is the only effect.
         if (!platform.isSolid()) {
            enemy.checkFloor(bounds);
         }
      } else if (!platform.isSolid()) {
         enemy.turnAround();
      }
   }
}
