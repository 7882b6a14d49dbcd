package com.badlogic.gdx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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

/** The level map behind the integrity check, with levels 1 (3 stars) and 2 (1 star) won: level 3 is next, 4 locked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelMapTest {
    private AndroidLauncher activity;
    private LevelMapScreen map;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        GameDataManager.getSaveData().putRecord("isNewHand", "false");
        GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", "6"); // full lives
        GameDataManager.getSaveData().getLevelRecords().clear();
        GameDataManager.getSaveData().setLevelStar(1, 3);
        GameStats.selectedLevel = 2; // as the splash sets it from the progress
        map = new LevelMapScreen();
        PopupManager.showModal(map);
        act(1);
        e_2 bonus = map.bonusPanel; // the daily bonus shows first: the player closes it
        if (bonus.isVisible()) tap(bonus.getChildren().get(bonus.getChildren().size - 1)); // its close button
        assertFalse(bonus.isVisible());
    }

    @After
    public void dispose() {
        if (PopupManager.d() instanceof GameLayer) PopupManager.d().remove();
        MainGame.a.dispose();
    }

    @Test
    public void aWonLevelShowsItsStarsAndTheNextOneStartsWithThePlayerOnTheGround() {
        assertEquals(3, stars(1));
        assertEquals(0, stars(2));
        tap(button(2));
        assertTrue(PopupManager.d() instanceof GameLayer);
        assertEquals(2, GameStats.selectedStage);
        GameLayer layer = (GameLayer) PopupManager.d();
        act(12); // "Get Ready", then play
        assertFalse(layer.resultShowing);
        assertEquals("stands on the ground (top at 64)", 64, layer.player.getY(), 2);
    }

    @Test
    public void aLockedLevelDoesNotStart() {
        tap(button(4));
        assertSame(map, PopupManager.d());
        assertEquals(0, stars(4));
    }

    @Test
    public void withoutVitalityTheLifeDialogShowsInsteadOfTheLevel() {
        GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", "0");
        tap(button(2));
        assertSame(map, PopupManager.d());
        assertTrue(map.chestPanel.isVisible());
    }

    /** The button of level n on the page shown: the group holding the label with its number. */
    private e_2 button(int level) {
        for (Actor a : map.currentPage.getChildren()) {
            if (a instanceof e_2 && ((e_2) a).getChildren().size == 3
                    && String.valueOf(level).contentEquals(((com.badlogic.gdx.scenes.scene2d.ui.Label) ((e_2) a).getChildren().get(1)).getText()))
                return (e_2) a;
        }
        throw new AssertionError("no button for level " + level);
    }

    /** The stars the button shows: which star picture its star image holds. */
    private int stars(int level) {
        Object shown = drawable(button(level).getChildren().get(2));
        for (int n = 0; n <= 3; n++) {
            if (texture(shown) == texture(com.badlogic.gdx.ui.Assets.e("gfx/map/star_" + n + ".png"))) return n;
        }
        throw new AssertionError("no star picture");
    }

    private static Object texture(Object drawable) {
        return ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable) drawable).getRegion().getTexture();
    }

    private static Object drawable(Actor image) {
        try {
            java.lang.reflect.Field f = com.badlogic.gdx.scenes.scene2d.ui.Image.class.getDeclaredField("drawable");
            f.setAccessible(true);
            return f.get(image);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void act(float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) GameGlobals.stage.act(0.05f);
    }

    /** A touch on the actor's centre through the activity (stage y up on the 1280x720 screen), then the stage acts. */
    private void tap(Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        assertTrue("on screen", x > 0 && x < 1280 && y > 0 && y < 720);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 720 - y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 720 - y, 0));
        act(0.5f);
    }
}
