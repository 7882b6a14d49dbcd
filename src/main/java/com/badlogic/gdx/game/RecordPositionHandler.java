/*
 * Passes bodyA's position to the FlameBullet in bodyB through handleBoundary, with no condition.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.FlameBullet;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.math.n;
import com.badlogic.gdx.physics.box2d.Contact;

class RecordPositionHandler extends CollisionHandler {
   final GameLayer layer;
   RecordPositionHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // This is the same call ForwardBoundsHandler makes. Unlike NonSensorHandler, it does not
      // check bodyA for a solid Platform. bodyB must hold a FlameBullet, otherwise the cast
      // throws.
      n bounds = bodyA.position;
      ((FlameBullet)bodyB.userData).handleBoundary(bounds);
   }
}
