// Stand-in for AdMob's mediation adapter class (only named as the key of network extras).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
