/*
 * Callback taking a group argument that calls a_(false) on the layer's pausePanel. It then passes
 * false to GameLayer.access$3700 only when player.a() returns true.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.callback.Callback1;

class B2Closure83 implements Callback1<com.badlogic.gdx.v.a.e_2> {
   final GameLayer gameLayer;

   B2Closure83(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public void call(com.badlogic.gdx.v.a.e_2 group) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer.pausePanel.a_(false);
      if(this.gameLayer.player.a()) {
         GameLayer.access$3700(this.gameLayer, false);
      }

   }
}
