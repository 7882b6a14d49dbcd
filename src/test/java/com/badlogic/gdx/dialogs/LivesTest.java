package com.badlogic.gdx.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.ui.Assets;
import com.badlogic.gdx.ui.GameDataManager;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameScreen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The lives: they come back over time with the wait shown; the life dialog fills them for coins and refuses without them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h720dp-land-mdpi")
public class LivesTest {
    /** The game's host behind the integrity check: the stage and the game's files, no screen (the test shows one). */
    public static class Host extends com.badlogic.gdx.backends.android.a_2 {
        @Override
        protected void onCreate(Bundle saved) {
            super.onCreate(saved);
            initializeForView(new GameScreen() {
                @Override
                public void loadAssets() {
                    Assets.a(Gdx.files::internal);
                    Assets.a(new com.badlogic.gdx.g.e_2(Assets.d()));
                }

                @Override
                public void initGame() {
                }

                @Override
                public void releaseScreen() {
                }
            }, new com.badlogic.gdx.backends.android.c_2());
        }
    }

    @Test
    public void livesComeBackOneEachTwentyMinutesAndTheWaitShows() {
        start();
        lives(4, 5);
        VitalityWidget widget = new VitalityWidget();
        GameGlobals.stage.addActor(widget);
        act(1.1f);
        assertEquals(4, lives());
        assertTrue(widget.timerLabel.getText().toString().startsWith("14:") || "15:00".contentEquals(widget.timerLabel.getText()));

        lives(4, 25); // one refill time has passed, five minutes of the next count
        act(1.1f);
        assertEquals(5, lives());
        assertTrue(widget.timerLabel.getText().toString().startsWith("14:") || "15:00".contentEquals(widget.timerLabel.getText()));

        lives(4, 41); // two refill times have passed
        act(1.1f);
        assertEquals(6, lives());
        act(1.1f);
        assertEquals("MAX", widget.timerLabel.getText().toString());
    }

    @Test
    public void lifeDialogFillsTheLivesForCoinsAndRefusesWithoutThem() {
        start();
        lives(2, 1);
        GameDataManager.getDefaultData().setValue(1000);
        LifeDialog dialog = show();
        tap(dialog.buyGroup.getChildren().get(0));
        assertEquals(6, lives());
        assertEquals(100, GameDataManager.getDefaultData().getIntValue());

        lives(2, 1);
        act(0.1f);
        tap(dialog.buyGroup.getChildren().get(0));
        assertEquals(2, lives());
        assertEquals(100, GameDataManager.getDefaultData().getIntValue());
        assertTrue(shows("You need more coins."));
    }

    private static LifeDialog show() {
        LifeDialog dialog = new LifeDialog();
        GameGlobals.stage.addActor(dialog);
        dialog.setVisible(true);
        act(0.1f);
        return dialog;
    }

    private static void start() {
        Robolectric.buildActivity(Host.class).setup();
        for (int t = 0; t < 500; t += 16) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** The saved lives and when the last one came back. */
    private static void lives(int count, int minutesAgo) {
        GameDataManager.getSaveData().putRecord("VIT_CUR_TIMES", String.valueOf(count));
        GameDataManager.getSaveData().putRecord("VitLastRefeshTimes", String.valueOf(System.currentTimeMillis() - minutesAgo * 60_000L));
    }

    private static int lives() {
        return GameDataManager.getSaveData().getRecordInt("VIT_CUR_TIMES");
    }

    private static boolean shows(String text) {
        for (Actor a : GameGlobals.stage.getRoot().getChildren())
            if (a instanceof Label && text.contentEquals(((Label) a).getText())) return true;
        return false;
    }

    private static void act(float seconds) {
        for (float t = 0; t < seconds; t += 0.05f) GameGlobals.stage.act(0.05f);
    }

    /** A touch on the actor's centre on the 1280x720 screen, then the stage acts. */
    private static void tap(Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        GameGlobals.stage.touchDown((int) x, (int) (720 - y), 0, 0);
        GameGlobals.stage.touchUp((int) x, (int) (720 - y), 0, 0);
        act(0.5f);
    }
}
