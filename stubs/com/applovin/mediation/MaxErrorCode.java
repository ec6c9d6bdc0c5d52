package com.applovin.mediation;

/** Stand-in for the AppLovin MAX error codes (the ad service is not rebuilt). */
public class MaxErrorCode {
    public static final int NO_NETWORK = -1009;
    public static final int FULLSCREEN_AD_NOT_READY = -24;
}
