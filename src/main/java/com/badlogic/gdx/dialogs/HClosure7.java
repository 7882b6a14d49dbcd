/*
 * Touch listener that leaves the level result dialog for the level map. On touch down it triggers
 * the shared ad handler, clears the sound flag, resets the play count to 1 and opens a new
 * LevelMapScreen.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.t.AdSettings;
import com.badlogic.gdx.game.LevelMapScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;

class HClosure7 extends InputListener {
  final LevelResultDialog outer;

  HClosure7(LevelResultDialog levelResultDialog) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    this.outer = levelResultDialog;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    AdSettings.adHandler.trigger();
    GameStats.soundEnabled = false;
    GameStats.playCount = 1;
    PopupManager.showModal(new LevelMapScreen());
    // Returning true claims the touch, so scene2d routes the later touchUp to this listener.
    return true;
  }
}
