package com.badlogic.gdx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.MotionEvent;

import com.badlogic.gdx.actors.game.PhysicsActor;
import com.badlogic.gdx.b.AndroidLauncher;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;
import com.lanrario.g.prrb.data.ItemType;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Level 1 played through GameLayer behind the integrity checks (the test drives the stage): its TMX loads, "Get Ready"
 * shows, and the player runs, jumps, takes coins, hits a bonus block, reaches the flag or falls out of the map.
 * Keys as GameLayer's listener reads them: D (32) right, K (39) jump.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlayTest {
    private static final int RIGHT = 32, JUMP = 39, SHOOT = 38, DUCK = 47;
    private AndroidLauncher activity;
    private GameLayer layer;

    @Test
    public void levelLoadsShowsGetReadyAndThePlayerRunsAndJumpsFromTheGround() {
        start();
        assertTrue("Get Ready shows", showsText(GameGlobals.stage.getRoot(), "Get Ready"));
        play();
        step(60);
        assertEquals("stands on the ground (top at 64)", 64, layer.player.getY(), 2);

        GameGlobals.stage.keyDown(RIGHT);
        step(30);
        GameGlobals.stage.keyUp(RIGHT);
        assertTrue("ran right", layer.player.getX() > 200);
        GameGlobals.stage.keyDown(JUMP);
        GameGlobals.stage.keyUp(JUMP);
        float top = 0;
        for (int i = 0; i < 90; i++) {
            step(1);
            top = Math.max(top, layer.player.getY());
        }
        assertTrue("jumped: " + top, top > 64 + 64);
        assertEquals("landed again", 64, layer.player.getY(), 2);
    }

    @Test
    public void duckingOnThePipeLeadsIntoTheHiddenBonusAndOutAtItsExit() {
        play();
        put(layer.player, 320, 100); // the pipe's entry
        step(60);
        GameGlobals.stage.keyDown(DUCK);
        GameGlobals.stage.keyUp(DUCK);
        for (int i = 0; i < 180 && !layer.inHiddenBonus; i++) step(1);
        assertTrue(layer.inHiddenBonus);
        assertEquals("dropped in at the bonus area's fall point", 2600, layer.player.getX() + layer.player.getWidth() / 2, 40);

        put(layer.player, 2720, 100); // its exit
        step(60);
        GameGlobals.stage.keyDown(DUCK);
        GameGlobals.stage.keyUp(DUCK);
        for (int i = 0; i < 180 && layer.inHiddenBonus; i++) step(1);
        assertFalse(layer.inHiddenBonus);
        assertEquals("out at the spawn point", 1600, layer.player.getX() + layer.player.getWidth() / 2, 40);
    }

    @Test
    public void hudItemsSpendOneEachAndTakeEffectAndNoneLeftDoesNothing() {
        play();
        ItemType[] items = {ItemType.PowerPotion, ItemType.Bomb, ItemType.Shield, ItemType.UnHidden};
        for (ItemType item : items) SaveManager.a(item).setValue(1);
        layer.potionCount = 0;
        GameLayer.access$5700(layer); // the HUD's power potion: big
        step(60);
        assertEquals(1, layer.player.l());
        GameLayer.access$5600(layer); // bomb: fire
        step(60);
        assertEquals(2, layer.player.l());
        GameLayer.access$5800(layer); // shield
        assertTrue(layer.player.p());
        GameLayer.access$5900(layer); // unhide
        assertTrue(layer.hiddenBlocksRevealed);
        for (ItemType item : items) assertEquals(0, SaveManager.a(item).getIntValue());

        layer.hiddenBlocksRevealed = false;
        GameLayer.access$5900(layer); // none left
        assertFalse(layer.hiddenBlocksRevealed);
    }

    @Test
    public void aCrumblingBlockBreaksUnderThePlayer() {
        play();
        com.badlogic.gdx.actors.game.CrumblingBlock block = layer.standDestroyBlocks.values().iterator().next();
        put(layer.player, block.getX() + block.getWidth() / 2, block.getY() + block.getHeight() + 40);
        for (int i = 0; i < 120 && block.getParent() != null; i++) step(1);
        assertTrue("broke", block.getParent() == null);
    }

    @Test
    public void thePlayerLandsOnTheMovingPlatformAndRidesIt() {
        play();
        put(layer.player, 1344, 300); // above the pit's platform (top at 224)
        step(30);
        assertEquals(224, layer.player.getY(), 4);
        float x = layer.player.getX();
        step(60);
        assertEquals("still on it", 224, layer.player.getY(), 4);
        assertTrue("carried along", Math.abs(layer.player.getX() - x) > 16);
    }

    @Test
    public void onlyAFirePlayerShoots() {
        play();
        int before = layer.foregroundGroup.ao().size;
        GameGlobals.stage.keyDown(SHOOT);
        GameGlobals.stage.keyUp(SHOOT);
        assertEquals("small: no bullet", before, layer.foregroundGroup.ao().size);
        layer.player.a(2); // the fire size, as the mushroom of a big player gives
        GameGlobals.stage.keyDown(SHOOT);
        GameGlobals.stage.keyUp(SHOOT);
        assertTrue(layer.foregroundGroup.ao().get(before) instanceof com.badlogic.gdx.actors.game.FlameBullet);
    }

    @Test
    public void coinsAndABonusBlockHitFromBelowPayOut() {
        play();
        int score = GameState.n, coins = GameState.p.a();
        GameGlobals.stage.keyDown(RIGHT); // through the three coins at 480..608
        for (int i = 0; i < 120 && layer.player.getX() < 640; i++) step(1);
        GameGlobals.stage.keyUp(RIGHT);
        assertTrue(layer.player.getX() >= 640);
        assertEquals(coins + 3, GameState.p.a());
        assertTrue(GameState.n > score);

        score = GameState.n;
        coins = GameState.p.a();
        put(layer.player, 832, 100); // under the bonus block holding a coin
        step(30);
        GameGlobals.stage.keyDown(JUMP);
        GameGlobals.stage.keyUp(JUMP);
        step(90);
        assertEquals(coins + 1, GameState.p.a());
        assertTrue(GameState.n > score);
    }

    @Test
    public void theFlagCompletesTheLevelAndRecordsItsStarsAndBestScore() {
        play();
        put(layer.player, 2900, 100);
        GameGlobals.stage.keyDown(RIGHT);
        for (int i = 0; i < 900 && !layer.finished; i++) step(1);
        assertTrue(layer.finished);
        assertTrue(SaveManager.a().getLevelStar(1) > 0);
        assertEquals(GameState.n, SaveManager.a().getLevelBestScore(1));
        assertTrue("the result window shows", layer.resultPanel.isVisible());
    }

    @Test
    public void fallingOutOfTheMapOffersTheReviveAndGivingUpFailsTheLevel() {
        play();
        put(layer.player, 1344, 100); // over the pit at 1280..1408
        for (int i = 0; i < 300 && !layer.pausePanel.isVisible(); i++) step(1);
        assertTrue(layer.player.a());
        assertTrue("the revive window shows", layer.pausePanel.isVisible());
        layer.pausePanel.a.a(layer.pausePanel); // its close button: give up
        assertTrue(layer.resultPanel.isVisible());
        assertFalse("the revive window has gone", layer.pausePanel.isVisible());
    }

    @Test
    public void reviveIsRefusedShortOfItsPriceAndCostsItsCoinsOtherwiseAndPlaysOnFromTheCheckpoint() {
        play();
        put(layer.player, 700, 100); // lands: the checkpoint
        step(60);
        put(layer.player, 1344, 100);
        for (int i = 0; i < 300 && !layer.pausePanel.isVisible(); i++) step(1);
        int price = GameState.b_4;
        com.badlogic.gdx.v.a.e_2 coinButton = (com.badlogic.gdx.v.a.e_2) layer.pausePanel.getChildren().get(7);
        com.badlogic.gdx.v.a.e_2 videoButton = (com.badlogic.gdx.v.a.e_2) layer.pausePanel.getChildren().get(8);
        tap(videoButton.getChildren().get(0));
        assertTrue("no video fills: the window stays", layer.pausePanel.isVisible());
        SaveManager.c().setValue(price - 1);
        tap(coinButton.getChildren().get(0));
        assertTrue("refused: the shop opens", layer.itemHud.isVisible());
        assertEquals(price - 1, SaveManager.c().getIntValue());
        tap(layer.itemHud.getChildren().get(6)); // its close button
        assertTrue("the window stays", layer.pausePanel.isVisible());

        SaveManager.c().setValue(price + 100);
        tap(coinButton.getChildren().get(0));
        assertFalse(layer.pausePanel.isVisible());
        assertEquals(100, SaveManager.c().getIntValue());
        assertEquals("the next revive costs more", price + 300, GameState.b_4);
        step(30);
        assertFalse("alive again", layer.player.a());
        assertEquals("at the checkpoint", 700, layer.player.getX() + layer.player.getWidth() / 2, 40);
    }

    /** Level 1 as the level map starts it (the tutorial seen), up to the player's creation. */
    private void start() {
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SaveManager.a().putRecord("isNewHand", "false");
        PopupManager.showModal(new LevelMapScreen()); // the map loads the achievements a won level counts
        step(10);
        GameStats.selectedStage = 1;
        layer = new GameLayer();
        PopupManager.showModal(layer);
        while (layer.player == null || !layer.resultShowing) GameGlobals.stage.act(1 / 60f);
    }

    /** ... and on until "Get Ready" has gone and the player can move. */
    private void play() {
        if (layer == null) start();
        for (int i = 0; i < 600 && layer.resultShowing; i++) step(1);
    }

    @After
    public void dispose() {
        layer.remove();
        com.badlogic.gdx.core.MainGame.a.dispose();
    }

    private static boolean showsText(com.badlogic.gdx.v.a.e_2 group, String text) {
        for (Object actor : (com.badlogic.gdx.utils.ak<?>) group.getChildren()) { // plain Actors too
            if (actor instanceof com.badlogic.gdx.v.a.b.i && ((com.badlogic.gdx.v.a.b.i) actor).getText().toString().contains(text)
                    || actor instanceof com.badlogic.gdx.v.a.e_2 && showsText((com.badlogic.gdx.v.a.e_2) actor, text)) {
                return true;
            }
        }
        return false;
    }

    /** Puts the actor's body centre at the stage point (pixels), falling. */
    private static void put(PhysicsActor actor, float x, float y) {
        actor.getBody().setTransform(com.badlogic.gdx.x.f.a(x), com.badlogic.gdx.x.f.a(y), 0);
        actor.getBody().setLinearVelocity(0, -2);
    }

    /** A touch on the actor's centre through the activity (stage y up on the 1280x720 screen), then the stage acts. */
    private void tap(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        float x = actor.getWidth() / 2, y = actor.getHeight() / 2;
        for (com.badlogic.gdx.scenes.scene2d.Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 720 - y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 720 - y, 0));
        step(30);
    }

    private static void step(int frames) {
        for (int i = 0; i < frames; i++) GameGlobals.stage.act(1 / 60f);
    }
}
