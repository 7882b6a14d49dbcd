// Stand-in for libGDX's com.badlogic.gdx.Gdx: the environment's statics, set by the Android backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static a_2 app;
    public static Files files;
    public static Input input;
    public static Graphics graphics;
    public static GL20 gl;
    public static Audio audio;
    public static n_2 net;
}
