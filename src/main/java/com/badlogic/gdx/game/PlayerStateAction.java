/*
 * Action queued by B2Closure77 right after the step built from player.U() and finishFlag.V(). It
 * calls the player's a(...) with player.l() and 1, reading the player through parent.gameLayer
 * when it runs.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;

class PlayerStateAction extends CallAction {
   final B2Closure77 parent;

   PlayerStateAction(B2Closure77 owner) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.parent = owner;
   }

   @Override
   public void run() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.parent.gameLayer.player.a(this.parent.gameLayer.player.l(), 1);
   }
}
