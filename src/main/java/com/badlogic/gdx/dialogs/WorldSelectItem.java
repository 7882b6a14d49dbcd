package com.badlogic.gdx.dialogs;

/** The coin counter (c.b.d_2) under the name the program's dialogs use. */
public class WorldSelectItem extends com.badlogic.gdx.c.b.d_2 {
}
