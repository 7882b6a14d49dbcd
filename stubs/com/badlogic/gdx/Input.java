// Stand-in for libGDX's com.badlogic.gdx.Input: keeps the input processor and the catch-back-key flag.
package com.badlogic.gdx;

public class Input {
    private InputProcessor processor;
    private boolean catchBack;

    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

    public InputProcessor getInputProcessor() { return processor; }

    public void setCatchBackKey(boolean catchBack) { this.catchBack = catchBack; }

    public boolean isCatchBackKey() { return catchBack; }
}
