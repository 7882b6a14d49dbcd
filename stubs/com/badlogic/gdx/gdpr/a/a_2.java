// Stand-in for the GDPR consent library's preparation data (shrunk gdpr.a.a_2): the looked-up location.
package com.badlogic.gdx.gdpr.a;

public class a_2 {
    int location;

    /** getLocation */
    public int a() { return location; }
}
