package com.badlogic.gdx.model;

/** The other version's sound ids ({@link com.badlogic.gdx.j.c_2}) under the name Turtle, Snowball and SeaBomb use. */
public class Event extends com.badlogic.gdx.j.c_2 {
}
