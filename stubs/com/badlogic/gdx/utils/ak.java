// Stand-in for libGDX's SnapshotArray under its shrunk name (utils.ak), the type of a Group's children.
package com.badlogic.gdx.utils;

public class ak<T> extends Array<T> {
}
