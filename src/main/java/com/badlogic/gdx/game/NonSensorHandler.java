/*
 * Passes bodyA's position to the FlameBullet in bodyB through handleBoundary, but only when
 * bodyA's Platform is not solid.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.FlameBullet;
import com.badlogic.gdx.actors.game.Platform;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class NonSensorHandler extends CollisionHandler {
   final GameLayer layer;
   NonSensorHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      // Solid platforms return early, so the bullet is not told about them. bodyA must hold a
      // Platform and bodyB a FlameBullet, otherwise the casts throw ClassCastException.
      if (((Platform)bodyA.userData).isSolid()) return;
      ((FlameBullet)bodyB.userData).handleBoundary(bodyA.position);
   }
}
