/*
 * Action queued by B2Closure77 in the boss-finish chain. It plays completeSound and calls a(false)
 * on the music, like B2Closure79, but records no task progress and makes no layer call.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.GameConfig;
import com.badlogic.gdx.ui.SoundManager;

class EndSoundAction extends CallAction {
   final B2Closure77 parent;

   EndSoundAction(B2Closure77 owner) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.parent = owner;
   }

   @Override
   public void run() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      SoundManager.play(GameConfig.completeSound);
      SoundManager.getMusic().a(false);
   }
}
