// Stand-in for libGDX's com.badlogic.gdx.Input: keeps the input processor and the catch-back-key flag.
package com.badlogic.gdx;

public class Input {
    /** Key codes (Android's values). */
    public static class Keys {
        public static final int BACK = 4, MENU = 82, ESCAPE = 111;
    }

    private InputProcessor processor;
    private boolean catchBack;

    public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

    public InputProcessor getInputProcessor() { return processor; }

    public void setCatchBackKey(boolean catchBack) { this.catchBack = catchBack; }

    public boolean isCatchBackKey() { return catchBack; }
}
