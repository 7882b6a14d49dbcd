package com.badlogic.gdx.game.model;

/** The contact category a collision handler matches: com.lanrario.g.prrb.data.ContactType is the one implementation. */
public interface FixtureFilter {
}
