package com.badlogic.gdx.game.model;

public interface ContactListener {
    void beginContact(BodyData data);
    void endContact(BodyData data);
    default void clearContacts() {
    }
}
