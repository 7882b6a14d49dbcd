package com.badlogic.gdx.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.actors.game.Enemy;
import com.badlogic.gdx.actors.game.PhysicsActor;
import com.badlogic.gdx.b.AndroidLauncher;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.enemy.Cannon;
import com.badlogic.gdx.enemy.ShieldEnemy;
import com.badlogic.gdx.enemy.Walker;
import com.badlogic.gdx.game.model.Marker;
import com.badlogic.gdx.ui.GameGlobals;
import com.badlogic.gdx.ui.GameStats;
import com.badlogic.gdx.ui.PopupManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Enemies as GameLayer spawns them from the level's markers, behind the integrity checks (the test drives the stage):
 * level 3 holds a worm beside a pit and the snowman cannon, level 10 the first castle's boss.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class EnemiesTest {
    private GameLayer layer;

    @Test
    public void walkerTurnsAtThePitAndAStompKillsItForItsPoints() {
        play(3);
        Walker worm = (Walker) enemy("worm");
        assertTrue(worm.getMover().isMovingLeft());
        for (int i = 0; i < 300 && worm.getMover().isMovingLeft(); i++) step(1);
        assertFalse("turned at the pit's edge", worm.getMover().isMovingLeft());
        float centre = worm.getX() + worm.getWidth() / 2;
        assertTrue("at the edge (768), on the ground", centre > 768 && centre < 800 && worm.getY() > 60);

        int score = GameState.n;
        put(layer.player, worm.getX() + worm.getWidth() / 2, worm.getY() + worm.getHeight() + 60);
        for (int i = 0; i < 60 && !worm.isDead(); i++) step(1);
        assertTrue(worm.isDead());
        assertEquals(score + 100, GameState.n);
        assertFalse(layer.player.a());
    }

    @Test
    public void cannonBallHurtsThePlayer() {
        play(3);
        layer.player.a(1); // big: a hurt makes it small
        put(layer.player, 2100, 100);
        step(30);
        assertTrue(enemy("snowman") instanceof Cannon);
        for (int i = 0; i < 180 && layer.player.l() == 1; i++) step(1);
        assertEquals(0, layer.player.l());
    }

    @Test
    public void bossTakesItsSevenStompsAndItsDeathWinsTheLevel() {
        play(10);
        ShieldEnemy boss = (ShieldEnemy) enemy("skeleton");
        int hits = 0;
        for (int t = 0; t < 3000 && !boss.isDead(); t++) {
            if (!boss.isStunned() && !boss.hasActions() && layer.player.getBody() != null) {
                put(layer.player, boss.getX() + boss.getWidth() / 2, boss.getY() + boss.getHeight() + 60);
                for (int i = 0; i < 60 && !boss.isStunned() && !boss.isDead(); i++) step(1);
                hits++;
                float away = boss.getX() > 640 ? boss.getX() - 500 : boss.getX() + 500;
                put(layer.player, away, 100);
            }
            step(1);
        }
        assertTrue(boss.isDead());
        assertEquals(7, hits);
        assertFalse(layer.finished);
        step(120);
        assertTrue("the boss's death completes the level", layer.finished);
        assertTrue(SaveManager.a().getLevelStar(10) > 0);
    }

    /** Level n as the level map starts it (the tutorial seen), up to the moment the player can move. */
    private void play(int level) {
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SaveManager.a().putRecord("isNewHand", "false");
        PopupManager.showModal(new LevelMapScreen()); // the map loads the achievements a won level counts
        step(10);
        GameStats.selectedStage = level;
        layer = new GameLayer();
        PopupManager.showModal(layer);
        while (layer.player == null) GameGlobals.stage.act(1 / 60f);
        put(layer.player, 300, 100);
        for (int i = 0; i < 600 && (layer.resultShowing || layer.spawnedActors.isEmpty()); i++) step(1);
    }

    /** What the backend does when the activity goes. */
    @After
    public void dispose() {
        layer.remove();
        com.badlogic.gdx.core.MainGame.a.dispose();
    }

    private Enemy enemy(String name) {
        for (java.util.Map.Entry<Marker, Enemy> e : layer.spawnedActors.entrySet()) {
            if (e.getKey().a.equals(name)) return e.getValue();
        }
        throw new AssertionError(name + " not spawned");
    }

    /** Puts the actor's body centre at the stage point (pixels), falling. */
    private static void put(PhysicsActor actor, float x, float y) {
        actor.getBody().setTransform(com.badlogic.gdx.x.f.a(x), com.badlogic.gdx.x.f.a(y), 0);
        actor.getBody().setLinearVelocity(0, -2);
    }

    private static void step(int frames) {
        for (int i = 0; i < frames; i++) GameGlobals.stage.act(1 / 60f);
    }
}
