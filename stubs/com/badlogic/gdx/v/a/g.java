// Stand-in for libGDX's InputListener under its shrunk name (v.a.g); its shrunk callbacks hold the code, the real ones call them.
package com.badlogic.gdx.v.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class g extends com.badlogic.gdx.scenes.scene2d.InputListener {
    /** touchDown */
    public boolean a(f event, float x, float y, int pointer, int button) { return false; }

    /** touchUp */
    public void b(f event, float x, float y, int pointer, int button) {
    }

    /** touchDragged */
    public void a(f event, float x, float y, int pointer) {
    }

    /** enter */
    public void a(f event, float x, float y, int pointer, b_2 fromActor) {
    }

    /** exit */
    public void b(f event, float x, float y, int pointer, b_2 toActor) {
    }

    /** keyDown */
    public boolean a(f event, int keycode) { return false; }

    /** keyUp */
    public boolean b(f event, int keycode) { return false; }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { return a((f) event, x, y, pointer, button); }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) { b((f) event, x, y, pointer, button); }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) { a((f) event, x, y, pointer); }

    @Override
    public boolean keyDown(InputEvent event, int keycode) { return a((f) event, keycode); }

    @Override
    public boolean keyUp(InputEvent event, int keycode) { return b((f) event, keycode); }
}
