package com.applovin.mediation;

/** Stand-in for an AppLovin MAX reward (the ad service is not rebuilt). */
public class MaxReward {
}
