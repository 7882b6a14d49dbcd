/*
 * Collision handler that calls activate on a HintSign carried by the second body of each pair it
 * receives. Any other second-body content is ignored, and the layer is kept only as a reference.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.HintSign;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class ActivateSensorHandler extends CollisionHandler {
   final GameLayer layer;
   ActivateSensorHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // Only bodyB is tested, and instanceof also rejects null user data. A sign carried by bodyA
      // is never activated, so the order of the pair matters.
      if (bodyB.userData instanceof HintSign) {
         ((HintSign)bodyB.userData).activate();
      }
   }
}
