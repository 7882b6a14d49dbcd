/*
 * Input listener that maps key codes to GameLayer flags. a() sets leftPressed, rightPressed,
 * firePressed or duckPressed for codes 29, 32, 38 and 47, and b() clears the same flags, so the
 * layer can poll held keys. Codes 38 and 47 also run a layer step unless levelEnded is set.
 */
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
         this.gameLayer.leftPressed = true;
         break;
      case 32:
         this.gameLayer.rightPressed = true;
         break;
      case 38:
         this.gameLayer.firePressed = true;
         if(!this.gameLayer.levelEnded) {
            GameLayer.access$5100(this.gameLayer);
         }
         break;
      case 39:
         // Code 39 acts on a() only, with no levelEnded check and no matching case in b().
         GameLayer.access$5200(this.gameLayer);
         break;
      case 47:
         this.gameLayer.duckPressed = true;
         if(!this.gameLayer.levelEnded) {
            this.gameLayer.d();
         }
      }

      // Both handlers return false for every code, mapped or not.
      return false;
   }

   @Override
   public boolean b(com.badlogic.gdx.v.a.f event, int keycode) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      switch(keycode) {
      case 29:
         this.gameLayer.leftPressed = false;
         break;
      case 32:
         this.gameLayer.rightPressed = false;
         break;
      case 38:
         this.gameLayer.firePressed = false;
         break;
      case 47:
         this.gameLayer.duckPressed = false;
      }

      return false;
   }
}
