package com.bellelio.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bellelio.manager.ResourcesManager;
import com.bellelio.manager.SceneManager;
import com.bellelio.object.enemies.EnemyBase;
import com.bellelio.penguin.run.GameActivity;
import com.bellelio.scene.GameScene;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The rules of level 1's blocks and shells, played in the running game.
@RunWith(RobolectricTestRunner.class)
public class ObjectRulesTest
{
	private GameScene scene;

	private static void idle(double seconds)
	{
		ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
	}

	@Before
	public void startLevel()
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(3);
		SceneManager.getInstance().loadGameScene(activity.getEngine(), 1);
		idle(4.5);
		scene = ResourcesManager.getInstance().gameScene;
		scene.player.setProtectedInfinite(true);
	}

	// The player stands at x on the ground, then jumps; the head hit comes on the way up.
	private void jumpAt(float x)
	{
		scene.player.getBody().setTransform(x / 32, 110 / 32f, 0);
		idle(0.5);
		scene.player.jump(1);
		idle(1.2);
	}

	// The player falls onto the enemy from just left of it.
	private void dropOn(EnemyBase enemy)
	{
		scene.player.getBody().setTransform((enemy.getX() - 30) / 32, (enemy.getY() + 200) / 32, 0);
		idle(0.3);
	}

	private EnemyBase enemyNear(float x)
	{
		for (int i = 0; i < scene.getChildCount(); i++)
			if (scene.getChildByIndex(i) instanceof EnemyBase && Math.abs(scene.getChildByIndex(i).getX() - x) < 200)
				return (EnemyBase) scene.getChildByIndex(i);
		throw new AssertionError("no enemy near " + x);
	}

	@Test
	public void brickBumpsForSmallPlayerAndBreaksForBigOneAndBonusBlockGivesOneCoin()
	{
		// the worm walking under the blocks is stomped out of the way first
		dropOn(enemyNear(1152));
		idle(1);
		jumpAt(896);
		assertEquals(0, scene.blockDestroyed);
		scene.player.increasePlayerState(1);
		idle(1.5);
		jumpAt(896);
		assertEquals(1, scene.blockDestroyed);

		int coins = scene.coinsCollected;
		jumpAt(832);
		jumpAt(832);
		assertEquals(coins + 1, scene.coinsCollected);
	}

	@Test
	public void stompedSnailBecomesShellThatSlidesIntoTheNextEnemyWhenKicked()
	{
		EnemyBase snail = enemyNear(1728), worm = enemyNear(2432);
		dropOn(snail);
		assertFalse(snail.isDead());
		assertEquals(1, snail.life);
		idle(1.5);
		assertTrue(snail.isSliding);
		idle(3);
		assertTrue(worm.isDead());
		assertFalse(snail.isDead());
		assertEquals(1, scene.enemiesKilled);
	}
}
