/*
 * Passes each paid rewarded impression to AppLovin.logEventAdRevenue, as the banner and
 * interstitial listeners do.
 */
package org.cocos2dx.javascript;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class RewardedRevenueListener implements MaxAdRevenueListener {
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AppLovin.logEventAdRevenue(ad);
    }
}
