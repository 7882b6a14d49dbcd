/*
 * Forwards each received pair to GameLayer.access$4100 with both BodyData objects. The contact is
 * not passed.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class ImpactHandler extends CollisionHandler {
   final GameLayer layer;
   ImpactHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // SecondaryForwardHandler calls the same access$4100, so the two classes differ only in the
      // filters they are constructed with.
      GameLayer.access$4100(this.layer, bodyA, bodyB);
   }
}
