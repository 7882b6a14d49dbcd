package com.badlogic.gdx.shared;

import com.lanrario.g.prrb.data.ContactType;

/** ContactType under another name (an enum has one name): its constants are ContactType's own. */
public interface BodyType {
	ContactType Player = ContactType.Player;
}
