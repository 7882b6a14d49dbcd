/*
 * Last action in the boss-finish chain built by B2Closure77. It reaches the owner's GameLayer
 * through parent and calls access$6300, the step B2Closure79 also ends with.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class LevelCompleteAction extends CallAction {
   final B2Closure77 parent;

   LevelCompleteAction(B2Closure77 owner) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.parent = owner;
   }

   @Override
   public void run() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      GameLayer.access$6300(this.parent.gameLayer);
   }
}
