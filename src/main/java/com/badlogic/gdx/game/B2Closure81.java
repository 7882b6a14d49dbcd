/*
 * Action whose run calls GameLayer.access$6400 on the stored layer first, then
 * AdSettings.instance.trigger().
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.t.AdSettings;

class B2Closure81 extends CallAction {
   final GameLayer gameLayer;

   B2Closure81(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public void run() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      GameLayer.access$6400(this.gameLayer);
      AdSettings.instance.trigger();
   }
}
