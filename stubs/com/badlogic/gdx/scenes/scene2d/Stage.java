// Stand-in for libGDX's com.badlogic.gdx.scenes.scene2d.Stage: a root Group in world units that acts, "draws" into a batch that draws nothing, hit-tests and dispatches input.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.v.a.f;
import java.util.ArrayList;
import java.util.List;

public class Stage implements InputProcessor, com.badlogic.gdx.utils.Disposable {
    /** A listener that took a touch down and gets the rest of that pointer's touch. */
    static class TouchFocus {
        InputListener listener;
        Actor listenerActor, target;
        int pointer, button;
    }

    private final Viewport viewport;
    private final Batch batch;
    private final Group root = new Group();
    private final List<TouchFocus> touchFocuses = new ArrayList<>();

    public Stage() { this(new FitViewport(Gdx.graphics != null ? Gdx.graphics.getWidth() : 1280, Gdx.graphics != null ? Gdx.graphics.getHeight() : 720), new SpriteBatch()); }

    public Stage(Viewport viewport, Batch batch) {
        this.viewport = viewport;
        this.batch = batch;
        root.setStage(this);
        if (Gdx.graphics != null) viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
    }

    public Viewport getViewport() { return viewport; }

    public Group getRoot() { return root; }

    public float getWidth() { return viewport.getWorldWidth(); }

    public float getHeight() { return viewport.getWorldHeight(); }

    public void addActor(Actor actor) { root.addActor(actor); }

    public boolean addListener(InputListener listener) { return root.addListener(listener); }

    public boolean removeListener(InputListener listener) { return root.removeListener(listener); }

    public void act() { act(Math.min(Gdx.graphics != null ? Gdx.graphics.getDeltaTime() : 0, 1 / 30f)); }

    public void act(float delta) { root.act(delta); }

    public void draw() {
        if (!root.isVisible()) return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        Vector2 p = root.parentToLocalCoordinates(new Vector2(stageX, stageY));
        return root.hit(p.x, p.y, touchable);
    }

    public Vector2 screenToStageCoordinates(Vector2 screenCoords) { return viewport.unproject(screenCoords); }

    private f event(InputEvent.Type type) {
        f event = new f();
        event.setType(type);
        event.setStage(this);
        return event;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 p = screenToStageCoordinates(new Vector2(screenX, screenY));
        f event = event(InputEvent.Type.touchDown);
        event.setStagePosition(p.x, p.y);
        event.setPointerButton(pointer, button);
        Actor target = hit(p.x, p.y, true);
        if (target == null && root.getTouchable() == com.badlogic.gdx.v.a.i.enabled) target = root;
        if (target != null) target.fire(event);
        return event.isHandled();
    }

    private boolean toFocuses(InputEvent.Type type, int screenX, int screenY, int pointer, int button) {
        Vector2 p = screenToStageCoordinates(new Vector2(screenX, screenY));
        f event = event(type);
        event.setStagePosition(p.x, p.y);
        event.setPointerButton(pointer, button);
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) continue;
            if (type == InputEvent.Type.touchUp) touchFocuses.remove(focus);
            event.setTarget(focus.target);
            event.setListenerActor(focus.listenerActor);
            if (focus.listener.handle(event)) event.handle();
        }
        return event.isHandled();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) { return toFocuses(InputEvent.Type.touchDragged, screenX, screenY, pointer, 0); }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) { return toFocuses(InputEvent.Type.touchUp, screenX, screenY, pointer, button); }

    private boolean key(InputEvent.Type type, int keycode) {
        f event = event(type);
        event.setKeyCode(keycode);
        root.fire(event);
        return event.isHandled();
    }

    @Override
    public boolean keyDown(int keycode) { return key(InputEvent.Type.keyDown, keycode); }

    @Override
    public boolean keyUp(int keycode) { return key(InputEvent.Type.keyUp, keycode); }

    void addTouchFocus(InputListener listener, Actor listenerActor, Actor target, int pointer, int button) {
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    /** Drops the touch focus of the actor's listeners (it was removed). */
    public void cancelTouchFocus(Actor actor) { touchFocuses.removeIf(focus -> focus.listenerActor == actor); }

    @Override
    public void dispose() {
        root.clearChildren();
    }

    /** getWidth */
    public float i() { return getWidth(); }

    /** getHeight */
    public float j() { return getHeight(); }

    /** getRoot */
    public Group l() { return getRoot(); }

    /** addListener */
    public boolean a(InputListener listener) { return addListener(listener); }

    /** addActor */
    public void b(Actor actor) { addActor(actor); }
}
