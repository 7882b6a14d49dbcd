/*
 * Resolves a HazardBody in bodyA meeting a Platform in bodyB. At or above the platform's V()+j(),
 * the hazard lands on the platform. Below that, a Bomb detonates and any other hazard is left as
 * it is.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.Bomb;
import com.badlogic.gdx.actors.game.HazardBody;
import com.badlogic.gdx.actors.game.Platform;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.physics.box2d.Contact;

class EdgeStopHandler extends CollisionHandler {
   final GameLayer layer;
   EdgeStopHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // Unchecked casts: bodyA must hold a HazardBody and bodyB a Platform, otherwise
      // ClassCastException is thrown.
      HazardBody hazard = (HazardBody)bodyA.userData;
      Platform platform = (Platform)bodyB.userData;
      n bounds = platform.getBounds();
      bounds.a(platform.U(), platform.V(), platform.s_(), platform.j());
      // Example: platform.V() 50 and j() 10 give a threshold of 60. hazard.V() 60 lands, while
      // 59.9 detonates a Bomb and does nothing to other hazards.
      if (hazard.V() >= platform.V() + platform.j()) {
         platform.landOn(hazard);
      } else if (hazard instanceof Bomb) {
         ((Bomb)hazard).detonate();
      }
   }
}
