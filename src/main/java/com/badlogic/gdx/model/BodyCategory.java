package com.badlogic.gdx.model;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface BodyCategory {
	ContactType BlockBoxs = ContactType.BlockBoxs, Bonus = ContactType.Bonus, EnemyCover = ContactType.EnemyCover, EnemyMonster = ContactType.EnemyMonster, FinishFlag = ContactType.FinishFlag, HintSign = ContactType.HintSign, OtherPhysic = ContactType.OtherPhysic, Player = ContactType.Player, PlayerBullet = ContactType.PlayerBullet, SnowBall = ContactType.SnowBall, StagePhysic = ContactType.StagePhysic, Trap = ContactType.Trap;
}
