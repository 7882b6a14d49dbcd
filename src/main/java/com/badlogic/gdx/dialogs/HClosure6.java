/*
 * Click callback for the dialog's double-reward button. When ads are supported it requests the
 * "doubleVideo" rewarded ad with a DoubleRewardCallback that reads this closure's dialog and base
 * reward; otherwise it shows a "NO ADS!" popup.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.scenes.scene2d.Actor;

class HClosure6 implements Callback {
  final LevelResultDialog dialog;
  /**
   * DoubleRewardCallback multiplies this amount by three on success.
   */
  final int baseReward;

  HClosure6(LevelResultDialog levelResultDialog, int i) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    this.dialog = levelResultDialog;
    this.baseReward = i;
  }

  @Override
  public void call(Object obj) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    onDoubleClick((Actor) obj);
  }

  public void onDoubleClick(Actor actor) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    if (!AdManager.isSupported()) {
      HudFactory.showPopup("NO ADS!");
    } else {
      AdManager.checkAdReady("doubleVideo", new DoubleRewardCallback(this));
    }
  }
}
