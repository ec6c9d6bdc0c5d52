package com.applovin.mediation;

/** Stand-in for the AppLovin MAX revenue listener (the ad service is not rebuilt). */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
