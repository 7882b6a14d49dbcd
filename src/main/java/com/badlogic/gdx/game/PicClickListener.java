/*
 * Click listener that SpawnTriggerHandler attaches to the picture backdrop. A click runs
 * hintGroup.l_(), clears resultShowing and returns false.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.v.a.g;

class PicClickListener extends g {
   final SpawnTriggerHandler handler;
   PicClickListener(SpawnTriggerHandler handler) {
      this.handler = handler;
   }
   @Override
   public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button) {
      // It reaches the layer through the handler's layer field, so it acts on whatever hintGroup
      // the layer holds at click time.
      this.handler.layer.hintGroup.l_();
      this.handler.layer.resultShowing = false;
      return false;
   }
}
