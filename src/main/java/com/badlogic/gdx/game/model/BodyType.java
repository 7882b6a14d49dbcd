package com.badlogic.gdx.game.model;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface BodyType {
	ContactType OtherPhysic = ContactType.OtherPhysic, Player = ContactType.Player, PlayerBullet = ContactType.PlayerBullet, StagePhysic = ContactType.StagePhysic;
}
