// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.InputEvent: a touch or key event bubbling up the actor tree.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
    public enum Type { touchDown, touchUp, touchDragged, keyDown, keyUp }

    private Type type;
    private Stage stage;
    private Actor target, listenerActor;
    private float stageX, stageY;
    private int pointer, button, keyCode;
    private boolean bubbles = true, handled, stopped, cancelled;

    public Type getType() { return type; }

    public void setType(Type type) { this.type = type; }

    public Stage getStage() { return stage; }

    public void setStage(Stage stage) { this.stage = stage; }

    public Actor getTarget() { return target; }

    public void setTarget(Actor target) { this.target = target; }

    public Actor getListenerActor() { return listenerActor; }

    public void setListenerActor(Actor listenerActor) { this.listenerActor = listenerActor; }

    public float getStageX() { return stageX; }

    public float getStageY() { return stageY; }

    public void setStagePosition(float x, float y) {
        stageX = x;
        stageY = y;
    }

    public int getPointer() { return pointer; }

    public int getButton() { return button; }

    public void setPointerButton(int pointer, int button) {
        this.pointer = pointer;
        this.button = button;
    }

    public int getKeyCode() { return keyCode; }

    public void setKeyCode(int keyCode) { this.keyCode = keyCode; }

    public boolean getBubbles() { return bubbles; }

    public void setBubbles(boolean bubbles) { this.bubbles = bubbles; }

    public void handle() { handled = true; }

    public boolean isHandled() { return handled; }

    public void stop() { stopped = true; }

    public boolean isStopped() { return stopped; }

    public void cancel() {
        cancelled = true;
        stopped = true;
        handled = true;
    }

    public boolean isCancelled() { return cancelled; }
}
