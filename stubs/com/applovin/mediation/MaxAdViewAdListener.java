package com.applovin.mediation;

/** Stand-in for the AppLovin MAX banner listener (the ad service is not rebuilt). */
public interface MaxAdViewAdListener extends MaxAdListener {
}
