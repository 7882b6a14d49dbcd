package com.badlogic.gdx.util;

/** x.e_2 (tinting a group's children) under the name GameLayer uses. */
public class ColorUtils extends com.badlogic.gdx.x.e_2 {
}
