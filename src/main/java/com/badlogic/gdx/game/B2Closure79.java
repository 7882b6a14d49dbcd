/*
 * Callback for a boss kill. It plays completeSound, calls a(false) on the music and records one
 * unit of bosKill task progress through ProgressManager. It then passes the layer to access$6300,
 * the same step LevelCompleteAction runs.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.model.GameConfig;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.game.model.TaskType;
import com.badlogic.gdx.ui.SoundManager;

class B2Closure79 implements Callback {
   final GameLayer gameLayer;

   B2Closure79(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public void call() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      SoundManager.play(GameConfig.completeSound);
      SoundManager.getMusic().a(false);
      ProgressManager.getInstance().addTaskProgress(TaskType.bosKill.getId(), 1);
      GameLayer.access$6300(this.gameLayer);
   }
}
