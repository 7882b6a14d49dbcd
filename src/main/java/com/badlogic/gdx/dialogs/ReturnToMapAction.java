/*
 * Call action that DoubleRewardCallback queues at the end of the reward animation; when run, it
 * opens a fresh LevelMapScreen through PopupManager. run does not read the stored outer reference.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.game.LevelMapScreen;
import com.badlogic.gdx.ui.PopupManager;

class ReturnToMapAction extends CallAction {
  final DoubleRewardCallback outer;

  ReturnToMapAction(DoubleRewardCallback doubleRewardCallback) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    this.outer = doubleRewardCallback;
  }

  @Override
  public void run() {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    PopupManager.showModal(new LevelMapScreen());
  }
}
