// Stand-in for the GDPR consent library's manager (real name; the shrunk a_2 is the same type): no consent dialog is shown and no location is looked up, so the consent stays unknown (not granted).
package com.badlogic.gdx.gdpr;

public class ConsentManager {
    static final a_2 instance = new a_2();
    ConsentState state = new c_2();

    public static ConsentManager getInstance() { return instance; }

    public ConsentState getConsentState() { return state; }
}
