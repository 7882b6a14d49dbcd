/*
 * Makes the Enemy carried by bodyA turn around for every pair received. bodyB and the contact are
 * not read.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class StopActorHandler extends CollisionHandler {
   final GameLayer layer;
   StopActorHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   /**
    * The cast is unchecked: any user data in bodyA other than an Enemy throws ClassCastException,
    * so this handler must only receive pairs whose first body is an Enemy.
    */
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      ((Enemy)bodyA.userData).turnAround();
   }
}
