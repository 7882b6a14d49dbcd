package com.badlogic.gdx.util;

/** x.i (random numbers) under the name GameLayer uses. */
public class RandomUtils extends com.badlogic.gdx.x.i {
}
