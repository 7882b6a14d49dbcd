/*
 * Collision handler that makes a HazardBody carried by the second body explode, passing in the
 * layer's player.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.HazardBody;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class AttachTargetHandler extends CollisionHandler {
   final GameLayer layer;
   AttachTargetHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // instanceof skips null or non-hazard user data. layer.player is read at the moment of the
      // hit, so whatever player the layer holds then is passed to explode.
      if (bodyB.userData instanceof HazardBody) {
         ((HazardBody)bodyB.userData).explode(this.layer.player);
      }
   }
}
