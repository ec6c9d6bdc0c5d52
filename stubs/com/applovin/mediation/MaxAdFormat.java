package com.applovin.mediation;

/** Stand-in for the AppLovin MAX ad formats (the ad service is not rebuilt). */
public enum MaxAdFormat {
    BANNER, INTERSTITIAL, REWARDED;

    public String getDisplayName() {
        return name();
    }
}
