package com.bellelio.penguin.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.vending.billing.IabResult;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.ButtonSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The AndEngine game from GameActivity's start: menus, world and level select, store and sound screen, by touches and keys. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    private GameActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        run(1500);
    }

    @Test
    public void startShowsTheMainMenu() {
        assertEquals("MainMenuScene > MenuScene", front());
    }

    @Test
    public void levelSelectOpensLevelsBySavedProgress() {
        tap(600, 130); // play
        assertEquals("WorldSelectScene", front());
        tap(600, 352); // world 1
        assertEquals("LevelSelectScene", front());
        assertEquals(0, levelButton(300, 590).getCurrentTileIndex()); // level 1
        assertEquals(2, levelButton(450, 590).getCurrentTileIndex()); // level 2: locked
        tap(450, 590);
        assertEquals("LevelSelectScene", front());

        prefs("levels").edit().putBoolean("levels_2_lock", false).commit();
        key(KeyEvent.KEYCODE_BACK);
        assertEquals("WorldSelectScene", front());
        tap(600, 352);
        assertEquals(0, levelButton(450, 590).getCurrentTileIndex());
        tap(300, 590);
        assertTrue(front(), front().startsWith("GameScene"));
    }

    @Test
    public void storeSellsToolsForCoins() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 1000).commit();
        tap(600, 130);
        tap(340, 650); // shop: the tools page
        assertEquals("WorldSelectScene > StoreScene", front());
        tap(312, 275); // power, 800 coins
        assertEquals(200, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertEquals(1, prefs("in_app_billing_prefs").getInt("power", 0));
        tap(504, 275); // bomb, 1500 coins
        assertEquals("You don't have enough coins.please buy coins first.", ShadowToast.getTextOfLatestToast());
        assertEquals(200, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertEquals(0, prefs("in_app_billing_prefs").getInt("bomb", 0));
    }

    @Test
    public void coinPurchaseAnswersUnpaid() {
        IabResult[] answer = new IabResult[1];
        activity.mPurchaseFinishedListener = (result, purchase) -> answer[0] = result;
        tap(600, 130);
        tap(235, 650); // +: the coins page
        tap(312, 275); // $0.99
        assertNotNull(answer[0]);
        assertTrue(answer[0].isFailure());
        assertEquals(0, prefs("play_games").getInt("coinsCollectedGP", 0));
    }

    @Test
    public void soundScreenSavesTheVolumeItShows() {
        tap(1130, 640); // sound
        assertEquals("MainMenuScene > SoundAdjustScreen", front());
        // the music slider: 0.2 of its 400 px track from x 400; the screen's bottom lies at y -128
        touch(MotionEvent.ACTION_DOWN, 480, 402);
        touch(MotionEvent.ACTION_MOVE, 700, 402);
        touch(MotionEvent.ACTION_UP, 700, 402);
        assertEquals(0.75f, prefs("sound").getFloat("sound_music", 0), 1e-6);
        assertEquals(0.75f, activity.getEngine().getMusicManager().getMasterVolume(), 1e-6);
        tap(600, 222); // OK
        assertEquals("MainMenuScene > MenuScene", front());
        tap(1130, 640);
        touch(MotionEvent.ACTION_DOWN, 700, 402); // the slider shows the saved volume
        touch(MotionEvent.ACTION_MOVE, 600, 402);
        touch(MotionEvent.ACTION_UP, 600, 402);
        assertEquals(0.5f, prefs("sound").getFloat("sound_music", 0), 1e-6);
    }

    private void run(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private String front() {
        return StartAndEngineGame.front(activity.getEngine().getScene());
    }

    private SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    /** A touch at scene coordinates (y up) on the 1200x704 screen, then one frame. */
    private void touch(int action, float x, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 704 - y, 0));
        run(16);
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        run(16);
    }

    private ButtonSprite levelButton(float x, float y) {
        return find(activity.getEngine().getScene(), x, y);
    }

    private static ButtonSprite find(IEntity entity, float x, float y) {
        if (entity instanceof ButtonSprite && entity.getX() == x && entity.getY() == y)
            return (ButtonSprite) entity;
        for (int i = 0; i < entity.getChildCount(); i++) {
            ButtonSprite found = find(entity.getChildByIndex(i), x, y);
            if (found != null)
                return found;
        }
        return null;
    }
}
