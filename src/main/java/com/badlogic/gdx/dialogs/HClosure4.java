/*
 * A scene2d action that counts a BitmapLabel up from zero to a total by a fixed step on each act
 * call. When the total is reached and the dialog's showRateDialog flag is set, it triggers the
 * shared ad handler, passes false to the dialog's root group, and hands the content callback to
 * RateDialog.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.actors.BitmapLabel;
import com.badlogic.gdx.t.AdSettings;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.scenes.scene2d.Action;

class HClosure4 extends Action {
  final LevelResultDialog outer;
  final int total;
  final int step;
  final BitmapLabel label;
  int shownCount;

  HClosure4(LevelResultDialog levelResultDialog, int total, int step, BitmapLabel label) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    this.outer = levelResultDialog;
    this.shownCount = 0;
    this.total = total;
    this.step = step;
    this.label = label;
  }

  // Counts the shown value up to the total by one step per call.
  @Override
  public boolean act(float f) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    if (this.shownCount != this.total) {
      this.shownCount += this.step;
      // Clamps overshoot: with a total of 25 and a step of 10 the label shows 10, 20, then 25; a
      // step of 0 never reaches a nonzero total.
      if (this.shownCount > this.total) {
        this.shownCount = this.total;
      }
    }
    this.label.setText(StringUtil.format("%d", new Object[]{Integer.valueOf(this.shownCount)}));
    // Returning false keeps the action running; the rate-dialog step below is reached only on the
    // call that finishes the count.
    if (this.shownCount != this.total) {
      return false;
    }
    if (this.outer.showRateDialog) {
      AdSettings.adHandler.trigger();
      this.outer.rootGroup.a_(false);
      RateDialog.showIfNotRated(this.outer.showContentCallback);
    }
    return true;
  }
}
