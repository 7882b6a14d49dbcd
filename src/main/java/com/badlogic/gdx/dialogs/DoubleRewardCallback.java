/*
 * Handles the result of the "doubleVideo" rewarded-ad check that HClosure6 starts. On a true
 * result it updates shared game statistics, credits three times the base reward held by the outer
 * closure, saves, logs an event, and builds an overlay group on the dialog. The overlay holds a
 * dimmed backdrop, a multiplier label, a world item and three animated coin images. A timed action
 * on that overlay finally runs ReturnToMapAction, which opens the level map. Null or false leaves
 * the game state and the dialog untouched.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.t.AdSettings;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.game.model.TaskType;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;

class DoubleRewardCallback implements Callback {
  /**
   * The closure that created this callback; it supplies the dialog used for layout and the base
   * reward to multiply.
   */
  final HClosure6 outer;

  DoubleRewardCallback(HClosure6 hClosure6) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    this.outer = hClosure6;
  }

  @Override
  public void call(Object obj) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    // The cast assumes the ad manager passes a Boolean; another type throws ClassCastException,
    // while null reaches the no-op path.
    onRewardResult((Boolean) obj);
  }

  public void onRewardResult(Boolean bool) {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    // Null and false both count as a failed or skipped ad, so nothing is credited.
    if (bool != null && bool.booleanValue()) {
      AdSettings.adHandler.trigger();
      GameStats.selectedStage += 1;
      ProgressManager.getInstance().addTaskProgress(TaskType.ADWatch.getId(), 1);
      GameStats.soundEnabled = true;
      GameStats.playCount = 1;
      // Credits three times the base reward, so a base reward of 20 adds 60; the save right after
      // keeps the credit if the app closes during the animation.
      GameDataManager.getDefaultData().increaseValue(this.outer.baseReward * 3);
      GameDataManager.save();
      AdManager.logEvent("WinADButton", "onRewardedVideoWin");
      Group rewardLayer = new Group();
      this.outer.dialog.a(rewardLayer);
      Image backdrop = ActorUtil.createScreenGroup();
      backdrop.setColor(Color.e);
      backdrop.ae().M = 0.8f;
      rewardLayer.a(backdrop);
      // The label text comes from the dialog's bonusCoins, not from the tripled amount credited
      // above.
      Label multiplierLabel = HudFactory.createBigLabel(StringUtil.format("x%d", new Object[]{this.outer.dialog.bonusCoins}));
      multiplierLabel.c(1);
      multiplierLabel.b(1.2f);
      multiplierLabel.setPosition(this.outer.dialog.coinIcon.U() + (this.outer.dialog.coinIcon.s_() / 2.0f), this.outer.dialog.coinIcon.V(), 1);
      rewardLayer.a(multiplierLabel);
      WorldSelectItem worldItem = new WorldSelectItem();
      worldItem.setPosition((float) 20, this.outer.dialog.j() - 30.0f, 10);
      rewardLayer.a(worldItem);
      // Three coins pop up over the coin icon and fly to the top-left counter one after another.
      for (int i = 0; i < 3; i += 1) {
        Image coin = ActorUtil.createLabel("gfx/level_select/reward_coin.png");
        coin.setPosition(this.outer.dialog.coinIcon.U() + (this.outer.dialog.coinIcon.s_() / 2.0f), this.outer.dialog.coinIcon.V() + 100.0f, 1);
        coin.g(1);
        // The only per-coin difference is the i * 0.1 value, giving 0, 0.1 and 0.2 for the three
        // coins, which staggers them.
        Action flyAction = Actions.a(Actions.c(1.3f, 1.3f, 0.3f, Interpolation.y), Actions.c(1.0f, 1.0f, 0.2f), Actions.c((float) i * 0.1f), Actions.a(50.0f, this.outer.dialog.j() - 105.0f, 0.3f), Actions.a());
        coin.a(flyAction);
        rewardLayer.a(coin);
      }
      // Opening the map is queued on the overlay's action sequence instead of called directly, so
      // the coin animation plays before the map screen opens.
      rewardLayer.a(Actions.a(Actions.c(1.2f), new ReturnToMapAction(this), Actions.a()));
    }
  }
}
