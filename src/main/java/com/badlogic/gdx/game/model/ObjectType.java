package com.badlogic.gdx.game.model;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface ObjectType {
	ContactType OtherPhysic = ContactType.OtherPhysic, PlayerBullet = ContactType.PlayerBullet;
}
