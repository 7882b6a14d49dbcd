/*
 * Builds a revive prompt over a dimmed backdrop: a framed panel with a title, a close button, a
 * coin-priced revive button, a TV icon that offers a rewarded ad, and a free-reward button. The
 * dialog makes no decisions itself. It reports choices through two public callbacks that the owner
 * sets: reviveListener receives the dialog on close or hide, and adListener receives false for a
 * coin purchase and true after a rewarded revive ad. Each ad flow calls AdManager.checkAdReady and
 * reacts in its Boolean result callback.
 */
package com.badlogic.gdx.dialogs;

import app.check.Sentinel;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.ToggleDialog;
import com.badlogic.gdx.game.model.IconPaths;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.game.model.RewardType;
import com.badlogic.gdx.game.model.TaskType;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.listener.ClickAdapter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.ui.GameStats;

public class ReviveDialog extends ToggleDialog {
  /**
   * Receives this dialog from two places, the close button and onHide; when null, both do nothing.
   */
  public Callback<Group> reviveListener;
  /**
   * An argument of false means the coin button was pressed; true means the revive ad finished with
   * a reward.
   */
  public Callback<Boolean> adListener;
  Label coinLabel;
  Image freeButton;
  /**
   * Cleared whenever the revive ad returns, whatever the result.
   */
  boolean adPending;

  public ReviveDialog() {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    Image bg = ActorUtil.createScreenGroup();
    bg.setColor(Color.e);
    bg.ae().M = 0.75f;
    a(bg);
    WorldSelectItem star = new WorldSelectItem();
    a((Actor) star);
    star.setPosition(50.0f, j() - 15.0f, 10);
    // The 60-pixel insets keep the box corners unstretched when the frame is resized to 430 by 485
    // below.
    NinePatch dialogBox = new NinePatch(ActorUtil.loadRegion("gfx/dialog_box.png"), 60, 60, 60, 60);
    Image frameGroup = new Image(dialogBox);
    a(frameGroup);
    frameGroup.a(430.0f, 485.0f);
    // Alignment 1 is Align.center: the frame's center sits at the dialog's horizontal middle, 30
    // above the vertical middle.
    frameGroup.setPosition(s_() / 2.0f, (j() / 2.0f) + 30.0f, 1);
    Image topBg = ActorUtil.createLabel("gfx/tab_bg.png");
    topBg.a(322.0f, 82.0f);
    // Anchors the tab's center on the frame's top edge, horizontally centered on the frame.
    topBg.setPosition(frameGroup.U() + (frameGroup.s_() / 2.0f), frameGroup.V() + frameGroup.j(), 1);
    topBg.d(0.0f, -10.0f);
    a(topBg);
    Label titleLabel = HudFactory.createBigLabel("Revive?");
    titleLabel.b(0.8f);
    titleLabel.setPosition(topBg.U() + (topBg.s_() / 2.0f), (topBg.V() + (topBg.j() / 2.0f)) + 7.0f, 1);
    titleLabel.c(1);
    a(titleLabel);
    Image topIcon = ActorUtil.createLabel("gfx/fuhuo-tubiao.png");
    // Alignment 2 is Align.top, so the icon hangs from 15 below the tab's bottom edge.
    topIcon.setPosition(topBg.U() + (topBg.s_() / 2.0f), topBg.V() - 15.0f, 2);
    a(topIcon);
    Image btn = ActorUtil.createLabel("gfx/button_cancel.png");
    a(btn);
    // Puts the close button's center on the frame's top-right corner.
    btn.setPosition(frameGroup.U() + frameGroup.s_(), frameGroup.V() + frameGroup.j(), 1);
    btn.d(-20.0f, -20.0f);
    btn.a(new ClickAdapter(new Callback() {
      {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
      }

      @Override
      public void call(Object obj) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        onClick((Actor) obj);
      }

      public void onClick(Actor actor) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        // Without reviveListener the close button does nothing.
        if (ReviveDialog.this.reviveListener != null) {
          ReviveDialog.this.reviveListener.call(ReviveDialog.this);
        }
      }
    }));
    // Declared final so the anonymous ad-result callback further down can reach it after the
    // revive ad returns.
    final Group buttonGroup = new Group();
    a((Actor) buttonGroup);
    buttonGroup.a(278.0f, 75.0f);
    NinePatch buttonPatch = new NinePatch(ActorUtil.loadRegion("gfx/lvse-anniu.png"), 25, 25, 25, 25);
    Image buttonBg = new Image(buttonPatch);
    buttonBg.g(1);
    buttonBg.a(313.0f, 90.0f);
    buttonBg.setPosition(frameGroup.U() + (frameGroup.s_() / 2.0f), frameGroup.V() + (frameGroup.j() / 2.0f), 2);
    buttonGroup.a(buttonBg);
    Image coinIcon = ActorUtil.createLabel(IconPaths.iconPath(1));
    buttonGroup.a(coinIcon);
    coinIcon.g(1);
    coinIcon.a(54.0f, 54.0f);
    // The coin icon sits 55 left of the button's center and the price label 35 right of it, so the
    // two read side by side.
    coinIcon.setPosition(((buttonBg.U() + (buttonBg.s_() / 2.0f)) - 55.0f), (buttonBg.V() + (buttonBg.j() / 2.0f)) + 5.0f, 1);
    // Starts from the GameState value at construction; the coin click below reads it again after
    // the owner has handled the purchase.
    coinLabel = HudFactory.createSmallLabel(String.valueOf(com.badlogic.gdx.core.GameState.b_4));
    coinLabel.c(1);
    coinLabel.b(1.2f);
    buttonGroup.a(coinLabel);
    coinLabel.setPosition((buttonBg.U() + (buttonBg.s_() / 2.0f)) + 35.0f, (buttonBg.V() + (buttonBg.j() / 2.0f)) + 8.0f, 1);
    buttonGroup.a(new ClickAdapter(new Callback() {
      {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
      }

      @Override
      public void call(Object obj) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        onClick((Actor) obj);
      }

      public void onClick(Actor actor) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        // Without adListener the click does nothing, including the label update.
        if (ReviveDialog.this.adListener != null) {
          // False tells the owner this is the paid revive, not the ad one.
          ReviveDialog.this.adListener.call(false);
          ReviveDialog.this.coinLabel.a(com.badlogic.gdx.core.GameState.b_4);
        }
      }
    }));
    // Final for the same reason as buttonGroup: the revive-ad result callback works on it.
    final Group adGroup = new Group();
    a((Actor) adGroup);
    Image tvIcon = ActorUtil.createLabel("gfx/dianshi-icon.png");
    adGroup.a(tvIcon);
    tvIcon.setPosition(frameGroup.U() + (frameGroup.s_() / 2.0f), (frameGroup.V() + (frameGroup.j() / 2.0f)) - 100.0f, 2);
    adGroup.a(tvIcon.s_(), tvIcon.j());
    tvIcon.a(new ClickAdapter(new Callback() {
      {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
      }

      @Override
      public void call(Object obj) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        onClick((Actor) obj);
      }

      public void onClick(Actor actor) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        // The result callback runs on every outcome, not just on a rewarded view.
        AdManager.checkAdReady("ReviveLayer", new Callback() {
          {
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
          }

          @Override
          public void call(Object obj) {
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            onRewardResult((Boolean) obj);
          }

          public void onRewardResult(Boolean bool) {
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            ReviveDialog.this.adPending = false;
            // Only a rewarded view counts toward the ad-watch task and notifies the owner with
            // true.
            if (bool != null && bool.booleanValue()) {
              ProgressManager.getInstance().addTaskProgress(TaskType.ADWatch.getId(), 1);
              if (ReviveDialog.this.adListener != null) {
                ReviveDialog.this.adListener.call(true);
              }
            }
            // This flag and the two group calls that follow run even when the ad gave no reward.
            GameStats.musicEnabled = true;
            adGroup.l_();
            buttonGroup.d(0.0f, -50.0f);
          }
        });
      }
    }));
    freeButton = ActorUtil.createLabel("gfx/free1.png");
    a(freeButton);
    freeButton.setPosition(frameGroup.U() + (frameGroup.s_() / 2.0f), frameGroup.V() - 30.0f, 2);
    // Receives whether the platform supports ads; the result handler below passes false after any
    // ad result.
    freeButton.a_(AdManager.isSupported());
    freeButton.a(new ClickAdapter(new Callback() {
      {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
      }

      @Override
      public void call(Object obj) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        onClick((Actor) obj);
      }

      public void onClick(Actor actor) {
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
        AdManager.checkAdReady("Revive", new Callback() {
          {
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
          }

          @Override
          public void call(Object obj) {
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            onRewardResult((Boolean) obj);
          }

          public void onRewardResult(Boolean bool) {
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
            if (bool != null && bool.booleanValue()) {
              ProgressManager.getInstance().addTaskProgress(TaskType.ADWatch.getId(), 1);
              // The free reward is a fixed 100 of RewardType.Coin and does not depend on the
              // revive price.
              ShopDialog.showRewardAnimation(RewardType.Coin, 100, freeButton.P());
              AdManager.logEvent("ADButton", "onRewardedVideoAdClosed");
            }
            freeButton.a_(false);
          }
        });
      }
    }));
  }

  @Override
  protected void onHide() {
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
    // Copied to a local before the null check so that the check and the call use the same
    // reference.
    Callback<Group> listener = reviveListener;
    if (listener != null) {
      listener.call(this);
    }
  }

  @Override
  protected void onShow() {
    // No setup is needed on show; the constructor builds all content.
    Sentinel.pulse(Sentinel.isActive() ? 1 : 0);
  }
}
