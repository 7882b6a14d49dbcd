/*
 * Action run at the boss finish. It plays bossFinishSound and turns the player's height against
 * finishFlag into a whole-number step. It awards points from that step at a point above the
 * player, moves the flag's child, and appends a timed chain to the supplied sequence. The chain
 * ends with PlayerStateAction, EndSoundAction and LevelCompleteAction.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.model.GameConfig;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.ui.SoundManager;
import com.badlogic.gdx.v.a.a.n;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class B2Closure77 extends CallAction {
   final n sequence;
   final GameLayer gameLayer;

   B2Closure77(GameLayer layer, n actions) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
      this.sequence = actions;
   }

   @Override
   public void run() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      SoundManager.playEffect(GameConfig.bossFinishSound);
      // Score step from 0 to 10, based on how high the player hit relative to the boss
      float heightScore = (int)((this.gameLayer.player.V() + this.gameLayer.player.j() / 2.0F) / (this.gameLayer.finishFlag.V() + 308.0F - this.gameLayer.player.j() / 2.0F) * 10.0F);
      // The int cast truncates the step; e.g. a ratio of 0.57 gives (int)5.7 = 5, so the award is
      // (int)(5 / 10 * 2000) = 1000 points.
      GameLayer.access$6200(this.gameLayer).a(new Vector2(this.gameLayer.player.U() + this.gameLayer.player.s_() / 2.0F, this.gameLayer.player.V() + this.gameLayer.player.j()), (int)(heightScore / 10.0F * 2000.0F));
      this.gameLayer.finishFlag.a().g(this.gameLayer.player.V() - this.gameLayer.finishFlag.V() + this.gameLayer.player.j() / 2.0F);
      // Duration scales with the step: 5 gives 0.6 seconds, and 0 gives a zero-length move.
      float duration = heightScore * 0.12F;
      float offsetY = -this.gameLayer.finishFlag.a().V() + this.gameLayer.player.j();
      this.gameLayer.finishFlag.a().a(Actions.b(0.0F, offsetY, duration));
      // The same offset and duration are queued on the sequence as on the flag child, so both use
      // equal timing.
      this.sequence.a(Actions.b(0.0F, offsetY, duration));
      this.sequence.a(Actions.a(this.gameLayer.player.U(), this.gameLayer.finishFlag.V(), 0.3F));
      // The three owned actions are placed between the timed steps so each fires at its place in
      // the chain; LevelCompleteAction is added last.
      this.sequence.a(new PlayerStateAction(this));
      this.sequence.a(Actions.b(400.0F, 0.0F, 1.0F));
      this.sequence.a(new EndSoundAction(this));
      this.gameLayer.player.g(4);
      this.sequence.a(Actions.b(Actions.b(0.0F, 10.0F, 0.5F), Actions.c(0.8F, 0.8F, 0.5F)));
      this.sequence.a(Actions.b(Actions.a(com.badlogic.gdx.graphics.b_2.e, 0.5F), Actions.a(0.5F)));
      this.sequence.a(new LevelCompleteAction(this));
   }
}
