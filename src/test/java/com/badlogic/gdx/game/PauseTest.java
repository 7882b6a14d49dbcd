package com.badlogic.gdx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.b.AndroidLauncher;
import com.badlogic.gdx.core.MainGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;
import com.badlogic.gdx.v.a.e_2;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** GameLayer's pause button and the pause window (the level result dialog's pause menu), level 1 behind the checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PauseTest {
    private AndroidLauncher activity;
    private GameLayer layer;
    private e_2 menu;

    /** Level 1 as the map starts it (the tutorial seen, three lives), playing, then the pause button. */
    @Before
    public void pause() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        GameDataManager.getSaveData().putRecord("isNewHand", "false");
        GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", "3");
        GameStats.selectedStage = 1;
        layer = new GameLayer();
        PopupManager.showModal(layer);
        while (layer.player == null) step(1);
        step(60); // the screen's cover fades, "Get Ready!" shows
        for (int i = 0; i < 600 && layer.resultShowing; i++) step(1);
        assertFalse(layer.resultShowing);
        tap(layer.pauseButton);
        menu = (e_2) layer.resultPanel.getChildren().get(1);
    }

    @After
    public void dispose() {
        PopupManager.d().remove();
        MainGame.a.dispose();
    }

    @Test
    public void pauseStopsThePlayAndResumeCarriesOn() {
        assertTrue(layer.resultPanel.isVisible());
        assertFalse(layer.hudGroup.isVisible());
        layer.player.getBody().setTransform(com.badlogic.gdx.x.f.a(300), com.badlogic.gdx.x.f.a(400), 0); // in the air
        float y = layer.player.getBody().getPosition().y;
        step(60);
        assertEquals("no fall while paused", y, layer.player.getBody().getPosition().y, 0);
        tap(button(1)); // resume
        assertFalse(layer.resultShowing);
        assertFalse(layer.resultPanel.isVisible());
        assertTrue(layer.hudGroup.isVisible());
        step(10);
        assertTrue("falls again", layer.player.getBody().getPosition().y < y);
    }

    @Test
    public void restartStartsTheLevelAgainForALife() {
        tap(button(2)); // restart
        leave();
        assertTrue(PopupManager.d() instanceof GameLayer);
        assertNotSame(layer, PopupManager.d());
        assertEquals(1, GameStats.selectedStage);
        assertEquals(2, (int) GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES"));
    }

    @Test
    public void homeGoesBackToTheLevelMapForALife() {
        tap(button(0)); // home
        leave();
        assertTrue(PopupManager.d() instanceof LevelMapScreen);
        assertEquals(2, (int) GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES"));
    }

    @Test
    public void soundSwitchTurnsSoundOffAndOn() {
        Actor soundSwitch = null;
        for (Actor a : menu.getChildren()) if (a instanceof com.badlogic.gdx.dialogs.ToggleSwitch) soundSwitch = a; // music, then sound
        assertTrue(GameDataManager.getSaveData().isSoundOn);
        tap(soundSwitch);
        assertFalse(GameDataManager.getSaveData().isSoundOn);
        tap(soundSwitch);
        assertTrue(GameDataManager.getSaveData().isSoundOn);
    }

    /** The pause menu's buttons from its last one: home 0, resume 1, restart 2. */
    private Actor button(int fromLast) {
        return menu.getChildren().get(menu.getChildren().size - 1 - fromLast);
    }

    /** The "Leave? You will lose one life!" prompt: its leave button. */
    private void leave() {
        e_2 prompt = (e_2) layer.resultPanel.getChildren().get(layer.resultPanel.getChildren().size - 1);
        assertTrue(prompt instanceof com.badlogic.gdx.dialogs.LeaveDialog);
        tap(prompt.getChildren().get(prompt.getChildren().size - 2));
    }

    private static void step(int frames) {
        for (int i = 0; i < frames; i++) GameGlobals.stage.act(1 / 60f);
    }

    /** A touch on the actor's centre through the activity (stage y up on the 1280x720 screen), then the stage acts. */
    private void tap(Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 720 - y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 720 - y, 0));
        step(30);
    }
}
