package com.badlogic.gdx.platform;

/** e.d_2 (the platform's services: event log, sign-in, achievements, leaderboards) under the name GameLayer uses. */
public class PlatformBridge extends com.badlogic.gdx.e.d_2 {
}
