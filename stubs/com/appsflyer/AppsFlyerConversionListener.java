package com.appsflyer;

/** Stand-in for the AppsFlyer conversion listener (the service is not rebuilt); none is called. */
public interface AppsFlyerConversionListener {
}
