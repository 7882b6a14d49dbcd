/*
 * Input listener that runs hintGroup.l_() on every a(...) call, clears resultShowing and returns
 * false.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.v.a.g;

class ClickResetListener extends g {
   final GameLayer layer;
   ClickResetListener(GameLayer layer) {
      this.layer = layer;
   }
   @Override
   public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button) {
      this.layer.hintGroup.l_();
      // This undoes the resultShowing = true that SpawnTriggerHandler sets when it shows a picture
      // hint.
      this.layer.resultShowing = false;
      return false;
   }
}
