// Stand-in for libGDX's AndroidApplication under its shrunk name (backends.android.a_2): an Activity that sets Gdx's statics and drives the ApplicationListener from the main Looper (nothing is drawn).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.n_2;
import com.badlogic.gdx.o_2;
import java.util.ArrayList;
import java.util.List;

public class a_2 extends Activity implements com.badlogic.gdx.a_2 {
    /** Time between frames, in milliseconds. */
    static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> runnables = new ArrayList<>();
    private final Runnable frame = this::frame;
    private b_2 listener;
    private Graphics graphics;
    private Input input;
    private boolean created, paused, exiting, disposed;

    /** initializeForView */
    public View a(b_2 listener, c_2 config) { return initializeForView(listener, config); }

    public View initializeForView(b_2 listener, c_2 config) {
        this.listener = listener;
        graphics = new Graphics(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        input = new Input();
        Gdx.app = g_2.a = this;
        Gdx.files = g_2.e = new Files(this);
        Gdx.net = g_2.f = new n_2(this);
        Gdx.input = input;
        Gdx.graphics = graphics;
        Gdx.gl = new GL20();
        Gdx.audio = new Audio();
        View view = new View(this);
        view.setFocusable(true);
        view.setOnTouchListener((v, e) -> touch(e));
        schedule(0);
        return view;
    }

    private void schedule(long delay) {
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, delay);
    }

    /** One frame: create (once), the posted runnables, render; then exit or the next frame. */
    private void frame() {
        if (disposed) return;
        if (!created) {
            created = true;
            listener.create();
            listener.resize(graphics.getWidth(), graphics.getHeight());
        }
        List<Runnable> now;
        synchronized (runnables) {
            now = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable r : now) r.run();
        if (!paused) {
            graphics.frameStart(android.os.SystemClock.elapsedRealtimeNanos());
            listener.render();
        }
        if (exiting) finish();
        else if (!paused) schedule(FRAME_MS);
    }

    private boolean touch(MotionEvent e) {
        InputProcessor p = input.getInputProcessor();
        if (p == null) return true;
        int index = e.getActionIndex(), id = e.getPointerId(index);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                p.touchDown((int) e.getX(index), (int) e.getY(index), id, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int n = 0; n < e.getPointerCount(); n++) p.touchDragged((int) e.getX(n), (int) e.getY(n), e.getPointerId(n));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                p.touchUp((int) e.getX(index), (int) e.getY(index), id, 0);
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        InputProcessor p = input == null ? null : input.getInputProcessor();
        boolean handled = false;
        if (p != null && event.getAction() == KeyEvent.ACTION_DOWN) handled = p.keyDown(event.getKeyCode());
        else if (p != null && event.getAction() == KeyEvent.ACTION_UP) handled = p.keyUp(event.getKeyCode());
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && input != null && input.isCatchBackKey()) return true;
        return handled || super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (created && !paused) listener.pause();
        paused = true;
        handler.removeCallbacks(frame);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created && paused) listener.resume();
        paused = false;
        if (listener != null && !disposed) schedule(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(frame);
        if (created && !disposed) listener.dispose();
        disposed = true;
    }

    // Application

    @Override
    public ApplicationType getType() { return ApplicationType.Android; }

    @Override
    public o_2 a(String name) { return new o_2(getSharedPreferences(name, MODE_PRIVATE)); }

    @Override
    public void log(String tag, String message) { Log.i(tag, message); }

    @Override
    public void log(String tag, String message, Throwable exception) { Log.i(tag, message, exception); }

    @Override
    public void b(String tag, String message) { Log.e(tag, message); }

    /** Ends the app after the current frame. */
    @Override
    public void exit() { exiting = true; }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }
}
