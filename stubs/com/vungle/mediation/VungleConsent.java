// Stand-in for Vungle's mediation consent setting: keeps the last consent it was given.
package com.vungle.mediation;

import com.vungle.warren.Vungle;

public class VungleConsent {
    static Vungle.Consent consent;

    public static void updateConsentStatus(Vungle.Consent status, String version) { consent = status; }
}
