package com.badlogic.gdx.util;

/** x.j (text formatting and parsing) under the name GameLayer uses. */
public class TextUtils extends com.badlogic.gdx.x.j {
}
