package com.badlogic.gdx.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ads.AdAdapter;
import com.badlogic.gdx.ads.RewardedVideoAdController;
import com.badlogic.gdx.core.MainGame;
import com.badlogic.gdx.dialogs.ToggleSwitch;
import com.badlogic.gdx.game.MenuScreen;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.ui.SoundManager;
import com.badlogic.gdx.x.d_2;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The libGDX game from its launcher: the splash and the integrity check that ends the app; the menu behind the check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LibgdxStartTest {
    private AndroidLauncher activity;
    private final java.util.List<String> fronts = new java.util.ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        for (int ms = 0; ms < 1000 && !activity.isFinishing(); ms += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            String front = StartLibgdxGame.front();
            if (fronts.isEmpty() || !fronts.get(fronts.size() - 1).equals(front)) fronts.add(front);
        }
    }

    /** What the backend does when the activity goes (the launcher then ends the process). */
    @After
    public void dispose() {
        MainGame.a.dispose();
    }

    @Test
    public void launcherShowsTheSplashAndEndsAtTheIntegrityCheck() {
        assertEquals("[(none), SplashScreen]", fronts.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuBehindTheCheckPlayOpensTheLevelMap() {
        showMenu();
        tap(640, 230); // play
        assertEquals("LevelMapScreen", StartLibgdxGame.front());
    }

    @Test
    public void musicSwitchTurnsMusicOffAndSavesIt() {
        showMenu();
        assertTrue(SoundManager.getMusic().d());
        ToggleSwitch musicSwitch = d_2.a(); // the switch the menu makes (it shows on the pause and result dialogs)
        assertTrue(musicSwitch.getActive());
        musicSwitch.toggle();
        assertFalse(GameDataManager.getSaveData().isMusicOn);
        assertFalse(SoundManager.getMusic().d());
        assertFalse(d_2.a().getActive());
    }

    @Test
    public void aVideoThatOpensAfterTheTwoSecondFallbackTellsOneClose() {
        java.util.List<Boolean> closes = new java.util.ArrayList<>();
        RewardedVideoAdController video = new RewardedVideoAdController(activity, new AdAdapter() {
            @Override
            public void resume() {}

            @Override
            public void onRewardedAdClosed(boolean rewarded) { closes.add(rewarded); }
        });
        com.badlogic.gdx.a_2 app = Gdx.app;
        Gdx.app = new com.badlogic.gdx.a_2() { // runs what is posted at once; the ended app runs no more frames
            public ApplicationType getType() { return app.getType(); }
            public void log(String tag, String message) {}
            public void log(String tag, String message, Throwable exception) {}
            public void exit() {}
            public void postRunnable(Runnable runnable) { runnable.run(); }
            public com.badlogic.gdx.o_2 a(String name) { return app.a(name); }
            public void b(String tag, String message) {}
        };
        try {
            video.onRewardedVideoAdClosed(); // the fallback: two seconds without an open
            video.onRewardedVideoAdOpened();
            video.onRewarded(null);
            video.onRewardedVideoAdClosed();
        } finally {
            Gdx.app = app;
        }
        assertEquals("[false]", closes.toString());
    }

    /** The menu as the splash shows it, behind the check (the test drives the stage). */
    private void showMenu() {
        PopupManager.showModal(new MenuScreen());
        act(1);
        assertEquals("MenuScreen", StartLibgdxGame.front());
    }

    private void act(float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) GameGlobals.stage.act(0.05f);
    }

    /** A touch at stage coordinates (y up) on the 1280x720 screen, then the stage acts. */
    private void tap(float x, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 720 - y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 720 - y, 0));
        act(1);
    }
}
