package com.applovin.mediation;

/** Stand-in for the AppLovin MAX rewarded ad listener (the ad service is not rebuilt). */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
