/*
 * Connects four physics contact callbacks to the GameLayer's four CollisionHandler lists. Each
 * callback reads the BodyData objects from contact.b().e() and contact.c().e(). It drops the
 * contact if either side is null. Otherwise it calls dispatch(bodyA, bodyB, contact) on every
 * handler of one list, in list order. The list field is read from the layer on every call, so if
 * the layer replaces a list, the next contact uses the new one.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.j;

// Passes each contact phase on to the layer's matching handler list
class ContactListenerAdapter implements com.badlogic.gdx.physics.box2d.e_2 {
   final GameLayer layer;
   ContactListenerAdapter(GameLayer layer) {
      this.layer = layer;
   }
   @Override
   public void a(com.badlogic.gdx.physics.box2d.Contact contact, j impulse) {
      // The casts assume that all non-null user data is a BodyData. Any other type throws
      // ClassCastException before the null check is reached.
      BodyData bodyA = (BodyData)contact.b().e();
      BodyData bodyB = (BodyData)contact.c().e();
      if (bodyA != null && bodyB != null) {
         // This callback also receives an impulse argument, which is not passed on. Only
         // enemyHandlers see these contacts.
         for (CollisionHandler handler : this.layer.enemyHandlers) {
            handler.dispatch(bodyA, bodyB, contact);
         }
      }
   }
   @Override
   public void a(com.badlogic.gdx.physics.box2d.Contact contact, com.badlogic.gdx.physics.box2d.d_2 manifold) {
      BodyData bodyA = (BodyData)contact.b().e();
      BodyData bodyB = (BodyData)contact.c().e();
      if (bodyA != null && bodyB != null) {
         // The manifold argument is dropped here as well. Only playerHandlers receive this
         // callback.
         for (CollisionHandler handler : this.layer.playerHandlers) {
            handler.dispatch(bodyA, bodyB, contact);
         }
      }
   }
   @Override
   public void a(com.badlogic.gdx.physics.box2d.Contact contact) {
      BodyData bodyA = (BodyData)contact.b().e();
      BodyData bodyB = (BodyData)contact.c().e();
      if (bodyA != null && bodyB != null) {
         // Same pattern as above: beginHandlers get every pair where both sides have body data.
         for (CollisionHandler handler : this.layer.beginHandlers) {
            handler.dispatch(bodyA, bodyB, contact);
         }
      }
   }
   @Override
   public void b(com.badlogic.gdx.physics.box2d.Contact contact) {
      BodyData bodyA = (BodyData)contact.b().e();
      BodyData bodyB = (BodyData)contact.c().e();
      if (bodyA != null && bodyB != null) {
         // endHandlers are fed the same way, from the remaining callback b.
         for (CollisionHandler handler : this.layer.endHandlers) {
            handler.dispatch(bodyA, bodyB, contact);
         }
      }
   }
}
