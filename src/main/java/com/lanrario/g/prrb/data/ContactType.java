/*
 * Contact categories that listeners compare to tell what they touched.
 */
package com.lanrario.g.prrb.data;

public enum ContactType implements com.badlogic.gdx.game.model.FixtureFilter {
	StagePhysic, OtherPhysic, Player, PlayerBullet, EnemyMonster, EnemyBullet, EnemyCover, Bonus, Trap, BlockBoxs, FinishFlag, HintSign, SnowBall
}
