package com.badlogic.gdx.model;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface PhysicType {
	ContactType Bonus = ContactType.Bonus, OtherPhysic = ContactType.OtherPhysic, Player = ContactType.Player;
}
