/*
 * Runs a spin-for-prize dialog whose free spins are counted in the saved record
 * TurntableLeftTimes, which starts at 2 and, once it reaches zero, locks spinning for 8 hours from
 * the time stored in TurntableCDTimes. The per-frame method a(float) calls updateButtons, which
 * swaps or refreshes the timer and free-count controls from those records. It then calls
 * updateSpin, which steps currentAngle through three thresholds until the spin ends and sets
 * settling. A spin starts only in actionPanel's click callback when the result passed back is
 * true, and pickPrize must set targetAngle and prizeIndex before spinning is raised. After
 * settleDelay, onSpinFinished shows prizePanel, whose two buttons pass prizeIndex to grantReward,
 * the second only after its own callback reports true.
 */
package com.badlogic.gdx.c.b;

import java.util.Random;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/** The lucky wheel: free spins (Free n/2) with a cooldown between them; each spin gives a prize that the double button can double. */
public class WheelDialog extends com.badlogic.gdx.game.ToggleDialog {

	private com.badlogic.gdx.v.a.b.i timerLabel = null;
	private com.badlogic.gdx.v.a.b.i freeLabel = null;
	private boolean spinning = false;
	/**
	 * Starts at -1.0 and is reset to it after each spin; updateSpin adds to or subtracts from it
	 * and caps it at -1.0 in its last phase.
	 */
	float currentAngle = -1.0f;
	float startAngle = -20;
	/**
	 * Equals the -22.5 given to wheelImage.n in the constructor; updateSpin measures all three
	 * thresholds from it and replaces it with the reduced end value after each spin.
	 */
	private float restAngle = -22.5f;
	private boolean settling = false;
	/**
	 * Eight values 45 apart, indexed by the same 0–7 slice that pickPrize stores in prizeIndex;
	 * slice 2, for example, gives -135.
	 */
	private float[] sliceAngles = { -45.0f, -90.0f, -135.0f, -180.0f,-225.0f, -270.0f, -315.0f, -360.0f };
	/**
	 * Stays -1 until the first pickPrize; showPrize and grantReward both branch on it.
	 */
	private int prizeIndex = -1;
	/**
	 * a(float) adds each frame's delta to settleTimer while settling and calls onSpinFinished once
	 * the total reaches 0.5, then resets the timer to 0.
	 */
	float settleDelay = 0.5f;
	float settleTimer = 0;
	private com.badlogic.gdx.v.a.e_2 prizePanel;
	private com.badlogic.gdx.v.a.b.f wheelImage;
	private com.badlogic.gdx.v.a.e_2 actionPanel;
	private com.badlogic.gdx.v.a.b.f glowImage;
	private com.badlogic.gdx.v.a.b.f collectButton;
	private com.badlogic.gdx.v.a.b.f doubleButton;
	private com.badlogic.gdx.v.a.b.f rewardIcon;
	com.badlogic.gdx.v.a.b.i multiplierLabel;
	/**
	 * Set by pickPrize; updateSpin's last threshold is restAngle - 2880 + targetAngle.
	 */
	private float targetAngle;
	/**
	 * Called with this dialog after onHide when the close button is clicked; a null listener is
	 * skipped.
	 */
	public com.badlogic.gdx.f.b_2<WheelDialog> listener;

	public WheelDialog() {

		com.badlogic.gdx.v.a.b.f mask = com.badlogic.gdx.x.l.b();
		mask.a(com.badlogic.gdx.graphics.b_2.e);
		mask.ae().M = 0.75f;
		a(mask);

		wheelImage = com.badlogic.gdx.x.l.b("gfx/dial/turn_jianglidi.png");
		wheelImage.a(s_() / 2, j() / 2 + 15, 1);
		wheelImage.g(1);
		wheelImage.n(-22.5f);
		com.badlogic.gdx.x.l.b(wheelImage);
		a(wheelImage);

		com.badlogic.gdx.v.a.b.f kuang = com.badlogic.gdx.x.l.b("gfx/dial/turn_kuang.png");
		kuang.a(s_() / 2, j() / 2 + 10, 1);
		a(kuang);

		com.badlogic.gdx.v.a.b.f zhongjian = com.badlogic.gdx.x.l.b("gfx/dial/turn_zhongjian.png");
		zhongjian.a(s_() / 2, j() / 2 + 18, 1);
		a(zhongjian);

		// 关闭按钮（右上角）
		com.badlogic.gdx.v.a.b.f closeBtn = com.badlogic.gdx.x.l.b("gfx/button_cancel.png");
		closeBtn.a(wheelImage.s_() / 2 + s_() / 2 - 10, wheelImage.j() / 2 + j() / 2 + 10,
				1);
		closeBtn.a(new com.badlogic.gdx.touch.ClickHandler(new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
			@Override
			public void a(com.badlogic.gdx.v.a.b_2 b_) {
				WheelDialog.this.onHide();
				if (listener != null) {
					listener.a(WheelDialog.this);
				}
			}
		}));
		a(closeBtn);

		// actionPanel must exist before buildSpinButton adds controls to it and before
		// updateButtons dereferences it on the first frame.
		actionPanel = new com.badlogic.gdx.v.a.e_2();
		a((com.badlogic.gdx.v.a.b_2) actionPanel);

		buildSpinButton();

		buildPrizePanel();

	}

	/**
	 * During the lock only timerLabel is built, holding the cooldown text, and freeLabel stays
	 * null; otherwise an empty timerLabel is built with a_(false), plus the button, icon and
	 * Free(n/2) label on actionPanel. updateButtons uses the null labels to know when to call this
	 * again.
	 */
	private void buildSpinButton() {
		if (isCoolingDown()) {
			timerLabel = com.badlogic.gdx.x.h.b(getCooldownText());
			timerLabel.a(s_() / 2, wheelImage.V() - 70, 1);
			a(timerLabel);

		} else {
			timerLabel = com.badlogic.gdx.x.h.b("");
			timerLabel.c(1);
			timerLabel.a(s_() / 2, wheelImage.V() - 70, 1);
			a(timerLabel);
			timerLabel.a_(false);

			NinePatch greenButton = new NinePatch(
					com.badlogic.gdx.x.l.a("gfx/lvse-anniu.png"), 25, 25, 25, 25);
			com.badlogic.gdx.v.a.b.f adButton = new com.badlogic.gdx.v.a.b.f(greenButton);
			adButton.g(1);
			adButton.a(305 + 8, 70 + 20);
			adButton.a(s_() / 2, wheelImage.V() - 70 - 20,
					1);
			actionPanel.a(adButton);
			com.badlogic.gdx.v.a.b.f adImg = com.badlogic.gdx.x.l.b("gfx/dial/icon_ads.png");
			adImg.a(adButton.U() + 60, adButton.V()+adButton.j()/2+5,
					1);
			actionPanel.a(adImg);
			// isCoolingDown has already run, and it writes 2 when the record is missing, so a
			// first opening shows Free(2/2).
			Integer saveTimes = com.badlogic.gdx.core.SaveManager.a().getRecordInt(
					"TurntableLeftTimes");
			freeLabel = com.badlogic.gdx.x.h
					.a(com.badlogic.gdx.x.j.a("Free(%d/2)", new Object[] { saveTimes }));
			freeLabel.c(1);
			actionPanel.a(freeLabel);
			
			freeLabel.a(adButton.U() + 180,
					adButton.V()+adButton.j()/2+5, 1);
			
			// The handler is attached to actionPanel itself, so a click anywhere in the panel
			// starts the request.
			actionPanel.a(new com.badlogic.gdx.touch.ClickHandler(
					new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {

						@Override
						public void a(com.badlogic.gdx.v.a.b_2 button) {

							if (!com.badlogic.gdx.e.d_2.b()) {
								com.badlogic.gdx.x.h.c("No Ads Now!");
								com.badlogic.gdx.e.d_2.a().c();

							} else {
								com.badlogic.gdx.e.d_2.a("TurntableButton");
								// Disabled before the callback arrives; it is re-enabled by the
								// else branch below when the result is not true, or by a(float)
								// when settling ends.
								actionPanel.a(com.badlogic.gdx.v.a.i.disabled);
								com.badlogic.gdx.e.d_2.a(">>",
										new com.badlogic.gdx.f.b_2<Boolean>() {
											@Override
											public void a(
													Boolean ready) {
												if (ready != null && ready) {
													com.badlogic.gdx.game.model.ProgressManager
															.a()
															.b(
																	com.badlogic.gdx.j.o.ADWatch
																			.a(),
																	1);
													int leftTimes = com.badlogic.gdx.core.SaveManager
															.a()
															.getRecordInt(
																	"TurntableLeftTimes");
													// The count drops only while positive; going from 1
													// to 0 also stores the current millis in
													// TurntableCDTimes, which starts the 8-hour lock,
													// whereas 2 to 1 spins with no lock.
													if (leftTimes > 0) {
														leftTimes--;
														if (leftTimes == 0) {
															com.badlogic.gdx.core.SaveManager
																	.a()
																	.putRecord(
																			"TurntableCDTimes",
																			String.valueOf(System
																					.currentTimeMillis()));
														}
														com.badlogic.gdx.core.SaveManager
																.a()
																.putRecord(
																		"TurntableLeftTimes",
																		String.valueOf(leftTimes));
														com.badlogic.gdx.core.SaveManager.b();
														// pickPrize runs before spinning is set, so
														// targetAngle is ready when updateSpin next reads
														// it.
														pickPrize();
														spinning = true;
													}
													com.badlogic.gdx.e.d_2
															.a(
																	"TurntableButton",
																	"TurntableButtonVideo");
												} else {
													actionPanel
															.a(com.badlogic.gdx.v.a.i.enabled);
												}
											}
										});
							}
						}
					}));
		}
	}

	/**
	 * Called every frame. When the lock starts with no timerLabel, or ends with no freeLabel, it
	 * calls buildSpinButton, and in the second case it first passes false to the old timerLabel's
	 * a_. The last two calls pass isCoolingDown() to timerLabel and its negation to actionPanel.
	 */
	private void updateButtons() {
		if (isCoolingDown()) {
			if (timerLabel == null) {
				buildSpinButton();
			}
			timerLabel.a(getCooldownText());
		} else {
			if (freeLabel == null) {
				if (timerLabel != null) {
					timerLabel.a_(false);
				}
				buildSpinButton();
			}
			Integer saveTimes = com.badlogic.gdx.core.SaveManager.a().getRecordInt(
					"TurntableLeftTimes");
			freeLabel.a(com.badlogic.gdx.x.j.a("Free(%d/2)", new Object[] { saveTimes }));
		}
		if (timerLabel != null) {
			timerLabel.a_(isCoolingDown());
		}
		actionPanel.a_(!isCoolingDown());
	}

	/**
	 * With restAngle -22.5, the first phase runs while ad() is above -1462.5 and takes 0.5 from
	 * currentAngle each frame. The second runs above -2542.5 and adds 0.5. The third runs above
	 * -2902.5 + targetAngle and adds 0.25, capped at -1.0. Each result is passed to wheelImage.n.
	 */
	private void updateSpin() {
		if (spinning) {
			if (wheelImage.ad() > restAngle + -1440) {
				currentAngle -= 0.5f;
				wheelImage.n(currentAngle);
			} else if (wheelImage.ad() > restAngle + -2520) {
				currentAngle += 0.5f;
				wheelImage.n(currentAngle);
			} else if (wheelImage.ad() > restAngle + -2880
					+ targetAngle) {
				currentAngle += 0.25f;
				if (currentAngle >= -1.0f) {
					currentAngle = -1.0f;
				}
				wheelImage.n(currentAngle);
			} else {
				spinning = false;
				wheelImage.m(restAngle + -2880 + targetAngle);
				wheelImage.m(wheelImage.ad()
						- (int) wheelImage.ad() / 360 * 360);
				restAngle = wheelImage.ad();
				currentAngle = -1.0f;
				// Hands off to a(float), which waits settleDelay before showing the prize.
				settling = true;

			}
		}
	}

	private void pickPrize() {
		Random random = new Random();
		int slice = random.nextInt(8);

		// Example: with ad() at -22.5 and slice 2, rawTarget is -135 - 0 = -135.
		float restAngle22f = wheelImage.ad() + 22.5f;

		float rawTarget = sliceAngles[slice] - (restAngle22f);

		// 确保目标角度为负方向
		if (rawTarget >= 0)
			rawTarget -= 360;

		targetAngle = rawTarget;
		prizeIndex = slice;
	}

	/**
	 * Built once and left hidden by the final a_(false); each claim button passes the current
	 * rewardIcon, the one showPrize added last, to prizePanel.d before showPrize makes a new one.
	 */
	private void buildPrizePanel() {
		prizePanel = new com.badlogic.gdx.v.a.e_2();
		a((com.badlogic.gdx.v.a.b_2) prizePanel);

		com.badlogic.gdx.v.a.b.f mask = com.badlogic.gdx.x.l.b();
		mask.a(com.badlogic.gdx.graphics.b_2.e);
		mask.ae().M = 0.75f;
		prizePanel.a(mask);

		glowImage = com.badlogic.gdx.x.l.b("gfx/dial/jiangli_diguang.png");
		glowImage.a(s_() / 2, j() / 2 + 30, 1);
		prizePanel.a(glowImage);

		multiplierLabel = com.badlogic.gdx.x.h.a("X1");
		multiplierLabel.c(1);
		multiplierLabel.b(1.3f);
		multiplierLabel.a(s_() / 2, j() / 2 - 50, 1);
		prizePanel.a(multiplierLabel);

		NinePatch greenButton = new NinePatch(
				com.badlogic.gdx.x.l.a("gfx/lvse-anniu.png"), 25, 25, 25, 25);
		collectButton = new com.badlogic.gdx.v.a.b.f(greenButton);
		collectButton.g(1);
		collectButton.a(262, 90);
		collectButton.a(s_() / 2 - 130, j() / 2 - 230,
				1);
		collectButton
				.a(new com.badlogic.gdx.touch.ClickHandler(
						new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
							@Override
							public void a(com.badlogic.gdx.v.a.b_2 b_) {
								grantReward(false);
								prizePanel.a_(false);
								prizePanel.d(rewardIcon);
							}
						}));
		prizePanel.a(collectButton);

		com.badlogic.gdx.v.a.b.i collect = com.badlogic.gdx.x.h.a("Claim");
		collect.b(1.2f);
		collect.a(s_() / 2 - 130 - 10, j() / 2 - 230 + 10,
				1);
		prizePanel.a(collect);

		doubleButton = com.badlogic.gdx.x.l.b("gfx/dial/shuangbei_anniu.png");
		doubleButton.a(s_() / 2+170, j() / 2 - 230,
				1);
		doubleButton
				.a(new com.badlogic.gdx.touch.ClickHandler(
						new com.badlogic.gdx.f.b_2<com.badlogic.gdx.v.a.b_2>() {
							@Override
							public void a(com.badlogic.gdx.v.a.b_2 b_) {
								// Unlike the spin handler, this one disables nothing while
								// waiting, and a result other than true leaves the panel open.
								if (!com.badlogic.gdx.e.d_2.b()) {
									com.badlogic.gdx.x.h.c("No Ads Now!");
									com.badlogic.gdx.e.d_2.a().c();

								} else {
									com.badlogic.gdx.e.d_2
											.a("TurntableDoubleButton");
								com.badlogic.gdx.e.d_2.a(">>",
										new com.badlogic.gdx.f.b_2<Boolean>() {
											@Override
											public void a(
													Boolean ready) {
												if (ready != null && ready) {
													com.badlogic.gdx.game.model.ProgressManager
															.a()
															.b(
																	com.badlogic.gdx.j.o.ADWatch
																			.a(),
																	1);
													grantReward(true);
													prizePanel.a_(false);
													prizePanel.d(rewardIcon);
												}
											}
										});
								}
							}
						}));
		prizePanel.a(doubleButton);

		prizePanel.a_(false);
	}

	private void onSpinFinished() {
		prizePanel.a_(true);
		showPrize(prizeIndex);
	}

	/**
	 * Index 3 shows X300 and index 6, along with any unlisted value such as -1, shows X100, both
	 * at scale 1.0. Indexes 2 and 5 share one icon at 0.6 with 30M or 15M, and the rest show X1 at
	 * 0.5.
	 */
	private void showPrize(int index) {
		String prizeText, iconPath;
		float iconScale = 0.5f;

		switch (index) {
		case 0:
			multiplierLabel.a("X1");
			iconPath = "gfx/shop/shop-daojuzhuan.png";
			break;

		case 1:
			multiplierLabel.a("X1");
			iconPath = "gfx/shop/shop-pingzi.png";
			break;

		case 3:
			multiplierLabel.a("X300");
			iconPath = "gfx/shop/xcvx.png";
			iconScale = 1.0f;
			break;

		case 6:
		default:
			multiplierLabel.a("X100");
			iconPath = "gfx/shop/xcvx.png";
			iconScale = 1.0f;
			break;

		case 4: // 护盾
			multiplierLabel.a("X1");
			iconPath = "gfx/shop/shop-daojuhudun.png";
			break;

		case 7: // 炸弹
			multiplierLabel.a("X1");
			iconPath = "gfx/shop/shop-bomb.png";
			break;

		case 2: // 精力 30M
		case 5: // 精力 15M
			prizeText = (index == 2) ? "30M" : "15M";
			multiplierLabel.a(prizeText);
			iconPath = "gfx/dial/icon_lifeness.png";
			iconScale = 0.6f;
			break;
		}

		rewardIcon = com.badlogic.gdx.x.l.b(iconPath);
		// Both values read from rewardIcon are multiplied by iconScale before being passed back to
		// it.
		rewardIcon.a(rewardIcon.s_() * iconScale, rewardIcon.j() * iconScale);
		rewardIcon
				.a(s_() / 2, j() / 2 + 30, 1);
		prizePanel.a(rewardIcon);
	}

	private void grantReward(boolean isAD) {
		// Example: a doubled index 3 gives 2 * 300 = 600, which is passed with prizeIndex to the
		// new RewardDialog.
		int grantTime = isAD ? 2 : 1;
		com.badlogic.gdx.dialogs.RewardDialog rewardActor = new com.badlogic.gdx.dialogs.RewardDialog();
		a((com.badlogic.gdx.v.a.b_2) rewardActor);
		
		// 发放奖励
		switch (prizeIndex) {
		case 2:
			// 30分钟精力
		case 5:
			// 15分钟精力
			float minutes = grantTime * ((prizeIndex == 2) ? 30f : 15f);
			Long vitFreeTime = com.badlogic.gdx.core.SaveManager.a().getRecordLong(
					"VitFreeTimes");
			if (vitFreeTime == null) {
				com.badlogic.gdx.core.SaveManager
						.a()
						.putRecord("VitFreeTimes",
								String.valueOf(System.currentTimeMillis()));
				com.badlogic.gdx.core.SaveManager.a().putRecord(
						"vitFreeTimesCount",
						String.valueOf(minutes));
			} else {
				Float vitFreeTimesCount = com.badlogic.gdx.core.SaveManager.a()
						.getRecordFloat(
								"vitFreeTimesCount");

				// If 30 minutes are stored and only 10 have passed, a new 15 makes 45 on the
				// original start time. If 30 or more have passed, a new window starts now with
				// just the new minutes.
				if (System.currentTimeMillis() - vitFreeTime >= vitFreeTimesCount
						* 60 * 1000) {
					com.badlogic.gdx.core.SaveManager
							.a()
							.putRecord("VitFreeTimes",
									String.valueOf(System.currentTimeMillis()));

					com.badlogic.gdx.core.SaveManager.a().putRecord(
							"vitFreeTimesCount",
							String.valueOf(minutes));
				} else {
					com.badlogic.gdx.core.SaveManager
							.a()
							.putRecord(
									"vitFreeTimesCount",
									String.valueOf(minutes
											+ vitFreeTimesCount));
				}
			}
			com.badlogic.gdx.core.SaveManager.b();
			break;
		case 3:
			grantTime *= 300;
			break;
		case 6:
			grantTime *= 100;
			break;
 
		case 0:
		case 1:
		case 4:
			// 护盾
		case 7:
			// 炸弹
		default:
			break;
		}
		
		rewardActor.a(prizeIndex, grantTime);

	}

	@Override
	public void a(float delta) {
		super.a(delta);

		updateButtons();
		updateSpin();

		if (settling) {
			settleTimer += delta;
			if (settleTimer >= settleDelay) {
				settling = false;
				actionPanel.a(com.badlogic.gdx.v.a.i.enabled);
				settleTimer = 0f;
				onSpinFinished();
			}
		}
	}

	/**
	 * Returns true only when the stored count is 0 or less and less than 28800 seconds have passed
	 * since TurntableCDTimes. For example, after 3 hours 18000 seconds remain. A missing count or
	 * an expired lock writes 2 and returns false, so later reads of the count see the reset.
	 */
	private boolean isCoolingDown() {
		Integer saveTimes = com.badlogic.gdx.core.SaveManager.a().getRecordInt(
				"TurntableLeftTimes");
		if (saveTimes == null) {
			com.badlogic.gdx.core.SaveManager.a().putRecord(
					"TurntableLeftTimes",
					String.valueOf(2));
			com.badlogic.gdx.core.SaveManager.b();
			
		} else {
			if (saveTimes > 0) {
				return false;
			} else {
				Long TurntableCDTime = com.badlogic.gdx.core.SaveManager.a()
						.getRecordLong("TurntableCDTimes");
				final float COOLDOWN = 60 * 60 * 8;
				float remaining = COOLDOWN
						- (System.currentTimeMillis() - TurntableCDTime)
						/ 1000f;
				if (remaining > 0) {
					return true;
				} else {
					com.badlogic.gdx.core.SaveManager.a().putRecord(
							"TurntableLeftTimes",
							String.valueOf(2));
					com.badlogic.gdx.core.SaveManager.b();
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Uses the same 28800-second formula as isCoolingDown, clamped at 0 so an expired lock never
	 * yields a negative value for x.k.b.
	 */
	private String getCooldownText() {
		Long TurntableCDTime = com.badlogic.gdx.core.SaveManager.a().getRecordLong(
				"TurntableCDTimes");
		final float COOLDOWN = 60 * 60 * 8;
		float remaining = COOLDOWN
				- (System.currentTimeMillis() - TurntableCDTime) / 1000f;
		if (remaining <= 0) {
			remaining = 0;
		}
		return com.badlogic.gdx.x.k.b(remaining);
	}

	public void show5() {
		a_(true);

	}

	@Override
	protected void onHide() {
		l_();
	}

	@Override
	public void a_(boolean visible) {
		super.a_(visible);
		if (!com.badlogic.gdx.e.d_2.g()) {
			if (visible) {
				com.badlogic.gdx.e.d_2.s();
			} else if (P() != null && P() instanceof com.badlogic.gdx.game.LevelMapScreen) {
				com.badlogic.gdx.e.d_2.q();
			}
		}
	}

	/**
	 * Left empty; all setup happens in the constructor, and updates happen in a(float).
	 */
	@Override
	protected void onShow() {

	}
}
