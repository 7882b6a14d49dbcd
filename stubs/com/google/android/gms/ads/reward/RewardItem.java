// Stand-in for Google Mobile Ads' RewardItem (never handed out: no rewarded video fills).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
