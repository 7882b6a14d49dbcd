// Stand-in for Vungle's AdMob interstitial mediation adapter class (only named as the key of network extras).
package com.vungle.mediation;

public class VungleInterstitialAdapter {
}
