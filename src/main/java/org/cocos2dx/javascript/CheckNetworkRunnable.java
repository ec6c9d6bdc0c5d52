package org.cocos2dx.javascript;

/**
 * Reloads both full-screen ads; a load that fails again for want of network sets isNoNetwork again.
 */
public class CheckNetworkRunnable implements Runnable {
    @Override
    public void run() {
        AppLovin.isNoNetwork = false;
        AppLovin.loadInterAd();
        AppLovin.loadRewardedAd();
    }
}
