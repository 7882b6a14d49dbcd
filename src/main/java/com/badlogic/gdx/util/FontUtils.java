package com.badlogic.gdx.util;

/** x.h (labels in the game's fonts) under the name GameLayer uses. */
public class FontUtils extends com.badlogic.gdx.x.h {
}
