// Stand-in for the Vungle SDK (only its consent values are named).
package com.vungle.warren;

public class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }
}
