package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.v.a.g;

class B2Closure8 extends g {
   final GameLayer gameLayer;

   B2Closure8(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public boolean a(com.badlogic.gdx.v.a.f event, int keycode) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      switch(keycode) {
      case 29:
         this.gameLayer.facingBlocked = true;
         break;
      case 32:
         this.gameLayer.jumpBlocked = true;
         break;
      case 38:
         this.gameLayer.sprintLocked = true;
         if(!this.gameLayer.levelEnded) {
            GameLayer.access$5100(this.gameLayer);
         }
         break;
      case 39:
         GameLayer.access$5200(this.gameLayer);
         break;
      case 47:
         this.gameLayer.duckLocked = true;
         if(!this.gameLayer.levelEnded) {
            this.gameLayer.d();
         }
      }

      return false;
   }

   @Override
   public boolean b(com.badlogic.gdx.v.a.f event, int keycode) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      switch(keycode) {
      case 29:
         this.gameLayer.facingBlocked = false;
         break;
      case 32:
         this.gameLayer.jumpBlocked = false;
         break;
      case 38:
         this.gameLayer.sprintLocked = false;
         break;
      case 47:
         this.gameLayer.duckLocked = false;
      }

      return false;
   }
}
