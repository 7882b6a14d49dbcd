/*
 * Builds the end-of-level and pause overlays for a level: a full-screen group created in the
 * constructor, then a rootGroup into which setDialogTitle lays a framed box, a title image, an
 * optional side panel of ad buttons and a reward button. onLevelWon, onLevelLost and showPauseMenu
 * may first run an interstitial through AdManager and then build their content in its callback, or
 * build it at once. Most tap handlers record a press with AdSettings.adHandler, reset
 * GameStats.playCount to 1 and open a new GameLayer or LevelMapScreen through
 * PopupManager.showModal. Restart and leave paths spend a life by lowering the "VIT_CUR_TIMES"
 * save record. setDialogTitle must run before the rest of each layout, because every later
 * placement is measured from the dialogFrame it creates.
 */
package com.badlogic.gdx.dialogs;

import com.badlogic.gdx.actors.BitmapLabel;
import com.badlogic.gdx.ads.AdButtons;
import com.badlogic.gdx.ads2.AdManager;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.callbacks.ParamCallback;
import com.badlogic.gdx.game.GameLayer;
import com.badlogic.gdx.game.LevelMapScreen;
import com.badlogic.gdx.game.ToggleDialog;
import com.badlogic.gdx.game.model.ItemIcons;
import com.lanrario.g.prrb.data.ItemType;
import com.badlogic.gdx.game.model.ProgressManager;
import com.badlogic.gdx.game.model.StatType;
import com.badlogic.gdx.game.model.TaskId;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.gameutil.HudFactory;
import com.badlogic.gdx.x.d_2;
import com.badlogic.gdx.gameutil.StringUtil;
import com.badlogic.gdx.listeners.TapListener;
import com.badlogic.gdx.t.AdSettings;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public class LevelResultDialog extends ToggleDialog {
    /**
     * Replaced on every setDialogTitle call and null before the first one; all result and pause
     * layouts take their coordinates from this frame's U, V, s_ and j.
     */
    com.badlogic.gdx.v.a.b.f dialogFrame;
    com.badlogic.gdx.v.a.b.f dialogTitle;
    com.badlogic.gdx.v.a.b.f adButton;
    /**
     * Anchor points for the star effects, one per earned star, so the length equals the starCount
     * passed to showWinResult; assigned only when starCount is above zero.
     */
    com.badlogic.gdx.math.o[] starPoints;
    com.badlogic.gdx.v.a.b.f coinIcon;
    /**
     * Four times the level's coins, shown on the video offer; for example 25 coins gives 100.
     */
    int bonusCoins;
    /**
     * Holds all per-dialog content; setDialogTitle calls an() and c(0, 0) on it before adding a
     * new frame.
     */
    com.badlogic.gdx.v.a.e_2 rootGroup;
    public Callback exitListener;
    /**
     * Reset to false by each result or pause build; showWinResult sets it true only on stages 6,
     * 10 and 20 when resetTracking() is false and the save data is not marked rated.
     */
    boolean showRateDialog;
    boolean active;
    public StateButton achievementsButton;
    /**
     * ShopDialog set through setListener and dismissed by continueListener; it may stay null, and
     * that handler checks for null.
     */
    ShopDialog listener;
    public ParamCallback<StateButton> homeListener;
    public ParamCallback<StateButton> settingsListener;
    public StateButton levelSelectButton;
    public StateButton leaderboardsButton;
    public StateButton restartButton;
    public StateButton resumeButton;
    public StateButton storeButton;
    public ParamCallback<StateButton> continueListener;
    public ParamCallback<StateButton> replayListener;
    public ParamCallback<StateButton> restartListener;
    public ParamCallback<StateButton> nextLevelListener;
    public ParamCallback<StateButton> skipListener;
    protected Callback showContentCallback;
    ToggleSwitch leftButton;
    ToggleSwitch rightButton;
    /**
     * Index of the next star effect to play. playStarAnimation sets it to index + 1 before the
     * completion listener runs, and that listener passes it back in to start the next star.
     */
    int currentStar;

    public LevelResultDialog() {
        rootGroup = new com.badlogic.gdx.v.a.e_2();
        // Wired to achievementsButton below; it only calls hideBanner on the ad SDK.
        homeListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                AdManager.getSdk().hideBanner();
            }
        };
        settingsListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                AdManager.getSdk().isLimited();
            }
        };
        // Wired to storeButton; it dismisses the ShopDialog given to setListener, or does nothing
        // if none was set.
        continueListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                if (LevelResultDialog.this.listener != null) {
                    LevelResultDialog.this.listener.dismiss();
                }
            }
        };
        // Wired to resumeButton: it calls a_(false) on this dialog, records the press and then
        // notifies exitListener if one is set.
        replayListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                LevelResultDialog.this.a_(false);
                AdSettings.adHandler.onButtonPressed();
                if (LevelResultDialog.this.exitListener != null) {
                    LevelResultDialog.this.exitListener.call();
                }
            }
        };
        restartListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                AdSettings.adHandler.onButtonPressed();
                // Every transition in this class that opens GameLayer or LevelMapScreen first sets
                // playCount to 1.
                GameStats.playCount = 1;
                PopupManager.showModal(new GameLayer());
            }
        };
        nextLevelListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                AdSettings.adHandler.onButtonPressed();
                // The level-select path turns soundEnabled off, while skipListener turns it on.
                GameStats.soundEnabled = false;
                GameStats.playCount = 1;
                PopupManager.showModal(new LevelMapScreen());
            }
        };
        skipListener = new ParamCallback<StateButton>() {
            @Override
            public void call(StateButton button) {
                AdSettings.adHandler.onButtonPressed();
                // Advances the selected stage by one before opening the map; stage 5 becomes 6,
                // for example.
                int i = GameStats.selectedStage;
                GameStats.selectedStage = i + 1;
                GameStats.soundEnabled = true;
                GameStats.playCount = 1;
                PopupManager.showModal(new LevelMapScreen());
            }
        };
        currentStar = 0;
        // Calls a_(true) on rootGroup when invoked; it is protected, so subclasses can reach it.
        showContentCallback = new Callback() {
            @Override
            public void call() {
                LevelResultDialog.this.rootGroup.a_(true);
            }
        };
        // The second constructor argument is 3 for the achievements and leaderboards buttons and 2
        // for the rest.
        achievementsButton = new StateButton("gfx/achievements_button.png", 3);
        levelSelectButton = new StateButton("gfx/game/selectlevel_button.png", 2);
        leaderboardsButton = new StateButton("gfx/leaderboards_button.png", 3);
        restartButton = new StateButton("gfx/game/restart_button.png", 2);
        resumeButton = new StateButton("gfx/game/resume_button.png", 2);
        storeButton = new StateButton("gfx/store_button.png", 2);
        achievementsButton.g(1);
        achievementsButton.l(0.5f);
        leaderboardsButton.g(1);
        leaderboardsButton.l(0.5f);
        storeButton.g(1);
        storeButton.l(0.5f);
        levelSelectButton.g(1);
        levelSelectButton.l(0.6f);
        restartButton.g(1);
        restartButton.l(0.6f);
        resumeButton.g(1);
        resumeButton.l(0.6f);
        // Wiring does not follow the listener names: achievements uses homeListener, leaderboards
        // uses settingsListener, resume uses replayListener, level select uses nextLevelListener,
        // restart uses restartListener and store uses continueListener.
        achievementsButton.setListener(homeListener);
        leaderboardsButton.setListener(settingsListener);
        resumeButton.setListener(replayListener);
        levelSelectButton.setListener(nextLevelListener);
        restartButton.setListener(restartListener);
        storeButton.setListener(continueListener);
        // Both switches come from the d_2 factories and get the same 84, 78 pair that
        // buildPauseButtons later passes to homeImage's a.
        leftButton = d_2.a();
        leftButton.moveButtons(84.0f, 78.0f);
        rightButton = d_2.b();
        rightButton.moveButtons(84.0f, 78.0f);
        // The screen group is passed to this dialog's a before rootGroup, with M set to 0.75;
        // showWinResult builds its No Thanks hit area from the same factory but with M set to 0.
        com.badlogic.gdx.v.a.b.f screen = ActorUtil.createScreenGroup();
        a(screen);
        screen.a(com.badlogic.gdx.graphics.b_2.e);
        screen.ae().M = 0.75f;
        ActorUtil.centerOnScreen(rootGroup);
        a((com.badlogic.gdx.v.a.b_2) rootGroup);
    }

    public void setListener(ShopDialog dialog) {
        this.listener = dialog;
    }

    /**
     * Does nothing unless AdManager reports the network as ready. Each call adds a fresh
     * nine-patch panel at x 75. For each of AdButtons' top, middle and bottom buttons that is not
     * null, it adds a 128 by 128 slot centred 140 above, level with, or 140 below the panel's
     * middle, and centres the button on that slot. A missing button leaves a gap, because the
     * others keep these fixed offsets.
     */
    public void showInfoPanel(String str) {
        if (AdManager.isNetworkReady()) {
            AdButtons adButtons = new AdButtons(str);
            // The region is split with a 30-unit border on each of the four sides, so the 150 by
            // 456 panel stretches only its middle.
            NinePatch panelPatch = new NinePatch(ActorUtil.getRegion("gfx/icon-cebianlan.png"), 30, 30, 30, 30);
            com.badlogic.gdx.v.a.b.f panel = new com.badlogic.gdx.v.a.b.f(panelPatch);
            this.rootGroup.a(panel);
            panel.a(150.0f, 456.0f);
            panel.a(75.0f, (j() / 2.0f) + 20.0f, 1);
            com.badlogic.gdx.v.a.b_2 topButton = adButtons.getTopButton();
            if (topButton != null) {
                com.badlogic.gdx.v.a.b.f topSlot = ActorUtil.createLabel("gfx/icon-miaobiandi.png");
                topSlot.a(128.0f, 128.0f);
                topSlot.a(73.0f, panel.V() + (panel.j() / 2.0f) + 140.0f, 1);
                topButton.g(1);
                topButton.l(1.26f);
                // The button is scaled by 1.26 and placed at the slot's middle point, taken as U
                // plus half s_ and V plus half j.
                topButton.a(topSlot.U() + (topSlot.s_() / 2.0f), topSlot.V() + (topSlot.j() / 2.0f), 1);
                this.rootGroup.a(topSlot);
                this.rootGroup.a(topButton);
            }
            com.badlogic.gdx.v.a.b_2 middleButton = adButtons.getMiddleButton();
            if (middleButton != null) {
                com.badlogic.gdx.v.a.b.f middleSlot = ActorUtil.createLabel("gfx/icon-miaobiandi.png");
                middleSlot.a(128.0f, 128.0f);
                middleSlot.a(73.0f, panel.V() + (panel.j() / 2.0f), 1);
                middleButton.g(1);
                middleButton.l(1.26f);
                middleButton.a(middleSlot.U() + (middleSlot.s_() / 2.0f), middleSlot.V() + (middleSlot.j() / 2.0f), 1);
                this.rootGroup.a(middleSlot);
                this.rootGroup.a(middleButton);
            }
            com.badlogic.gdx.v.a.b_2 bottomButton = adButtons.getBottomButton();
            if (bottomButton != null) {
                com.badlogic.gdx.v.a.b.f bottomSlot = ActorUtil.createLabel("gfx/icon-miaobiandi.png");
                bottomSlot.a(128.0f, 128.0f);
                bottomSlot.a(73.0f, (panel.V() + (panel.j() / 2.0f)) - 140.0f, 1);
                bottomButton.g(1);
                bottomButton.l(1.26f);
                bottomButton.a(bottomSlot.U() + (bottomSlot.s_() / 2.0f), bottomSlot.V() + (bottomSlot.j() / 2.0f), 1);
                this.rootGroup.a(bottomSlot);
                this.rootGroup.a(bottomButton);
            }
        }
    }

    /**
     * The path string picks the layout: the pause tab adds a "Paused" label and a rewarded-ad tap,
     * the lose title adds the same tap with a different placement tag, and the win title calls
     * a_(false) on adButton. Any other path gets the frame and the reward image but no title
     * placement and no side panel. A null path throws at the switch, because a String switch calls
     * hashCode on its value.
     */
    public void setDialogTitle(String str) {
        this.rootGroup.an();
        this.rootGroup.c(0.0f, 0.0f);
        this.dialogFrame = new com.badlogic.gdx.v.a.b.f(new NinePatch(ActorUtil.getRegion("gfx/dialog_box.png"), 60, 60, 60, 60));
        this.rootGroup.a(this.dialogFrame);
        this.dialogFrame.a(430.0f, 485.0f);
        // The frame sits at half this dialog's s_ and 30 above half its j, so every layout built
        // on it shares that offset.
        this.dialogFrame.a(s_() / 2.0f, (j() / 2.0f) + 30.0f, 1);
        this.dialogTitle = ActorUtil.createLabel(str);
        this.rootGroup.a(this.dialogTitle);
        this.adButton = ActorUtil.createLabel("gfx/free1.png");
        rootGroup.a(adButton);
        adButton.a(dialogFrame.U() + dialogFrame.s_() / 2.0f, dialogFrame.V() - 30.0f, 2);
        // The initial state follows AdManager.isSupported(); the win branch then overrides it with
        // false.
        adButton.a_(AdManager.isSupported());
        switch (str) {
            case "gfx/tab_bg.png": {
                this.dialogTitle.a(330.0f, 82.0f);
                this.dialogTitle.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + this.dialogFrame.j(), 1);
                // After it is centred on the frame's top edge, the title is moved by 0, -10 here
                // and by 0, -15 in the lose and win branches.
                this.dialogTitle.d(0.0f, -10.0f);
                com.badlogic.gdx.v.a.b.i createBigLabel = HudFactory.createBigLabel("Paused");
                createBigLabel.a(this.dialogTitle.U() + (this.dialogTitle.s_() / 2.0f), this.dialogTitle.V() + (this.dialogTitle.j() / 2.0f) + 7.0f, 1);
                createBigLabel.c(1);
                this.rootGroup.a(createBigLabel);
                showInfoPanel("PauseDialog");
                this.adButton.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
                    @Override
                    public void call(com.badlogic.gdx.v.a.b_2 actor) {
                        AdManager.checkAdReady("Pause", new ParamCallback<Boolean>() {
                            @Override
                            public void call(Boolean bool) {
                                // The result can be null, and only a true value grants the reward:
                                // one step of ADWatch task progress, a 100-coin reward animation
                                // that starts from adButton's P() position, and a logged event.
                                // adButton.a_(false) runs after every answer, whether it granted
                                // the reward or not.
                                if (bool != null && bool.booleanValue()) {
                                    ProgressManager.getInstance().addTaskProgress(TaskId.ADWatch.getId(), 1);
                                    ShopDialog.showRewardAnimation(ItemType.Coin, 100, LevelResultDialog.this.adButton.P());
                                    AdManager.logEvent("ADButton", "onRewardedVideoAdClosed");
                                }
                                LevelResultDialog.this.adButton.a_(false);
                            }
                        });
                    }
                }));
                break;
            }
            case "gfx/chang_lose.png":
                this.dialogTitle.a(370.0f, 95.0f);
                this.dialogTitle.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + this.dialogFrame.j() + 2.0f, 1);
                this.dialogTitle.d(0.0f, -15.0f);
                showInfoPanel("LoseDialog");
                this.adButton.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
                    @Override
                    public void call(com.badlogic.gdx.v.a.b_2 actor) {
                        // The same flow as the pause branch, with the "LoseDialog" placement tag
                        // passed to checkAdReady.
                        AdManager.checkAdReady("LoseDialog", new ParamCallback<Boolean>() {
                            @Override
                            public void call(Boolean bool) {
                                if (bool != null && bool.booleanValue()) {
                                    ProgressManager.getInstance().addTaskProgress(TaskId.ADWatch.getId(), 1);
                                    ShopDialog.showRewardAnimation(ItemType.Coin, 100, LevelResultDialog.this.adButton.P());
                                    AdManager.logEvent("ADButton", "onRewardedVideoAdClosed");
                                }
                                LevelResultDialog.this.adButton.a_(false);
                            }
                        });
                    }
                }));
                break;
            case "gfx/chang_win.png":
                this.dialogTitle.a(370.0f, 95.0f);
                this.dialogTitle.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + this.dialogFrame.j() + 2.0f, 1);
                this.dialogTitle.d(0.0f, -15.0f);
                showInfoPanel("WinDialog");
                this.adButton.a_(false);
                break;
            default:
                break;
        }
    }

    /**
     * When an interstitial can show, the dialog calls a_(false), and the win screen is built only
     * inside showAd's completion callback after a_(true). Otherwise it is built at once. The
     * parameters are final so that the anonymous callback can capture them.
     */
    public void onLevelWon(final int score, final int starCount, final int coins) {
        if (AdManager.canShowInterstitial()) {
            a_(false);
            AdManager.showAd("WinDialog", new Callback() {
                @Override
                public void call() {
                    LevelResultDialog.this.a_(true);
                    LevelResultDialog.this.showWinResult(score, starCount, coins);
                }
            });
        } else {
            showWinResult(score, starCount, coins);
        }
    }

    public void showWinResult(int score, int starCount, int coins) {
        // Coins are added to the getAllCoinInGame achievement before any layout, so they count on
        // stage 120 too, even though that path skips the coin display.
        ProgressManager.getInstance().addAchievementProgress(StatType.getAllCoinInGame.getKey(), coins);
        setDialogTitle("gfx/chang_win.png");
        this.active = false;
        this.showRateDialog = false;
        a_(true);
        if ((GameStats.selectedStage == 6 || GameStats.selectedStage == 10 || GameStats.selectedStage == 20)
                && !AdManager.getSdk().resetTracking() && !GameDataManager.getSaveData().isRated) {
            this.showRateDialog = true;
        }
        if (GameStats.selectedStage != 120) {
            boolean rateRequested = this.showRateDialog;
        }
        // Stage 120 gets a separate ending layout: an over image and a continue image that opens
        // the map with sound off. The return skips the score, stars, coins, close button, video
        // offer and No Thanks.
        if (GameStats.selectedStage == 120) {
            com.badlogic.gdx.v.a.b.f overImage = ActorUtil.createLabel("gfx/txt-over.png");
            overImage.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + (this.dialogFrame.j() / 2.0f) + 30.0f, 1);
            this.rootGroup.a(overImage);
            com.badlogic.gdx.v.a.b.f continueImage = ActorUtil.createLabel("gfx/win-jixU.png");
            this.rootGroup.a(continueImage);
            continueImage.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + 40.0f, 4);
            continueImage.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
                @Override
                public void call(com.badlogic.gdx.v.a.b_2 actor) {
                    GameStats.soundEnabled = false;
                    GameStats.playCount = 1;
                    PopupManager.showModal(new LevelMapScreen());
                }
            }));
            return;
        }
        com.badlogic.gdx.v.a.b.f scoreImage = ActorUtil.createLabel("gfx/score.png");
        this.rootGroup.a(scoreImage);
        // The score caption is placed 10 below the frame's middle, and the score label is anchored
        // to its right edge at the same V.
        scoreImage.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), (this.dialogFrame.V() + (this.dialogFrame.j() / 2.0f)) - 10.0f, 20);
        BitmapLabel scoreFont = HudFactory.createScoreFont();
        this.rootGroup.a((com.badlogic.gdx.v.a.b_2) scoreFont);
        scoreFont.setText("0");
        scoreFont.c(scoreImage.U() + scoreImage.s_(), scoreImage.V());
        // The third argument is score divided by starCount, then by 60, then truncated: a score of
        // 3000 with 3 stars gives 1000 / 60, which is 16. The label starts at "0".
        scoreFont.a(new HClosure4(this, score, (int) (score / (starCount * 1.0f) / 60.0f), scoreFont));
        com.badlogic.gdx.v.a.b.f[] starsOff = new com.badlogic.gdx.v.a.b.f[3];
        com.badlogic.gdx.v.a.b.f[] starsOn = new com.badlogic.gdx.v.a.b.f[3];
        // Each position gets an off image and an on image, and the on image is added second so
        // that it sits after its off image in rootGroup.
        for (int i = 0; i < 3; i++) {
            starsOff[i] = ActorUtil.createLabel("gfx/star_off.png");
            starsOn[i] = ActorUtil.createLabel("gfx/star_on.png");
            this.rootGroup.a(starsOff[i]);
            this.rootGroup.a(starsOn[i]);
            starsOn[i].g(1);
        }
        // The middle star sits 120 above the score caption. The side stars sit 20 lower, each 6
        // units past the middle star's centre plus its own s_, and get n(10) on the left and
        // n(-10) on the right.
        starsOff[1].a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), scoreImage.V() + 120.0f, 1);
        starsOff[0].a((starsOff[1].U() + (starsOff[1].s_() / 2.0f)) - starsOff[0].s_() - 6.0f, starsOff[1].V() - 20.0f, 4);
        starsOff[0].g(1);
        starsOff[0].n(10.0f);
        starsOff[2].a(starsOff[1].U() + (starsOff[1].s_() / 2.0f) + starsOff[2].s_() + 6.0f, starsOff[1].V() - 20.0f, 4);
        starsOff[2].g(1);
        starsOff[2].n(-10.0f);
        // Each on image is centred on its off image and copies the same n value so that they line
        // up; all three start with a_(false), and the star effects mark the earned ones instead.
        for (int i = 0; i < 3; i++) {
            starsOn[i].a(starsOff[i].U() + (starsOff[i].s_() / 2.0f), starsOff[i].V() + (starsOff[i].j() / 2.0f), 1);
            if (i == 0) {
                starsOn[i].g(1);
                starsOn[i].n(10.0f);
            } else if (i == 2) {
                starsOn[i].g(1);
                starsOn[i].n(-10.0f);
            }
            starsOn[i].a_(false);
        }
        // starCount must be 3 or less, because each point reads starsOff[i]. The points are nudged
        // 2, -1 and -2 along x and 12 down from each star's centre; for example, a middle star
        // centred at (240, 500) gives (239, 488).
        if (starCount > 0) {
            this.starPoints = new com.badlogic.gdx.math.o[starCount];
            for (int i = 0; i < starCount; i++) {
                int offset = 0;
                if (i == 0) {
                    offset = 2;
                } else if (i == 1) {
                    offset = -1;
                } else if (i == 2) {
                    offset = -2;
                }
                this.starPoints[i] = new com.badlogic.gdx.math.o(starsOff[i].U() + (starsOff[i].s_() / 2.0f) + offset,
                        starsOff[i].V() + (starsOff[i].j() / 2.0f) - 12.0f);
            }
            // Starts the chain at star 0; each completed effect starts the next until starPoints
            // runs out.
            playStarAnimation(0);
        }
        this.coinIcon = ActorUtil.createLabel("gfx/win-coindi.png");
        this.rootGroup.a(this.coinIcon);
        this.coinIcon.a(178.0f, 56.0f);
        // The coin strip hangs from the score caption's right edge, 20 below it, and the coin icon
        // and the "x" count are placed relative to this strip.
        this.coinIcon.a(scoreImage.U() + scoreImage.s_(), scoreImage.V() - 20.0f, 2);
        com.badlogic.gdx.v.a.b.f coinImage = ActorUtil.createLabel(ItemIcons.getIconPath(ItemType.Coin));
        this.rootGroup.a(coinImage);
        coinImage.a(58.0f, 58.0f);
        coinImage.a(this.coinIcon.U() + 25.0f, this.coinIcon.V() + (this.coinIcon.j() / 2.0f), 1);
        coinImage.g(1);
        BitmapLabel coinsFont = HudFactory.createGoldenFont();
        coinsFont.setText(StringUtil.format("x%d", Integer.valueOf(coins)));
        this.rootGroup.a((com.badlogic.gdx.v.a.b_2) coinsFont);
        coinsFont.a(this.coinIcon.U() + 60.0f, this.coinIcon.V() + 30.0f, 8);
        com.badlogic.gdx.v.a.b.f closeButton = ActorUtil.createLabel("gfx/button_cancel.png");
        this.rootGroup.a(closeButton);
        closeButton.a(this.dialogFrame.U() + this.dialogFrame.s_(), this.dialogFrame.V() + this.dialogFrame.j(), 1);
        closeButton.d(-20.0f, -20.0f);
        closeButton.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                AdSettings.adHandler.onButtonPressed();
                GameStats.soundEnabled = false;
                GameStats.playCount = 1;
                PopupManager.showModal(new LevelMapScreen());
            }
        }));
        com.badlogic.gdx.v.a.e_2 videoGroup = new com.badlogic.gdx.v.a.e_2();
        this.rootGroup.a((com.badlogic.gdx.v.a.b_2) videoGroup);
        com.badlogic.gdx.v.a.b.f videoImage = ActorUtil.createLabel("gfx/win_video_continue.png");
        videoGroup.a(videoImage);
        videoImage.a(this.coinIcon.U() + (this.coinIcon.s_() / 2.0f), this.coinIcon.V() - 15.0f, 2);
        BitmapLabel bonusFont = HudFactory.createGoldenFont();
        // The video offer shows four times the coins, while HClosure6 receives the base coins
        // value.
        this.bonusCoins = coins * 4;
        bonusFont.setText(StringUtil.format("x%d", Integer.valueOf(this.bonusCoins)));
        bonusFont.a(videoImage.U() + (videoImage.s_() / 2.0f) + 10.0f, (videoImage.V() + (videoImage.j() / 2.0f)) - 15.0f, 1);
        videoGroup.a((com.badlogic.gdx.v.a.b_2) bonusFont);
        com.badlogic.gdx.v.a.b.f bonusCoinImage = ActorUtil.createLabel(ItemIcons.getIconPath(ItemType.Coin));
        videoGroup.a(bonusCoinImage);
        bonusCoinImage.a(40.0f, 40.0f);
        bonusCoinImage.a(bonusFont.U() + bonusFont.s_() + 40.0f, bonusFont.V() + 15.0f, 1);
        bonusCoinImage.g(1);
        videoGroup.a(new TapListener(new HClosure6(this, coins)));
        com.badlogic.gdx.v.a.b.i createSmallLabel = HudFactory.createSmallLabel("No Thanks!");
        this.rootGroup.a(createSmallLabel);
        createSmallLabel.c(1);
        createSmallLabel.b(1.2f);
        createSmallLabel.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() - 40.0f, 1);
        // An invisible 200 by 50 hit area with M set to 0, centred on the same point as the "No
        // Thanks!" label 40 below the frame, carries HClosure7 so that taps near the label are
        // caught.
        com.badlogic.gdx.v.a.b.f noThanksArea = ActorUtil.createScreenGroup();
        noThanksArea.a(com.badlogic.gdx.graphics.b_2.e);
        noThanksArea.ae().M = 0.0f;
        noThanksArea.a(200.0f, 50.0f);
        noThanksArea.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() - 40.0f, 1);
        this.rootGroup.a(noThanksArea);
        noThanksArea.a(new HClosure7(this));
    }

    /**
     * Plays one star effect and then chains to the next through the animation listener; the bounds
     * check ends the chain. For starCount 2, it plays index 0 and then 1, and the call with 2
     * returns without drawing anything. The effect is passed to this dialog's a rather than to
     * rootGroup.
     */
    private void playStarAnimation(int index) {
        if (index >= this.starPoints.length) {
            return;
        }
        com.badlogic.gdx.w.b.b_2 starEffect = com.badlogic.gdx.w.b.d_2.c("image/start-qie.json");
        starEffect.a(com.badlogic.gdx.v.a.i.disabled);
        starEffect.b(1, true);
        a(starEffect);
        starEffect.a(this.starPoints[index].x, this.starPoints[index].y, 1);
        // The value is (1 - index) * 10, giving 10, 0 and -10 for stars 0, 1 and 2, the same
        // values used with n on the left, middle and right star images.
        starEffect.b().e().a((1 - index) * 10);
        starEffect.a(0, false);
        // This must be set before the listener fires, because the completion callback reads
        // currentStar instead of capturing index.
        this.currentStar = index + 1;
        starEffect.d().a(new com.badlogic.gdx.w.b_2.a_2() {
            @Override
            public void e(com.badlogic.gdx.w.b_2.d_2 entry) {
                // Chain the next star once this animation completes
                LevelResultDialog.this.playStarAnimation(LevelResultDialog.this.currentStar);
            }

            @Override
            public void a(com.badlogic.gdx.w.b_2.d_2 entry) {
            }

            @Override
            public void a(com.badlogic.gdx.w.b_2.d_2 entry, com.badlogic.gdx.w.h event) {
            }

            @Override
            public void b(com.badlogic.gdx.w.b_2.d_2 entry) {
            }

            @Override
            public void c(com.badlogic.gdx.w.b_2.d_2 entry) {
            }

            @Override
            public void d(com.badlogic.gdx.w.b_2.d_2 entry) {
            }
        });
    }

    /**
     * Resets both flags first. In the interstitial path the buttons are built only in the ad
     * callback, and the return stops them being built a second time. onBackPressed returns false
     * in this class, so here the callback only builds the buttons.
     */
    public void showPauseMenu() {
        this.showRateDialog = false;
        this.active = false;
        if (AdManager.canShowInterstitial()) {
            a_(false);
            AdManager.showAd("PauseDialog", new Callback() {
                @Override
                public void call() {
                    LevelResultDialog.this.onBackPressed();
                    LevelResultDialog.this.buildPauseButtons();
                }
            });
            return;
        }
        buildPauseButtons();
    }

    private void buildPauseButtons() {
        // Unlike the win and lose callbacks, this method calls a_(true) itself, so both paths
        // through showPauseMenu reach it.
        a_(true);
        setDialogTitle("gfx/tab_bg.png");
        com.badlogic.gdx.v.a.b.f closeButton = ActorUtil.createLabel("gfx/button_cancel.png");
        this.rootGroup.a(closeButton);
        closeButton.a(this.dialogFrame.U() + this.dialogFrame.s_(), this.dialogFrame.V() + this.dialogFrame.j(), 1);
        closeButton.d(-20.0f, -20.0f);
        closeButton.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                AdSettings.adHandler.onButtonPressed();
                if (LevelResultDialog.this.exitListener != null) {
                    LevelResultDialog.this.exitListener.call();
                }
            }
        }));
        // The two shared switches are passed to rootGroup's a on every build. rightButton is
        // centred 100 above the frame's middle, leftButton is placed 155 units along from
        // rightButton's U, and homeImage is placed 65 units back from it.
        this.rootGroup.a((com.badlogic.gdx.v.a.b_2) this.leftButton);
        this.rootGroup.a((com.badlogic.gdx.v.a.b_2) this.rightButton);
        this.rightButton.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + (this.dialogFrame.j() / 2.0f) + 100.0f, 1);
        this.leftButton.a(this.rightButton.U() + 160.0f - 5.0f, this.rightButton.V(), 4);
        com.badlogic.gdx.v.a.b.f restartImage = ActorUtil.createLabel("gfx/paused-chongxin.png");
        com.badlogic.gdx.v.a.b.f resumeImage = ActorUtil.createLabel("gfx/paused-jixu.png");
        com.badlogic.gdx.v.a.b.f homeImage = ActorUtil.createLabel("gfx/home-anniu.png");
        this.rootGroup.a(restartImage);
        restartImage.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + (this.dialogFrame.j() / 2.0f) - 20.0f, 1);
        // In debug mode, restart saves and starts without spending a life. Otherwise a count of at
        // least 2 opens a LeaveDialog whose confirm spends one life, and a lower count opens a
        // LifeDialog instead.
        restartImage.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                if (GameStats.debugMode) {
                    GameDataManager.save();
                    AdSettings.adHandler.onButtonPressed();
                    GameStats.playCount = 1;
                    PopupManager.showModal(new GameLayer());
                } else if (GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES").intValue() >= 2) {
                    LeaveDialog leaveDialog = new LeaveDialog();
                    LevelResultDialog.this.a((com.badlogic.gdx.v.a.b_2) leaveDialog);
                    leaveDialog.listener = new ParamCallback<com.badlogic.gdx.v.a.e_2>() {
                        @Override
                        public void call(com.badlogic.gdx.v.a.e_2 group) {
                            // The count is read again at confirm time rather than reused from the
                            // check at tap time. If it was 6 before the decrement, the current
                            // time is stored in VitLastRefeshTimes, so that stamp is written only
                            // when the count drops from 6 to 5.
                            Integer recordInt = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
                            GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(recordInt.intValue() - 1));
                            if (recordInt.intValue() == 6) {
                                long currentTimeMillis = System.currentTimeMillis();
                                GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(currentTimeMillis));
                            }
                            GameDataManager.save();
                            AdSettings.adHandler.onButtonPressed();
                            GameStats.playCount = 1;
                            PopupManager.showModal(new GameLayer());
                        }
                    };
                    leaveDialog.show3();
                } else {
                    LifeDialog lifeDialog = new LifeDialog();
                    LevelResultDialog.this.a((com.badlogic.gdx.v.a.b_2) lifeDialog);
                    lifeDialog.show6();
                    lifeDialog.hideTimerLabel();
                }
            }
        }));
        this.rootGroup.a(resumeImage);
        // Resume sits 60 below restart and only notifies exitListener, the same as the close
        // button.
        resumeImage.a(restartImage.U() + (restartImage.s_() / 2.0f), restartImage.V() - 60.0f, 1);
        resumeImage.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                AdSettings.adHandler.onButtonPressed();
                if (LevelResultDialog.this.exitListener != null) {
                    LevelResultDialog.this.exitListener.call();
                }
            }
        }));
        this.rootGroup.a(homeImage);
        homeImage.a(84.0f, 78.0f);
        homeImage.a(this.rightButton.U() - 70.0f + 5.0f, this.rightButton.V(), 4);
        // In debug mode, the map opens at once after a save. Otherwise a LeaveDialog is always
        // shown, and its confirm spends a life with the same 6-to-5 timestamp rule, then opens the
        // map with sound off.
        homeImage.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                if (GameStats.debugMode) {
                    GameDataManager.save();
                    AdSettings.adHandler.onButtonPressed();
                    GameStats.soundEnabled = false;
                    GameStats.playCount = 1;
                    PopupManager.showModal(new LevelMapScreen());
                    return;
                }
                LeaveDialog leaveDialog = new LeaveDialog();
                LevelResultDialog.this.a((com.badlogic.gdx.v.a.b_2) leaveDialog);
                leaveDialog.listener = new ParamCallback<com.badlogic.gdx.v.a.e_2>() {
                    @Override
                    public void call(com.badlogic.gdx.v.a.e_2 group) {
                        Integer recordInt = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
                        GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(recordInt.intValue() - 1));
                        if (recordInt.intValue() == 6) {
                            long currentTimeMillis = System.currentTimeMillis();
                            GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(currentTimeMillis));
                        }
                        GameDataManager.save();
                        AdSettings.adHandler.onButtonPressed();
                        GameStats.soundEnabled = false;
                        GameStats.playCount = 1;
                        PopupManager.showModal(new LevelMapScreen());
                    }
                };
                leaveDialog.show3();
            }
        }));
    }

    /**
     * Follows the same interstitial gate as onLevelWon: a_(false) before the ad, then a_(true) and
     * the layout inside its callback.
     */
    public void onLevelLost(boolean timeOut) {
        if (AdManager.canShowInterstitial()) {
            a_(false);
            AdManager.showAd("LoseDialog", new Callback() {
                @Override
                public void call() {
                    LevelResultDialog.this.a_(true);
                    LevelResultDialog.this.buildLoseResult(timeOut);
                }
            });
        } else {
            buildLoseResult(timeOut);
        }
    }

    /**
     * The reason image depends on timeOut. The three grey stars sit 130 above the frame's middle,
     * with the same 6 and 20 spacing and n values as the win layout. The life image and its "-1"
     * label are passed to this dialog's a, not to rootGroup.
     */
    public void buildLoseResult(boolean timeOut) {
        a_(true);
        this.showRateDialog = false;
        this.active = false;
        setDialogTitle("gfx/chang_lose.png");
        com.badlogic.gdx.v.a.b.f reasonImage;
        if (timeOut) {
            reasonImage = ActorUtil.createLabel("gfx/time-out.png");
        } else {
            reasonImage = ActorUtil.createLabel("gfx/you-died.png");
        }
        this.rootGroup.a(reasonImage);
        reasonImage.a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), (this.dialogFrame.V() + (this.dialogFrame.j() / 2.0f)) - 55.0f, 1);
        com.badlogic.gdx.v.a.b.f[] starsOff = new com.badlogic.gdx.v.a.b.f[3];
        for (int i = 0; i < 3; i++) {
            starsOff[i] = ActorUtil.createLabel("gfx/star_off.png");
            this.rootGroup.a(starsOff[i]);
        }
        starsOff[1].a(this.dialogFrame.U() + (this.dialogFrame.s_() / 2.0f), this.dialogFrame.V() + (this.dialogFrame.j() / 2.0f) + 130.0f, 1);
        starsOff[0].a((starsOff[1].U() + (starsOff[1].s_() / 2.0f)) - starsOff[0].s_() - 6.0f, starsOff[1].V() - 20.0f, 4);
        starsOff[0].g(1);
        starsOff[0].n(10.0f);
        starsOff[2].a(starsOff[1].U() + (starsOff[1].s_() / 2.0f) + starsOff[2].s_() + 6.0f, starsOff[1].V() - 20.0f, 4);
        starsOff[2].g(1);
        starsOff[2].n(-10.0f);
        com.badlogic.gdx.v.a.b.f vitImage = ActorUtil.createLabel("gfx/btn_vit.png");
        vitImage.g(1);
        // Passes 0.7 times the image's own s_ and j to its two-argument a.
        vitImage.a(vitImage.s_() * 0.7f, vitImage.j() * 0.7f);
        vitImage.a(starsOff[1].U() + (starsOff[1].s_() / 2.0f), starsOff[1].V() - 20.0f, 2);
        a(vitImage);
        com.badlogic.gdx.v.a.b.i createBigLabel = HudFactory.createBigLabel("-1");
        createBigLabel.c(1);
        createBigLabel.a((vitImage.U() + (vitImage.s_() / 2.0f)) - 2.0f, vitImage.V() + (vitImage.j() / 2.0f) + 5.0f, 1);
        a(createBigLabel);
        com.badlogic.gdx.v.a.b.f closeButton = ActorUtil.createLabel("gfx/button_cancel.png");
        this.rootGroup.a(closeButton);
        closeButton.a(this.dialogFrame.U() + this.dialogFrame.s_(), this.dialogFrame.V() + this.dialogFrame.j(), 1);
        closeButton.d(-20.0f, -20.0f);
        // Opens the map before the save data is updated. A life is spent only when the count is at
        // least 1 and debug mode is off, and the save runs in every case.
        closeButton.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                AdSettings.adHandler.onButtonPressed();
                GameStats.soundEnabled = false;
                GameStats.playCount = 1;
                PopupManager.showModal(new LevelMapScreen());
                if (GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES").intValue() >= 1 && !GameStats.debugMode) {
                    Integer recordInt = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
                    GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(recordInt.intValue() - 1));
                    if (recordInt.intValue() == 6) {
                        long currentTimeMillis = System.currentTimeMillis();
                        GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(currentTimeMillis));
                    }
                }
                GameDataManager.save();
            }
        }));
        com.badlogic.gdx.v.a.b.f retryImage = ActorUtil.createLabel("gfx/lose-jixu.png");
        this.rootGroup.a(retryImage);
        retryImage.a(reasonImage.U() + (reasonImage.s_() / 2.0f), reasonImage.V() - 85.0f, 1);
        retryImage.a(new TapListener(new ParamCallback<com.badlogic.gdx.v.a.b_2>() {
            @Override
            public void call(com.badlogic.gdx.v.a.b_2 actor) {
                // In debug mode, the retry restarts without spending. Otherwise a count of 2 or
                // more is lowered by one before the restart; for example, 2 becomes 1. A count of
                // 1 or less opens a LifeDialog and spends nothing.
                Integer recordInt = GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
                if (GameStats.debugMode) {
                    GameDataManager.save();
                    AdSettings.adHandler.onButtonPressed();
                    GameStats.playCount = 1;
                    PopupManager.showModal(new GameLayer());
                    return;
                }
                if (recordInt.intValue() >= 2) {
                    GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(recordInt.intValue() - 1));
                    if (recordInt.intValue() == 6) {
                        long currentTimeMillis = System.currentTimeMillis();
                        GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(currentTimeMillis));
                    }
                    GameDataManager.save();
                    AdSettings.adHandler.onButtonPressed();
                    GameStats.playCount = 1;
                    PopupManager.showModal(new GameLayer());
                    return;
                }
                LifeDialog lifeDialog = new LifeDialog();
                LevelResultDialog.this.a((com.badlogic.gdx.v.a.b_2) lifeDialog);
                lifeDialog.show6();
                lifeDialog.hideTimerLabel();
            }
        }));
    }

    @Override
    protected void onShow() {
    }

    @Override
    protected void onHide() {
    }

    /**
     * Always returns false; showPauseMenu's interstitial callback calls it and ignores the result.
     */
    public boolean onBackPressed() {
        return false;
    }
}
