// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.InputListener: turns an InputEvent into the touch/key callbacks in the listener actor's coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;

public class InputListener {
    public boolean handle(InputEvent event) {
        Vector2 p = new Vector2(event.getStageX(), event.getStageY());
        if (event.getListenerActor() != null) event.getListenerActor().stageToLocalCoordinates(p);
        switch (event.getType()) {
            case touchDown:
                return touchDown(event, p.x, p.y, event.getPointer(), event.getButton());
            case touchUp:
                touchUp(event, p.x, p.y, event.getPointer(), event.getButton());
                return true;
            case touchDragged:
                touchDragged(event, p.x, p.y, event.getPointer());
                return true;
            case keyDown:
                return keyDown(event, event.getKeyCode());
            default:
                return keyUp(event, event.getKeyCode());
        }
    }

    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return false; }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public boolean keyDown(InputEvent event, int keycode) { return false; }

    public boolean keyUp(InputEvent event, int keycode) { return false; }
}
