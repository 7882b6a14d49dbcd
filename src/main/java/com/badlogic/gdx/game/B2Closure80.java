/*
 * Callback that binds one BodyData to its GameLayer and, when called, passes that data to
 * GameLayer.access$3500.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.model.BodyData;

class B2Closure80 implements Callback {
   final BodyData bodyData;
   final GameLayer gameLayer;

   B2Closure80(GameLayer layer, BodyData data) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
      this.bodyData = data;
   }

   @Override
   public void call() {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      GameLayer.access$3500(this.gameLayer, this.bodyData);
   }
}
