/*
 * Callback that a ShopDialog reports its result to, tied to one GameLayer; handleResult leaves
 * both the dialog and the layer unchanged.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.callback.ResultHandler;
import com.badlogic.gdx.dialogs.ShopDialog;

class ActionCallbackListener implements ResultHandler<ShopDialog> {
   final GameLayer layer;
   ActionCallbackListener(GameLayer layer) {
      this.layer = layer;
   }
   @Override
   public void handleResult(ShopDialog dialog) {
   }
}
