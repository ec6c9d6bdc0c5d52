package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

/**
 * A failed load is retried after 2, 4, ... up to 64 s, except for want of network, which waits
 * for checkLoadAdAgainWhenNetworkEnable. A closed ad is replaced by a new load.
 */
public class InterAdListener implements MaxAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        AppLovin.retryAttemptInter = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AppLovin.resetInter();
        AppLovin.loadInterAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AppLovin.resetInter();
        if (error.getCode() == MaxErrorCode.NO_NETWORK) {
            AppLovin.isNoNetwork = true;
            return;
        }
        AppLovin.retryAttemptInter++;
        long delayMillis = 1000L << Math.min(6, AppLovin.retryAttemptInter);
        new Handler(Looper.getMainLooper()).postDelayed(AppLovin::loadInterAd, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onAdHidden(ad);
    }
}
