/*
 * Drives the map view from a per-frame scroll target. Each a(delta) derives a target from
 * player.U() and half of mapGroup.s_(), clamps it to the bonusLink range or to
 * bgScroll..scrollMax, and passes it to f() only when it changed. o_() then moves mapCamera (and
 * debugCamera when debugPhysics is set), hands the camera to tiledRenderer, offsets
 * foregroundGroup and calls access$3300 with player.U().
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.game.model.GameConfig;
import com.badlogic.gdx.gameutil.UnitScale;

class B2Closure75 extends com.badlogic.gdx.v.a.b_2 {
   /**
    * Last target passed to f(); it starts at the float default 0 and is compared every frame so
    * f() runs only on a change.
    */
   float lastTargetX;
   final GameLayer gameLayer;

   B2Closure75(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   /**
    * Camera position is this actor's U() and V() plus half of mapGroup.s_() and mapGroup.j(); the
    * debug camera receives the same point converted by UnitScale.toWorldUnits.
    */
   @Override
   protected void o_() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer.mapCamera.a.a(this.U() + this.gameLayer.mapGroup.s_() / 2.0F, this.V() + this.gameLayer.mapGroup.j() / 2.0F, 0.0F);
      this.gameLayer.mapCamera.a();
      if(GameConfig.debugPhysics) {
         this.gameLayer.debugCamera.a.a(UnitScale.toWorldUnits(this.gameLayer.mapCamera.a.a), UnitScale.toWorldUnits(this.gameLayer.mapCamera.a.b_4), 0.0F);
         this.gameLayer.debugCamera.a();
      }

      this.gameLayer.tiledRenderer.a(this.gameLayer.mapCamera);
      this.gameLayer.foregroundGroup.c(-this.U(), this.V());
      GameLayer.access$3300(this.gameLayer, this.gameLayer.player.U());
   }

   @Override
   public void a(float delta) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      float targetX = this.gameLayer.player.U() - this.gameLayer.mapGroup.s_() / 2.0F;
      // Clamp the scroll target to the bonus area or to the level bounds
      if(this.gameLayer.inHiddenBonus) {
         // If bonusLink.a exceeds bonusLink.c the range is inverted, so the target is pinned to
         // the midpoint; e.g. a=300, c=100 gives 100 + 200/2 = 200.
         if(this.gameLayer.bonusLink.a > this.gameLayer.bonusLink.c) {
            targetX = this.gameLayer.bonusLink.c + (this.gameLayer.bonusLink.a - this.gameLayer.bonusLink.c) / 2.0F;
         } else if(targetX < this.gameLayer.bonusLink.a) {
            targetX = this.gameLayer.bonusLink.a;
         } else if(targetX > this.gameLayer.bonusLink.c) {
            targetX = this.gameLayer.bonusLink.c;
         }
      } else if(targetX < this.gameLayer.bgScroll) {
         targetX = this.gameLayer.bgScroll;
      } else if(targetX > this.gameLayer.scrollMax) {
         targetX = this.gameLayer.scrollMax;
      }

      // While player.a() returns true the target is neither stored nor passed on, but
      // super.a(delta) still runs.
      if(!this.gameLayer.player.a() && this.lastTargetX != targetX) {
         this.lastTargetX = targetX;
         this.f(this.lastTargetX);
      }

      super.a(delta);
   }

   @Override
   public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      batch.c();
      this.gameLayer.tiledRenderer.b();
      batch.b();
   }
}
