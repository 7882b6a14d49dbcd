/*
 * A service contract made of boolean queries, string-keyed calls and requests that answer through
 * callbacks; d_2 supplies a default implementation of it and routes its static helpers through
 * whichever implementation is installed.
 */
package com.badlogic.gdx.e;

public interface a_2 {
    
    boolean d();

    boolean j();

    void a(String event, String param);

    void a(String tag, com.badlogic.gdx.f.b_2<Boolean> callback);

    void b(String key, com.badlogic.gdx.f.b_2<String> callback);

    void a(String tag);

    boolean b();

    void k();

    boolean f();

    boolean a();

    String[] i();

    void a(String key, int value);

    void a(com.badlogic.gdx.f.b_2<Boolean> ready);

    void e();

    boolean l();

    void g();

    void h();

    void c();

    void a(String tag, com.badlogic.gdx.f.a_2 onClose);

    void b(String tag);
}
