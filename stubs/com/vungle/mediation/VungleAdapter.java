// Stand-in for Vungle's AdMob rewarded-video mediation adapter class (only named as the key of network extras).
package com.vungle.mediation;

public class VungleAdapter {
}
