// Stand-in for AdMob's RewardedVideoAd: only named as a field's type.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
