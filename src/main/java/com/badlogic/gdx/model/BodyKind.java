package com.badlogic.gdx.model;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface BodyKind {
	ContactType Bonus = ContactType.Bonus, EnemyMonster = ContactType.EnemyMonster, FinishFlag = ContactType.FinishFlag, OtherPhysic = ContactType.OtherPhysic, Player = ContactType.Player, StagePhysic = ContactType.StagePhysic;
}
