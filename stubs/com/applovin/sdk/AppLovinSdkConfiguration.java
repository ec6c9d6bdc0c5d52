package com.applovin.sdk;

import java.util.Locale;

/** Stand-in for the AppLovin MAX SDK's configuration (the ad service is not rebuilt). */
public class AppLovinSdkConfiguration {
    /** The device locale's country. */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
