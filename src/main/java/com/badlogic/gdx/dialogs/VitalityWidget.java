package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.callback.Callback;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.gameutil.TimeUtil;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.listener.CallbackClickListener;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.v.a.b_2;
import com.badlogic.gdx.v.a.e_2;

public class VitalityWidget extends e_2 {

	public Callback<VitalityWidget> listener;

	com.badlogic.gdx.v.a.b.f coinBox;
	com.badlogic.gdx.v.a.b.f vitButton;
	com.badlogic.gdx.v.a.b.f lifenessIcon;
	com.badlogic.gdx.v.a.b.f addButton;
	com.badlogic.gdx.v.a.b.i countLabel, timerLabel, freeTimeLabel;
	int vitCount;

	float elapsed = 0;

	public VitalityWidget() {
		g(false);
		initVitCount();

		// Coin box background
		coinBox = ActorUtil.createLabel("gfx/shop/coin_box.png");
		a((b_2) coinBox);
		coinBox.a(222, 65);

		// Vit button (visual / icon)
		vitButton = ActorUtil.createLabel("gfx/btn_vit.png");
		a((b_2) vitButton);
		vitButton.a(vitButton.s_() * 0.6f, vitButton.j() * 0.6f);
		vitButton.a(coinBox.U(), coinBox.V() + coinBox.j() / 2f, 1);
		vitButton.a_(!hasFreeVit());

		lifenessIcon = ActorUtil.createLabel("gfx/dial/icon_lifeness.png");
		a((b_2) lifenessIcon);
		lifenessIcon.a(vitButton.s_(), vitButton.j());
		lifenessIcon.a_(hasFreeVit());

		// Center on the coin box's left edge after size is set
		vitButton.a(coinBox.U(), coinBox.V() + coinBox.j() / 2f, 1);

		// Add vit button
		addButton = ActorUtil.createLabel("gfx/world_select/button_add.png");
		a((b_2) addButton);
		addButton.a(coinBox.U() + coinBox.s_() - 25, coinBox.V() + coinBox.j() / 2f, 1);
		addButton.a(new CallbackClickListener(new Callback<b_2>() {
			@Override
			public void onClick(b_2 event) {
				if (listener != null)
					listener.onClick(VitalityWidget.this);
			}
		}));
		addButton.a_(GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES") < 6);
		addButton.d(10f, 0);

		// Vit count label (hide when free vit available)
		countLabel = HudFactory.createSmallLabel("0");
		a((b_2) countLabel);
		countLabel.c(1);
		countLabel.b(1.2f);
		countLabel.a(vitButton.U() + vitButton.s_() / 2f, vitButton.V() + vitButton.j() / 2f + 3, 1);
		countLabel.a_(!hasFreeVit());
		countLabel.a(vitCount);

		// Timer label (hide when free vit available)
		timerLabel = HudFactory.createSmallLabel(getRefreshText());
		a((b_2) timerLabel);
		timerLabel.c(1);
		timerLabel.b(1.2f);
		timerLabel.a(coinBox.U() + coinBox.s_() / 2f, coinBox.V() + coinBox.j() / 2f + 3, 1);
		timerLabel.a_(!hasFreeVit());

		// Free time label (visible only when free vit available)
		freeTimeLabel = HudFactory.createSmallLabel(getRemainingText());
		a((b_2) freeTimeLabel);
		freeTimeLabel.c(1);
		freeTimeLabel.a(Color.o);
		freeTimeLabel.b(1.2f);
		freeTimeLabel.a(coinBox.U() + coinBox.s_() / 2f, coinBox.V() + coinBox.j() / 2f + 3, 1);
		freeTimeLabel.a_(hasFreeVit());


		// Set overall size: width = addButton.right - vitButton.left, height = max of both
		a(addButton.U() + addButton.s_() - vitButton.U(), Math.max(vitButton.j(), addButton.j()));

		// --- Shift children so the group's bounds start at its local origin ---
		float offX = -vitButton.U();
		float offY = -vitButton.V();
		// Children whose positions we set above need shifting
		vitButton.d(offX, offY);
		coinBox.d(offX, offY);
		addButton.d(offX, offY);
		countLabel.d(offX, offY);
		freeTimeLabel.d(offX, offY);
		timerLabel.d(offX, offY);
	}

	@Override
	public void a(float dt) {
		super.a(dt);
		elapsed += dt;
		if (elapsed >= 1f) {
			elapsed = 0;
			addButton.a_(GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES") < 6);
			refreshVitCount();
			updateLabels();
		}
	}

	private void updateLabels() {
		timerLabel.a(getRefreshText());
		timerLabel.a_(!hasFreeVit());
		freeTimeLabel.a_(hasFreeVit());
		freeTimeLabel.a(getRemainingText());
	}

	public boolean hasFreeVit() {
		Long time = GameDataManager.getSaveData().getRecordLong("VitFreeTimes");
		Float freeTimes = GameDataManager.getSaveData().getRecordFloat("vitFreeTimesCount");
		return time != null && freeTimes != null && System.currentTimeMillis() - time <= freeTimes*60* 1000;
	}
	public String getRemainingText() {
		Long time = GameDataManager.getSaveData().getRecordLong("VitFreeTimes");
		Float freeTimes = GameDataManager.getSaveData().getRecordFloat("vitFreeTimesCount");
		if (time != null && freeTimes != null) {
			if ((freeTimes*60) - ((System.currentTimeMillis() - time) / 1000) >= 3600) {
				// Hours format
				return TimeUtil.formatHours((freeTimes*60) - ((System.currentTimeMillis() - time) / 1000));
			}

			if ((freeTimes*60) - ((System.currentTimeMillis() - time) / 1000) > 0) {
				// Minutes:Seconds format
				return TimeUtil.formatMinutes(( (freeTimes*60) - ((System.currentTimeMillis() - time) / 1000)));
			}
		}
		//eg. "00:00"
		return "00:00";
	}
	/**
	 * Initializes vit count on first launch or when resuming game.
	 * Handles offline time elapsed calculation.
	 */
	private void initVitCount() {
		// Get the saved vitality count
		Integer savedVitCount = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
		
		// First launch check: if VIT_CUR_TIMES is null, this is the first launch
		if (savedVitCount == null) {
			// First launch: set to max (6) and store it
			GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(6));
			vitCount = 6;
			return;
		}
		vitCount = savedVitCount;
		
		// Not first launch: check if we need to add elapsed time
		Long lastRefreshTime = GameDataManager.getSaveData().getRecordLong("VitLastRefeshTimes");
		if (lastRefreshTime != null && vitCount < 6) {
			boolean expired = TimeUtil.isExpired(lastRefreshTime, 20);
			int passedIntervals = TimeUtil.countElapsedIntervals(lastRefreshTime, 20);
			if (expired) {
				int newCount = vitCount;
				if(vitCount>=6){
					newCount = 6;
				}else {
					newCount = vitCount + (passedIntervals);
				}
				if (newCount >= 6) {
					newCount = 6;
				}
				vitCount = newCount;
				GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(newCount));
				long newRefreshTime = lastRefreshTime + passedIntervals * 20 * 60 * 1000L;
				GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(newRefreshTime));
				GameDataManager.save();
			}
		}
	}

	private void refreshVitCount() {
		// Get the saved vitality count
		vitCount = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
		if(vitCount>=6){
			vitCount=6;
		}
		if (vitCount < 6) {
			// Check whether refresh intervals have passed since the last refresh
			Long lastRefreshTime = GameDataManager.getSaveData().getRecordLong("VitLastRefeshTimes");
			if (lastRefreshTime != null) {
				boolean expired = TimeUtil.isExpired(lastRefreshTime, 20);
				int passedIntervals = TimeUtil.countElapsedIntervals(lastRefreshTime, 20);

				// Add the passed intervals, capped at the maximum
				if (expired) {
					if(vitCount>=6) {
						vitCount = 6;
						GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(vitCount));
						GameDataManager.save();
						return;
					}

					vitCount = vitCount + (passedIntervals);
					if (vitCount >= 6) {
						vitCount = 6;
					}

					GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(vitCount));
					long newRefreshTime = lastRefreshTime + passedIntervals * 20 * 60 * 1000L;
					GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(newRefreshTime));

					GameDataManager.save();
				}
			}
		}

		countLabel.a(vitCount);
		countLabel.a_(!hasFreeVit());
		lifenessIcon.a_(hasFreeVit());
		vitButton.a_(!hasFreeVit());
	}

	private String getRefreshText() {
		String regTime = "MAX";
		if (vitCount < 6) {
			Long time = GameDataManager.getSaveData().getRecordLong("VitLastRefeshTimes");
			if (time == null) return regTime;

			long currentTimeMillis = System.currentTimeMillis();
			int passedIntervals = TimeUtil.countElapsedIntervals(time, 20);
			
			// Calculate remaining time to next refresh; the result is also kept in TimeUtil.elapsed
			int intervalSeconds = 20 * 60; // 1200 seconds
			float timeElapsed = (currentTimeMillis - time) / 1000f; // Total elapsed time in seconds
			float timeUsedInCurrentIntervals = passedIntervals * intervalSeconds;
			float timeForNextRefresh = intervalSeconds - (timeElapsed - timeUsedInCurrentIntervals);
			
			regTime = TimeUtil.formatMinutes(TimeUtil.elapsed = timeForNextRefresh);
		}
		return regTime;
	}
}
