// Stand-in for the GDPR consent library's setup (builder with shrunk members): keeps what the app sets.
package com.badlogic.gdx.gdpr;

public class GDPRSetup {
    final d_2[] networks;
    String policyUrl;
    String[] publisherIds;
    boolean allowNoConsent, explicitAge, checkRequestLocation, useBottomSheet;
    int connectTimeout, readTimeout;

    public GDPRSetup(d_2... networks) { this.networks = networks; }

    /** withPrivacyPolicy */
    public GDPRSetup a(String policyUrl) { this.policyUrl = policyUrl; return this; }

    /** withAllowNoConsent */
    public GDPRSetup a(boolean allow) { allowNoConsent = allow; return this; }

    /** withCustomPublisherIds */
    public GDPRSetup a(String[] ids) { publisherIds = ids; return this; }

    /** withExplicitAgeConfirmation */
    public GDPRSetup b(boolean explicit) { explicitAge = explicit; return this; }

    /** withCheckRequestLocation (and its fallback) */
    public GDPRSetup a(boolean check, boolean fallback) { checkRequestLocation = check; useBottomSheet = fallback; return this; }

    /** withCheckRequestLocationTimeouts */
    public GDPRSetup a(int connect, int read) { connectTimeout = connect; readTimeout = read; return this; }
}
