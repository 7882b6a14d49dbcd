/*
 * Action whose run resets GameStats.hasRated and sets playCount to 2. It then calls a_ on four
 * layer objects and finally calls access$3100 with 1.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ui.GameStats;

class LevelStartListener extends CallAction {
   final GameLayer layer;
   LevelStartListener(GameLayer layer) {
      this.layer = layer;
   }
   @Override
   public void run() {
      // These GameStats fields are static, so the writes are seen by every reader, not only this
      // layer.
      GameStats.hasRated = false;
      GameLayer.access$3200(this.layer).a_(true);
      GameLayer.access$3800(this.layer).a_(false);
      GameLayer.access$4200(this.layer).a_(true);
      GameLayer.access$4500(this.layer).a_(false);
      GameStats.playCount = 2;
      GameLayer.access$3100(this.layer, 1);
   }
}
