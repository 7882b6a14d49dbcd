// Stand-in for the GDPR consent library's consent state under its shrunk name (one type with ConsentState).
package com.badlogic.gdx.gdpr;

public class c_2 extends ConsentState {
}
