/*
 * Action whose run passes its GameLayer to GameLayer.access$6100 whenever the action is reached.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class B2Closure76 extends CallAction {
   final GameLayer gameLayer;

   B2Closure76(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public void run() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      GameLayer.access$6100(this.gameLayer);
   }
}
