/*
 * For an Enemy in bodyA hit by a FlameBullet in bodyB, this schedules the enemy's death when
 * isAutoTurn() is true. It then syncs the bullet and disables the bullet's contact listener.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.FlameBullet;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.CollisionHandler;
import com.badlogic.gdx.game.model.FixtureFilter;
import com.badlogic.gdx.physics.box2d.Contact;

class StopAndLatchHandler extends CollisionHandler {
   final GameLayer layer;
   StopAndLatchHandler(GameLayer layer, FixtureFilter filterA, FixtureFilter filterB) {
      super(filterA, filterB);
      this.layer = layer;
   }
   @Override
   protected void onHit(BodyData bodyA, BodyData bodyB, Contact contact) {
      FlameBullet bullet = (FlameBullet)bodyB.userData;
      Enemy enemy = (Enemy)bodyA.userData;
      // Enemies whose isAutoTurn() is false leave both the enemy and the bullet untouched.
      if (enemy.isAutoTurn()) {
         enemy.scheduleDeath();
         bullet.updateSync();
         // The disabled flag is set after updateSync and stays set. Nothing here resets it.
         bullet.getContactListener().disabled = true;
      }
   }
}
