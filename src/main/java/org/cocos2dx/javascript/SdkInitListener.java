package org.cocos2dx.javascript;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Once the MAX SDK is up, the full-screen ads are loaded and the banner is shown.
 */
public class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLovin.loadInterAd();
        AppLovin.loadRewardedAd();
        AppLovin.loadAndShowAdsBanner();
    }
}
