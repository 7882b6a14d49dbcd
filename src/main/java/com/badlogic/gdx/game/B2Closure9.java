/*
 * Box2D contact filter that decides collisions from the objects that fixtureA.e() and fixtureB.e()
 * return.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.BodyData;
import com.badlogic.gdx.game.model.BodyType;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;

class B2Closure9 implements ContactFilter {
   final GameLayer gameLayer;

   B2Closure9(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      if(fixtureA.e() instanceof BodyData && fixtureB.e() instanceof BodyData) {
         BodyData dataA = (BodyData)fixtureA.e();
         // A disabled side means no contact. A StagePhysic side defers to the other side's
         // isBodyData on the stage fixture. Otherwise the pair collides if either side accepts the
         // other's fixture; e.g. if only A accepts B's fixture, they still collide.
         BodyData dataB = (BodyData)fixtureB.e();
         // Stage bodies leave the decision to the other body
         return dataA.disabled || dataB.disabled?false:(dataA.type == BodyType.StagePhysic?dataB.isBodyData(fixtureA):(dataB.type == BodyType.StagePhysic?dataA.isBodyData(fixtureB):(!dataA.isBodyData(fixtureB) && !dataB.isBodyData(fixtureA)?false:true)));
      } else {
         // Any pair where either fixture lacks BodyData never collides.
         return false;
      }
   }
}
