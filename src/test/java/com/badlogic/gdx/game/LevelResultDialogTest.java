package com.badlogic.gdx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.b.AndroidLauncher;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The level result dialog as GameLayer shows it when a level started from the map is won (behind the integrity checks). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelResultDialogTest {
    /** What the backend does when the activity goes. */
    @org.junit.After
    public void dispose() {
        com.badlogic.gdx.core.MainGame.a.dispose();
    }

    @Test
    public void wonLevelCountsTheScoreUpPlaysItsStarsAndNoThanksGoesToTheMap() {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SaveManager.a().putRecord("isNewHand", "false");
        PopupManager.showModal(new LevelMapScreen());
        step(10);
        GameStats.selectedStage = 3;
        GameLayer layer = new GameLayer();
        PopupManager.showModal(layer);
        while (layer.player == null) step(1);
        GameState.n = GameState.r; // the level's full score: three stars
        layer.onLevelComplete();
        step(300);

        assertTrue(layer.resultPanel.S());
        com.badlogic.gdx.v.a.e_2 content = (com.badlogic.gdx.v.a.e_2) layer.resultPanel.ao().get(1);
        com.badlogic.gdx.actors.BitmapLabel score = (com.badlogic.gdx.actors.BitmapLabel) content.ao().get(4);
        assertEquals("the score counted up to " + GameState.n, String.valueOf(GameState.n).length(), score.ao().size);
        int stars = 0;
        for (com.badlogic.gdx.v.a.b_2 child : layer.resultPanel.ao()) {
            if (child instanceof com.badlogic.gdx.w.b.b_2) stars++;
        }
        assertEquals(3, stars);

        com.badlogic.gdx.v.a.b_2 noThanks = content.ao().get(content.ao().size - 1);
        com.badlogic.gdx.math.Vector2 origin = noThanks.stageToLocalCoordinates(new com.badlogic.gdx.math.Vector2(0, 0));
        GameGlobals.stage.touchDown((int) (100 - origin.x), (int) (720 - (25 - origin.y)), 0, 0); // "No Thanks!"
        step(60);
        assertTrue(PopupManager.d() instanceof LevelMapScreen);
    }

    private static void step(int frames) {
        for (int i = 0; i < frames; i++) GameGlobals.stage.act(1 / 60f);
    }
}
