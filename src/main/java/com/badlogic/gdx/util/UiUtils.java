package com.badlogic.gdx.util;

/** x.l (actor and screen helpers) under the name GameLayer uses. */
public class UiUtils extends com.badlogic.gdx.x.l {
}
