// Stand-in for AndEngine's org.andengine.engine.handler.timer.TimerHandler: calls back once its owner's update time reaches the delay, again each delay when auto-reset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private float timerSeconds, secondsPassed;
    private boolean autoReset, timerCallbackTriggered;
    private final ITimerCallback callback;

    public TimerHandler(float pTimerSeconds, ITimerCallback pCallback) { this(pTimerSeconds, false, pCallback); }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
        timerSeconds = pTimerSeconds;
        autoReset = pAutoReset;
        callback = pCallback;
    }

    public float getTimerSeconds() { return timerSeconds; }
    public void setTimerSeconds(float pTimerSeconds) { timerSeconds = pTimerSeconds; }
    public void setAutoReset(boolean pAutoReset) { autoReset = pAutoReset; }
    public boolean isTimerCallbackTriggered() { return timerCallbackTriggered; }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (autoReset) {
            secondsPassed += pSecondsElapsed;
            while (secondsPassed >= timerSeconds) {
                secondsPassed -= timerSeconds;
                callback.onTimePassed(this);
                if (timerSeconds <= 0 || !autoReset) break;
            }
        } else if (!timerCallbackTriggered) {
            secondsPassed += pSecondsElapsed;
            if (secondsPassed >= timerSeconds) {
                timerCallbackTriggered = true;
                callback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        timerCallbackTriggered = false;
        secondsPassed = 0;
    }
}
