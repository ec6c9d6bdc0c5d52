/*
 * Keeps the rewarded ad cycling. A load resets the retry count, and closing or a failed display
 * resets and reloads. A failed load either backs off or flags no network, and a granted reward
 * reaches the game script as "rewarded".
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * Loads and retries as InterAdListener does; the reward is handed to the game.
 */
public class RewardedAdListener implements MaxRewardedAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        AppLovin.retryAttemptRewarded = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AppLovin.resetRewarded();
        AppLovin.loadRewardedAd();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AppLovin.resetRewarded();
        // No retry is scheduled here; CheckNetworkRunnable clears the flag and reloads both ads.
        if (error.getCode() == MaxErrorCode.NO_NETWORK) {
            AppLovin.isNoNetwork = true;
            return;
        }
        AppLovin.retryAttemptRewarded++;
        // The delay doubles with each attempt and caps at 2^6 s: attempt 1 gives 2000 ms, attempt
        // 3 gives 8000, and attempt 6 and later give 64000.
        long delayMillis = 1000L << Math.min(6, AppLovin.retryAttemptRewarded);
        new Handler(Looper.getMainLooper()).postDelayed(AppLovin::loadRewardedAd, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onAdHidden(ad);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        AppLovin.handleCallNativeToGame("rewarded");
    }
}
