/*
 * Shows a "More life" dialog with the saved VIT_CUR_TIMES count and a countdown, and offers two
 * ways to raise the count: a rewarded video through AdManager that adds one, or a coin purchase
 * that sets the count to 6. All UI is built once in the constructor. The a(float) override
 * re-reads the saved count every call, derives isMax from it and rebuilds the labels. Both click
 * handlers consult isMax, so they depend on that override having run at least once. The countdown
 * text comes from TimeUtil.elapsed, the shared value that VitalityWidget.getRefreshText assigns.
 */
package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.game.ToggleDialog;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.gameutil.TimeUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.listener.CallbackClickListener;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.model.RewardItem;
import com.badlogic.gdx.model.TaskType;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.v.a.b_2;
import com.badlogic.gdx.v.a.e_2;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class LifeDialog extends ToggleDialog {

	public Callback<LifeDialog> listener;

	private final int adLifeGain;
	private final int shopLifeGain;
	/**
	 * Compared against the coin balance from GameDataManager.getDefaultData() and also shown on
	 * the buy button; with a balance of 1000, a purchase leaves 100.
	 */
	private final int lifeCoinCost;

	boolean adWatched = false;
	/**
	 * True once the saved count is 6 or more; it is only recomputed in a(float), so it stays false
	 * until that method first runs.
	 */
	boolean isMax = false;

	com.badlogic.gdx.v.a.b.f glowImage;
	com.badlogic.gdx.v.a.b.i countLabel, timerLabel;
	e_2 adGroup;
	com.badlogic.gdx.v.a.b.f adIcon;
	com.badlogic.gdx.v.a.b.f adVitIcon;
	com.badlogic.gdx.v.a.b.i plusOneLabel;
	e_2 buyGroup;
	com.badlogic.gdx.v.a.b.f plusSixIcon;
	com.badlogic.gdx.v.a.b.i plusSixLabel;

	public LifeDialog() {
		// Configure gains/cost
		adLifeGain = 1;
		shopLifeGain = 1;
		lifeCoinCost = 900;

		// Semi-transparent backdrop
		com.badlogic.gdx.v.a.b.f screenGroup = ActorUtil.createScreenGroup();
		screenGroup.a(Color.e);
		screenGroup.ae().M = 0.75f;
		a((b_2) screenGroup);

		// Dialog box (centered)
		NinePatch conditionsBoxTexture = new NinePatch(
				ActorUtil.loadRegion("gfx/dialog_box.png"), 60, 60, 60, 60
		);
		com.badlogic.gdx.v.a.b.f conditionsBox = new com.badlogic.gdx.v.a.b.f(conditionsBoxTexture);
		a((b_2) conditionsBox);
		conditionsBox.a(430, 535 );
		conditionsBox.a(s_() / 2f, j() / 2f + 30f, 1);


		//glow
		glowImage = ActorUtil.createLabel("gfx/shop/shop-diguang.png");
		a((b_2) glowImage);
		glowImage.a(
				conditionsBox.U() + conditionsBox.s_() / 2f,
				conditionsBox.V() + conditionsBox.j() / 2f + 100,
				1
		);
		glowImage.g(1);
		ActorUtil.disable(glowImage);


		//vitality icon & count label
		com.badlogic.gdx.v.a.b.f vitIcon = ActorUtil.createLabel("gfx/btn_vit.png");
		a((b_2) vitIcon);
		vitIcon.a(glowImage.U() + glowImage.s_() / 2f,
				glowImage.V() + glowImage.j() / 2f,
				1
		);

		countLabel = HudFactory.createBigLabel(String.valueOf(GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES" )));
		a((b_2) countLabel);
		countLabel.c(1);
		countLabel.a(vitIcon.U() + vitIcon.s_() / 2f, vitIcon.V() + vitIcon.j() / 2f + 3, 1);


		//timer label
		timerLabel = HudFactory.createSmallLabel("New life:  " + TimeUtil.formatMinutes(TimeUtil.elapsed));
		a((b_2) timerLabel);
		timerLabel.a(Color.a("#3E878E"));
		timerLabel.c(1);
		timerLabel.a(vitIcon.U() + vitIcon.s_() / 2f, vitIcon.V() + vitIcon.j() / 2f - 100, 1);

		//title name tab label
		com.badlogic.gdx.v.a.b.f tagIcon =ActorUtil.createLabel("gfx/tab_bg.png");
		tagIcon.a(322,82);
		tagIcon.a(conditionsBox.U() + conditionsBox.s_()/2f,
				conditionsBox.V() + conditionsBox.j(), 1);
		tagIcon.d(0,-10);
		a(tagIcon);
		com.badlogic.gdx.v.a.b.i titleLabel = HudFactory.createBigLabel("More life");
		titleLabel.b(0.8f);
		titleLabel.a(tagIcon.U() + tagIcon.s_()/2f , tagIcon.V() + tagIcon.j()/2f + 7 , 1);
		titleLabel.c(1);
		a(titleLabel);

		// cancel button at top-right of dialog
		final com.badlogic.gdx.v.a.b.f cancelButton = ActorUtil.createLabel("gfx/button_cancel.png");
		a((b_2) cancelButton);
		cancelButton.a(conditionsBox.U() + conditionsBox.s_(), conditionsBox.V() + conditionsBox.j(), 1);
		cancelButton.d(-20, -20);
		cancelButton.a(new CallbackClickListener(new Callback<b_2>() {

			@Override
			public void onClick(b_2 event) {
				a_(false);
				// The listener receives the dialog itself, and a null listener is skipped; the
				// dialog's own call runs first either way.
				if (listener != null) listener.onClick(LifeDialog.this);
			}
		}));



		// Top button: watch an ad to gain a life
		adGroup = new e_2();
		a((b_2) adGroup);
		adIcon = ActorUtil.createLabel("gfx/dianshi-icon.png");
		adGroup.a((b_2) adIcon);
		adIcon.a(conditionsBox.U() + conditionsBox.s_()/2f, timerLabel.V() - 25, 2);
		adIcon.a(new CallbackClickListener(new Callback<b_2>() {
			@Override
			public void onClick(b_2 event) {

				// When ads are unsupported, the handler shows a popup and asks the SDK to load ads
				// so a later tap can succeed; the count is left untouched.
				if (!AdManager.isSupported()) {
					HudFactory.showPopup("No Ads Now!");
					AdManager.getSdk().loadAds();
					return;
				}
				if (isMax) {
					HudFactory.showPopup("Life is Max!");
					return;
				}
				// Only a non-null true result grants the reward. isMax is checked again inside
				// because the result arrives after the video, so a count of 4 is stored as the
				// string "5" and saved immediately.
				AdManager.showVideo("GetMoreLife", new Callback<Boolean>() {
					@Override
					public void onClick(Boolean watched) {
						if (watched != null && watched) {
							adWatched = true;
							if (!isMax) {
								Integer savedVitCount = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
								GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(savedVitCount + 1));
								GameDataManager.save();
							}
							// The ADWatch task is credited once per completed video even when the
							// count was already at the cap.
							ProgressManager.getInstance().addProgress(TaskType.ADWatch.getId(), 1);
							AdManager.logEvent("ADButton", "onGetMoreLifeVideoAdClosed");
						}
						// Hide the ad button and move the buy button up
						adGroup.a_(false);
						buyGroup.d(0, 60);
						plusSixIcon.d(0, 60);
						plusSixLabel.d(0, 60);
					}
				});
			}
		}));

		// Icon inside the ad button with +N label
		adVitIcon = ActorUtil.createLabel("gfx/btn_vit.png");
		adVitIcon.g(1);
		adVitIcon.a(adVitIcon.s_() * 0.5f, adVitIcon.j() * 0.5f);
		adVitIcon.a(adIcon.U() + adIcon.s_() - 15,
				adIcon.V() + adIcon.j() - 5,
				1
		);
		adGroup.a(adVitIcon);
		plusOneLabel = HudFactory.createSmallLabel("+" + 1);
		plusOneLabel.a(adVitIcon.U() + adVitIcon.s_() / 2f, adVitIcon.V() + adVitIcon.j() / 2f + 3, 1);
		adGroup.a(plusOneLabel);

		// Bottom group: buy full lives with coins
		buyGroup = new e_2();
		a((b_2) buyGroup);
		buyGroup.a(278, 75);

		NinePatch buyButtonPatch = new NinePatch(ActorUtil.loadRegion("gfx/lvse-anniu.png"), 25, 25, 25, 25);
		com.badlogic.gdx.v.a.b.f buyButton = new com.badlogic.gdx.v.a.b.f(buyButtonPatch);
		buyButton.g(1);
		buyButton.a(313, 90);
		buyButton.a(conditionsBox.U() + conditionsBox.s_()/2f,
				adIcon.V() - 20, 2);
		buyGroup.a(buyButton);

		// Coin icon + label
		com.badlogic.gdx.v.a.b.f coinIcon = ActorUtil.createLabel(RewardItem.getIconPath(1));
		buyGroup.a(coinIcon);
		coinIcon.g(1);
		coinIcon.a(54, 54);
		coinIcon.a(buyButton.U() + buyButton.s_() / 2f - 55,
				buyButton.V() + buyButton.j() / 2f + 5,
				1
		);

		com.badlogic.gdx.v.a.b.i buyCostLabel = HudFactory.createSmallLabel(String.valueOf(lifeCoinCost));
		buyCostLabel.c(1);
		buyCostLabel.b(1.2f);
		buyGroup.a((b_2) buyCostLabel);
		buyCostLabel.a(buyButton.U() + buyButton.s_() / 2f + 35,
				buyButton.V() + buyButton.j() / 2f + 8,
				1
		);

		// A purchase is blocked at the cap. Otherwise, when the balance covers lifeCoinCost, the
		// coins are deducted and the count is overwritten with "6" rather than incremented, so 2
		// lives become 6 for the same price as 5. With too few coins, only the popup appears.
		buyGroup.a(new CallbackClickListener(new Callback<b_2>() {

			@Override
			public void onClick(b_2 event) {
				if (isMax) {
					HudFactory.showPopup("Life is Max!");
					return;
				}
				if (GameDataManager.getDefaultData().getIntValue() >= lifeCoinCost) {
					GameDataManager.getDefaultData().decreaseValue(lifeCoinCost);
					GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", "6");
					GameDataManager.save();
				} else {
					HudFactory.showPopup("You need more coins.");
				}
			}
		}));



		// +6 badge on the buy button
		plusSixIcon = ActorUtil.createLabel("gfx/btn_vit.png");
		plusSixIcon.g(1);
		plusSixIcon.a(plusSixIcon.s_() * 0.5f, plusSixIcon.j() * 0.5f);
		plusSixIcon.a(buyButton.U() + buyButton.s_() - 15,
				buyButton.V() + buyButton.j() - 5,
				1
		);
		a((b_2) plusSixIcon);

		plusSixLabel = HudFactory.createSmallLabel("+" + 6);
		plusSixLabel.a(plusSixIcon.U() + plusSixIcon.s_() / 2f, plusSixIcon.V() + plusSixIcon.j() / 2f + 3, 1);
		a((b_2) plusSixLabel);


	}



	@Override
	public void a(float delta) {
		// The saved count is read on every call with the delta unused, so changes from the ad or
		// buy handlers, or from VitalityWidget, appear on the next call.
		isMax = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES") >= 6;
		updateLabels();
		glowImage.n(-1f);
	}

	/**
	 * The count label mirrors the saved record. The timer shows "MAX" at the cap; otherwise it
	 * shows the countdown formatted from TimeUtil.elapsed.
	 */
	private void updateLabels() {
		countLabel.a(String.valueOf(GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES")));
		if (isMax)
			timerLabel.a( "MAX");
		else
			timerLabel.a("New life:  " + TimeUtil.formatMinutes(TimeUtil.elapsed));
	}
	@Override
	protected void onShow() {

	}

	@Override
	protected void onHide() {

	}

	public void hideTimerLabel() {
		timerLabel.a_(false);
	}

	public void show6() {
		this.a_(true);

	}
}
