// Stand-in for the GDPR consent library's consent state (real name; the shrunk c_2 is the same type).
package com.badlogic.gdx.gdpr;

public class ConsentState {
    public enum Status {
        UNKNOWN, NO_CONSENT, NON_PERSONAL_CONSENT_ONLY, PERSONAL_CONSENT;

        public boolean isGranted() { return this == PERSONAL_CONSENT; }
    }

    Status status = Status.UNKNOWN;

    public Status getStatus() { return status; }
}
