// Stand-in for Google Play services' GoogleApiClient: there is no sign-in service, so it never connects.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public boolean isConnected() {
        return false;
    }

    public void connect() {}
}
