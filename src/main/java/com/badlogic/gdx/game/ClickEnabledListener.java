/*
 * Input listener whose a(...) returns true only while the layer's hintGroup.P() returns non-null.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.v.a.g;

class ClickEnabledListener extends g {
   final GameLayer layer;
   ClickEnabledListener(GameLayer layer) {
      this.layer = layer;
   }
   @Override
   public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button) {
      return this.layer.hintGroup.P() != null;
   }
}
