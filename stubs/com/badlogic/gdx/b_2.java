// Stand-in for libGDX's ApplicationListener under its shrunk name (b_2), the type the backend drives.
package com.badlogic.gdx;

public interface b_2 {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
