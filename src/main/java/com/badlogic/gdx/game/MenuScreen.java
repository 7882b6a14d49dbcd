/*
 * Builds the main menu from a background fitted to a 16:9 box, a logo, a play button that opens
 * LevelMapScreen, two d_2 toggle switches and side buttons. A final CallAction then picks between
 * an ad and showListener. The static introShown flag and GameStats.vibrationOn let the first-visit
 * ad check and the sign-in run once each until SplashScreen resets them. signIn receives
 * achievementListener, which submits the times-played value once per GameStats.showHints reset.
 */
package com.badlogic.gdx.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.ads.AdIconSource;
import com.badlogic.gdx.ads.AdPopup;
import com.badlogic.gdx.callbacks.Callback;
import com.badlogic.gdx.callbacks.ValueCallback;
import com.badlogic.gdx.dialogs.ToggleSwitch;
import com.badlogic.gdx.ui.IntegrityCheck;
import com.badlogic.gdx.game.model.AssetPaths;
import com.badlogic.gdx.gameutil.AchievementIds;
import com.badlogic.gdx.gameutil.ActorUtil;
import com.badlogic.gdx.touch.ClickHandler;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.ui.SoundManager;

public class MenuScreen extends GameGroup {

    @Override
    public void setup() {
        SoundManager.stopAll();
        com.badlogic.gdx.v.a.b.f background = ActorUtil.createLabel("gfx/background.jpg");
        a(background);

        float screenRatio = s_()/j();
        float bgRatio = 16f/9f;
        float deltaW = 0, deltaH = 0 ;
        // Both branches keep a 16:9 size: screenRatio 2 with background.j() 720 gives 1440 by 810,
        // while screenRatio 1.5 with background.s_() 1280 gives about 1517 by 853.
        if (screenRatio >= bgRatio) {
            deltaW = background.j() * screenRatio;
            deltaH = deltaW / bgRatio;
        } else {
            deltaH = background.s_() / screenRatio;
            deltaW = deltaH * bgRatio;
        }
        background.a(deltaW, deltaH);
        background.a(s_()/2, j()/2, 1);
        
        //logo
        com.badlogic.gdx.v.a.b.f logo = ActorUtil.createLabel("gfx/menu-logo.png");
        logo.a(s_()/2, j() - 20, 2);
        a(logo);
        
        //play button
        com.badlogic.gdx.v.a.b.f playButton = ActorUtil.createLabel("gfx/menu/play_big.png");
        a(playButton);
        playButton.a(s_()/2, j()/4+50, 1);
        playButton.g(1);
        // The click only opens the map; the separate g listener below plays the click sound and
        // returns false for every press.
        playButton.a(new ClickHandler(new ValueCallback<com.badlogic.gdx.v.a.b_2>() {

            @Override
            public void onValue(com.badlogic.gdx.v.a.b_2 actor) {
                PopupManager.showModal(new LevelMapScreen());
            }
        }));
        playButton.a(new com.badlogic.gdx.v.a.g() {
            @Override
            public boolean a(com.badlogic.gdx.v.a.f event, float x, float y, int pointer, int button) {
                SoundManager.playSound(AssetPaths.CLICK_SOUND);
                return false;
            }
        });
        IntegrityCheck.verify();
        ToggleSwitch musicSwitch = com.badlogic.gdx.x.d_2.a();
        musicSwitch.a(s_()-30, j()-20, 18);
        // Placed from musicSwitch's U() and V(), so musicSwitch has to be positioned first.
        ToggleSwitch soundSwitch = com.badlogic.gdx.x.d_2.b();
        soundSwitch.a(musicSwitch.U()-10, musicSwitch.V(), 20);
        
        // With tutorialDone false, E2Closure7 skips r() on the map's scroll object until something
        // sets the flag again.
        GameStats.tutorialDone = false;
        GameStats.lastScore = GameDataManager.getSaveData().playerStatus;
        com.badlogic.gdx.ads2.AdManager.getSdk().onMenuShown();
        SoundManager.playMusic(AssetPaths.MENU_MUSIC);
        addSideButtons();
        com.badlogic.gdx.ads2.AdManager.showSwipeUnlock();


        a(ActorUtil.centerOnScreen(new CallAction() {
            @Override
            public void run() {
                // For players who are not ad-free, the first run since introShown was cleared
                // shows the "Home" ad only when level 1 has a star. That ad gets showListener as
                // its listener, and the method returns. Later runs try an interstitial first.
                // Every other path calls showListener directly.
                if (!com.badlogic.gdx.ads2.AdManager.getSdk().isAdFree()) {

                    if (!introShown) {
                        introShown = true;
                        if (GameDataManager.getSaveData().getLevelStar(1) > 0) {
                            com.badlogic.gdx.ads2.AdManager.showAd("Home", showListener);
                            return;

                        }
                    } else {
                        com.badlogic.gdx.ads2.AdManager.tryShowInterstitial();
                    }
                }

                showListener.call();
            }
        }));

    }

    /**
     * Clears GameStats.showHints on first use so the leaderboard submit happens once per reset.
     * When signed in, it submits the saved value for the times-played id to that same id.
     */
    protected ValueCallback<Boolean> achievementListener = new ValueCallback<Boolean>() {
        @Override
        public void onValue(Boolean value) {
            if (GameStats.showHints) {
                GameStats.showHints = false;
                if (com.badlogic.gdx.ads2.AdManager.getSdk().isSignedIn()) {
                    int count = GameDataManager.getSaveData().getAchievementValue(AchievementIds.timesPlayedLeaderboard());
                    com.badlogic.gdx.ads2.AdManager.getSdk().submitScore(AchievementIds.timesPlayedLeaderboard(), count);
                }
            }

        }
    };


    /**
     * Sets GameStats.vibrationOn before signIn so sign-in starts at most once per reset, then
     * tries an interstitial on every call.
     */
    Callback showListener = new Callback() {
        @Override
        public void call() {
            if (!GameStats.vibrationOn) {
                GameStats.vibrationOn = true;
                com.badlogic.gdx.ads2.AdManager.getSdk().signIn(achievementListener);
            }
            com.badlogic.gdx.ads2.AdManager.tryShowInterstitial();
        }
    };

    /**
     * Static, so it outlives each MenuScreen; SplashScreen sets it false, which sends the next
     * menu through the first-visit ad branch again.
     */
    public static boolean introShown = false;

    private void addSideButtons() {

        //more game
        com.badlogic.gdx.v.a.b.f moreGame = ActorUtil.createLabel("gfx/game/moregame.png");
        moreGame.a(s_()-moreGame.s_()/2, j()-moreGame.j()/2, 1);
        moreGame.a(new ClickHandler(new ValueCallback<com.badlogic.gdx.v.a.b_2>() {

            @Override
            public void onValue(com.badlogic.gdx.v.a.b_2 actor) {
                com.badlogic.gdx.ads2.AdManager.showPrompt();
            }
        }));
        a(moreGame);

        // ad icons, stacked below each other
        if (Gdx.app.getType() != Application.ApplicationType.iOS && com.badlogic.gdx.ads2.AdManager.isTrackingAllowed()) {
            AdIconSource adSource = new AdIconSource("Home");
            com.badlogic.gdx.v.a.b_2 firstIcon = adSource.getFirstIcon();
            com.badlogic.gdx.v.a.b.f grad = null;
            if (firstIcon != null) {
                firstIcon.g(1);
                firstIcon.l(.9f);
                grad = ActorUtil.createLabel("gfx/game/guangkaoicon-di.png");
                grad.a((grad.s_() / 2) + 20, j() - (grad.j() / 2), 1);
                firstIcon.a(grad.U() + (grad.s_() / 2), grad.V() + (grad.j() / 2) - 15, 1);
            }
            com.badlogic.gdx.v.a.b_2 secondIcon = adSource.getSecondIcon();
            com.badlogic.gdx.v.a.b.f grad1 = null;
            if (secondIcon != null && grad != null) {
                secondIcon.g(1);
                secondIcon.l(.9f);
                grad1 = ActorUtil.createLabel("gfx/game/guangkaoicon-di.png");
                grad1.a(grad.U() + grad.s_() / 2, grad.V() + 17, 2);
                secondIcon.a(grad1.U() + (grad1.s_() / 2), grad1.V() + (grad1.j() / 2) - 15, 1);
            }
            com.badlogic.gdx.v.a.b.f grad2 = null;
            com.badlogic.gdx.v.a.b_2 thirdIcon = adSource.getThirdIcon();
            if (thirdIcon != null && grad1 != null) {
                thirdIcon.g(1);
                thirdIcon.l(.9f);
                grad2 = ActorUtil.createLabel("gfx/game/guangkaoicon-di.png");
                grad2.a(grad1.U() + grad1.s_() / 2, grad1.V() + 17, 2);
                thirdIcon.a(grad2.U() + (grad2.s_() / 2), grad2.V() + (grad2.j() / 2) - 15, 1);
            }
            a(grad2);
            a(thirdIcon);
            a(grad1);
            a(secondIcon);
            a(grad);
            a(firstIcon);
        }
        IntegrityCheck.verify();

    }

    com.badlogic.gdx.v.a.b_2 dialog = null;

    /**
     * Opens a fresh AdPopup on each call and keeps it in dialog; its listener tries an
     * interstitial. The interstitial is cleared right away and false is returned.
     */
    @Override
    protected boolean isRemovable() {
        AdPopup popup = new AdPopup();
        a((com.badlogic.gdx.v.a.b_2) popup);
        popup.show();
        dialog = popup;
        popup.setListener(new ValueCallback<ToggleDialog>() {
            @Override
            public void onValue(ToggleDialog t) {
                com.badlogic.gdx.ads2.AdManager.tryShowInterstitial();
            }
        });

        com.badlogic.gdx.ads2.AdManager.clearInterstitial();

        return false;
    }

}
