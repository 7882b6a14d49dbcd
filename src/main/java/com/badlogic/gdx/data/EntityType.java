package com.badlogic.gdx.data;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface EntityType {
	ContactType Player = ContactType.Player, PlayerBullet = ContactType.PlayerBullet;
}
