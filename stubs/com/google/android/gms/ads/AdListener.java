// Stand-in for Google Mobile Ads' AdListener: the callbacks an ad reports to (the stand-in ads report only failures).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
