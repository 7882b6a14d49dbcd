package com.badlogic.gdx.p;

/** A listener handed on to the game's globals (e.d_2.a(listener)). */
public interface b_2 {
}
