/*
 * Callback that turns an awarded amount into score. It adds the amount to GameState.n and shows a
 * "+amount" label at the given position in the layer's foregroundGroup, animated by a short action
 * chain.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.callback.Callback2;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.v.a.b.i;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class B2Closure78 implements Callback2<Vector2, Integer> {
   final GameLayer gameLayer;

   B2Closure78(GameLayer layer) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      this.gameLayer = layer;
   }

   @Override
   public void call(Vector2 position, Integer amount) {
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
      // A null amount is ignored entirely: no score change and no label.
      if(amount != null) {
         GameState.n += amount.intValue();
         i label = HudFactory.createSmallLabel(StringUtil.format("+%d", new Object[]{amount}));
         label.l(0.5F);
         this.gameLayer.foregroundGroup.a(label);
         // The label is positioned only after it has been added to foregroundGroup.
         label.a(position.x, position.y, 1);
         label.a(Actions.a(Actions.b(0.0F, 50.0F, 0.2F), Actions.c(0.5F), Actions.a(0.3F), Actions.a()));
      }
   }
}
