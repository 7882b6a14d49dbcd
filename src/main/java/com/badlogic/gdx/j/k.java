package com.badlogic.gdx.j;

public interface k {
    void b(e_2 data);
    void c(e_2 data);
}
