package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for the AppLovin MAX banner view (the ad service is not rebuilt). A load fails with
 * NO_NETWORK when no network is connected, else the banner loads and pays its revenue. It neither
 * refreshes by itself nor holds anything to release. Callbacks come on the main thread.
 */
public class MaxAdView extends FrameLayout {
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new MaxAd(MaxAdFormat.BANNER, adUnitId, MaxInterstitialAd.REVENUE);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        MaxError error = MaxInterstitialAd.networkError(getContext());
        MaxInterstitialAd.post(() -> {
            if (error != null) {
                listener.onAdLoadFailed(ad.getAdUnitId(), error);
                return;
            }
            listener.onAdLoaded(ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
    }
}
