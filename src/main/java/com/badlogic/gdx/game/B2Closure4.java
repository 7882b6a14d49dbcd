/*
 * ActorCallback that sets resultShowing, then calls a_(false) on hudGroup, SoundManager.g(),
 * a_(true) on pausePanel and player.a(0). It zeroes GameState.q and copies that zero into the
 * saved playerStatus, so both read 0.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.ui.SoundManager;

class B2Closure4 implements com.badlogic.gdx.callback.ActorCallback { 
 final GameLayer layer;

 B2Closure4(GameLayer layer) {
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a() { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
layer.resultShowing = true;
layer.hudGroup.a_(false);
SoundManager.g();
layer.pausePanel.a_(true);
layer.player.a(0);
GameState.q = 0;
SaveManager.a().playerStatus = GameState.q;
}}
