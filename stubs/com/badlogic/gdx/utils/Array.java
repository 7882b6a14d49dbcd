// Stand-in for libGDX's com.badlogic.gdx.utils.Array; one type with its shrunk name utils.a_2, which holds the code.
package com.badlogic.gdx.utils;

public class Array<T> extends a_2<T> {
}
