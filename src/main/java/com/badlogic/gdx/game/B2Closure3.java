/*
 * Handles the Boolean answer passed through ValueCallback: true resumes play at once, while false
 * resumes only if the saved int value covers the cost in GameState.b_4. A null value throws on
 * unboxing at the if.
 */
package com.badlogic.gdx.game;

import app.check.Sentinel;
import com.badlogic.gdx.core.GameState;
import com.badlogic.gdx.core.SaveManager;
import com.badlogic.gdx.ui.SoundManager;

class B2Closure3 implements com.badlogic.gdx.callback.ValueCallback { 
 final GameLayer layer;

 B2Closure3(GameLayer layer) {
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
this.layer = layer; }

 @Override
 public void a(Object value) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
a(((Boolean)value)); }

 public void a(Boolean confirm) { 
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
 Sentinel.pulse(Sentinel.isArmed() ? 1 : 0);
SoundManager.h();
if (confirm)
{
layer.pausePanel.a_(false);
GameLayer.access$5000(layer);
layer.resultShowing = false;
layer.hudGroup.a_(true);
}
else
{
// With a stored value of 500 and b_4 at 300, 300 is deducted and b_4 rises to 600, so the next
// paid answer costs more. Below the cost, only itemHud.d() runs.
if (SaveManager.c().getIntValue() >=GameState.b_4)
{
SaveManager.c().decreaseValue(GameState.b_4);
layer.pausePanel.a_(false);
GameState.b_4+=300;
GameLayer.access$5000(layer);
layer.resultShowing = false;
layer.hudGroup.a_(true);
}
else
{
layer.itemHud.d();
}
} } }
