package com.badlogic.gdx.util;

/** x.d_2 (the integrity check, and the settings toggles) under the name GameLayer uses. */
public class GameClock extends com.badlogic.gdx.x.d_2 {
}
