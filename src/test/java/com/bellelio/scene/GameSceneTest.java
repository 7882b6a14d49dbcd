package com.bellelio.scene;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bellelio.extras.GameCompleteWindow;
import com.bellelio.extras.LevelCompleteWindow;
import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.object.enemies.Beetle;
import com.bellelio.object.enemies.Skeleton;
import com.bellelio.penguin.run.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Level 1 played from GameActivity: the menu's way into a level, then the HUD's touches, under Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
    private static final float GROUND = 64, PIT_X = 1344;
    private GameActivity activity;
    private GameScene scene;

    @Before
    public void startLevel1() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        run(1.5f);
        open(() -> SceneManager.getInstance().loadGameScene(activity.getEngine(), 1));
    }

    /** Goes to a level the way the given button or call does; the level starts after its countdown. */
    private void open(Runnable way) {
        GameScene before = scene;
        way.run();
        scene = (GameScene) SceneManager.getInstance().getCurrentScene();
        assertNotSame(before, scene);
        run(3.5f); // loading overlay, then the countdown
        assertTrue(scene.gameStarted);
    }

    private static void run(float seconds) {
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    /** A touch at HUD coordinates (y up), as the screen sends it (y down). */
    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, 704 - y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void runRight() { touch(MotionEvent.ACTION_DOWN, 300, 150); }

    private void putPlayer(float x, float y) { scene.player.getBody().setTransform(x / 32, y / 32, 0); }

    private int score() throws Exception {
        java.lang.reflect.Field f = GameScene.class.getDeclaredField("score");
        f.setAccessible(true);
        return f.getInt(scene);
    }

    private <T> T child(Class<T> type) {
        for (int i = 0; i < scene.getChildCount(); i++)
            if (type.isInstance(scene.getChildByIndex(i))) return type.cast(scene.getChildByIndex(i));
        return null;
    }

    private Beetle worm() { return child(Beetle.class); }

    /** Runs into the flag from just before it; the level complete window takes its buttons 2.5 s later. */
    private void finish(float flagX) {
        putPlayer(flagX - 160, GROUND + 50);
        runRight();
        run(5);
        assertTrue(scene.levelFinished);
        assertNotNull(child(LevelCompleteWindow.class));
        run(3);
    }

    private SharedPreferences prefs(String name) { return activity.getSharedPreferences(name, 0); }

    @Test
    public void levelLoadsFromItsTmxAndThePlayerStandsOnTheGround() {
        assertEquals(22, scene.mTMXTiledMap.getTileRows());
        assertEquals(110 * 32, ResourcesManager.getInstance().camera.getBoundsXMax(), 0);
        float y = scene.player.getY();
        run(1);
        assertTrue(scene.player.onGround);
        assertEquals(y, scene.player.getY(), 0.5f);
        assertTrue(y > GROUND && y < GROUND + scene.player.getHeight());
    }

    @Test
    public void thePadRunsRightAndTheJumpButtonLifts() {
        float x = scene.player.getX();
        runRight();
        run(0.5f);
        assertTrue(scene.player.getX() > x + 100);
        float y = scene.player.getY();
        touch(MotionEvent.ACTION_DOWN, 1110, 160);
        run(0.25f);
        assertTrue(scene.player.getY() > y + 50);
        assertFalse(scene.player.onGround);
        touch(MotionEvent.ACTION_UP, 1110, 160);
        run(1.5f);
        assertTrue(scene.player.onGround);
    }

    @Test
    public void theRightKeyRunsAndItsReleaseStops() {
        float x = scene.player.getX();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_D));
        run(0.5f);
        assertTrue(scene.player.getX() > x + 100);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_D));
        run(0.2f);
        x = scene.player.getX();
        run(0.5f);
        assertEquals(x, scene.player.getX(), 1);
    }

    @Test
    public void collectingCoinsRaisesCoinsCollectedAndTheScore() throws Exception {
        runRight();
        for (int i = 0; i < 40 && scene.player.getX() < 680; i++) run(0.05f);
        assertEquals(3, scene.coinsCollected);
        assertEquals(150, score());
    }

    @Test
    public void stompingAnEnemyKillsAndCountsIt() throws Exception {
        Beetle worm = worm();
        putPlayer(worm.getX(), 300);
        run(0.6f);
        assertTrue(worm.isDead());
        assertEquals(1, scene.enemiesKilled);
        assertEquals(100, score());
        assertFalse(scene.player.dead);
    }

    @Test
    public void touchingAnEnemyKillsTheSmallPlayerThenReliveRunsOutIntoGameOverAndItsRestart() {
        putPlayer(worm().getX() - 100, GROUND + 50);
        run(1);
        assertTrue(scene.player.dead);
        run(3);
        assertTrue(scene.getChildScene() instanceof ReliveScene);
        run(6.5f); // the relive offer counts down from 5
        assertTrue(scene.getChildScene() instanceof GameOverScene);
        tap(600 - 120, 352 - 250);
        assertNotSame(scene, SceneManager.getInstance().getCurrentScene());
    }

    @Test
    public void fallingShowsReliveAndThreeHundredCoinsBuyAnotherTry() {
        prefs("play_games").edit().putInt("coinsCollectedGP", 300).commit();
        putPlayer(PIT_X, 200);
        run(3);
        assertTrue(scene.player.dead);
        assertTrue(scene.getChildScene() instanceof ReliveScene);
        tap(600, 300);
        run(1);
        assertFalse(scene.player.dead);
        assertNull(scene.getChildScene());
        assertEquals(1, scene.reliveCount);
        assertEquals(0, prefs("play_games").getInt("coinsCollectedGP", -1));
    }

    @Test
    public void reachingTheFinishShowsLevelCompleteAndSavesStarsAndUnlocksLevel2() {
        putPlayer(2850, GROUND + 50);
        runRight();
        run(5);
        assertTrue(scene.levelFinished);
        assertNotNull(child(LevelCompleteWindow.class));
        SharedPreferences levels = prefs("levels");
        assertTrue(levels.getInt("levels_1_star", 0) >= 1);
        assertFalse(levels.getBoolean("levels_2_lock", true));
        assertTrue(levels.getInt("levels_1_bestscore", 0) > 0);
    }

    @Test
    public void aReplayWithALowerScoreKeepsTheLevelsStars() {
        prefs("levels").edit().putInt("levels_1_star", 3).commit();
        finish(3008);
        assertEquals(3, prefs("levels").getInt("levels_1_star", 0));
    }

    @Test
    public void pauseResumesAndRestarts() {
        tap(80, 650);
        assertTrue(scene.getChildScene() instanceof PauseScene);
        float x = scene.player.getX();
        runRight();
        run(0.5f);
        assertEquals(x, scene.player.getX(), 0.01f); // the level stands still under the pause scene
        tap(600 - 200, 352 - 250);
        assertNull(scene.getChildScene());
        tap(80, 650);
        tap(600, 352 - 250);
        GameScene restarted = (GameScene) SceneManager.getInstance().getCurrentScene();
        assertNotSame(scene, restarted);
        run(3.5f);
        assertTrue(restarted.gameStarted);
        assertEquals(160, restarted.player.getX(), 0.01f);
    }

    @Test
    public void theLevelCompleteWindowGoesOnToLevel2ReplaysAndReturnsToTheLevelSelect() {
        finish(3008);
        open(() -> tap(600 + 200, 352 - 250)); // next
        assertEquals(60, scene.mTMXTiledMap.getTileColumns()); // level 2
        finish(1400);
        open(() -> tap(600 - 200, 352 - 250)); // replay
        assertEquals(60, scene.mTMXTiledMap.getTileColumns());
        finish(1400);
        tap(600, 352 - 250); // level select
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LevelSelectScene);
        assertFalse(prefs("levels").getBoolean("levels_3_lock", true));
    }

    @Test
    public void killingTheLastBossShowsGameCompleteWithoutSubmittingAndLeadsToTheLevelSelect() {
        open(() -> SceneManager.getInstance().loadGameScene(activity.getEngine(), 80));
        Skeleton boss = child(Skeleton.class);
        for (int i = 0; i < 5; i++) { // stomps; each leaves the boss untouchable for a second
            putPlayer(boss.getX(), boss.getY() + 300);
            scene.player.getBody().setLinearVelocity(0, 0);
            run(1.2f);
        }
        assertTrue(boss.isDead());
        assertTrue(scene.levelFinished);
        assertNotNull(child(GameCompleteWindow.class));
        assertNull(child(LevelCompleteWindow.class));
        assertTrue(prefs("play_games").getInt("totalScoreGP", 0) >= 7500); // kept; the Games client isn't signed in
        tap(600, 352 - 250); // level select, at world 4
        assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LevelSelectScene);
        assertEquals(3, ResourcesManager.getInstance().setLevelSelectWorld);
    }
}
