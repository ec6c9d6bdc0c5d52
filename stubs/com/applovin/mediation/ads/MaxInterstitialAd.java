package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxErrorCode;

/**
 * Stand-in for the AppLovin MAX interstitial (the ad service is not rebuilt). A load fails with
 * NO_NETWORK when no network is connected, else the ad is ready. Showing a ready ad displays it,
 * pays its revenue and closes it at once, as nobody watches here. Callbacks come on the main
 * thread.
 */
public class MaxInterstitialAd {
    /** The revenue in USD that each impression reports. */
    static final double REVENUE = 0.002;

    private final MaxAd ad;
    private final Context context;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this(new MaxAd(MaxAdFormat.INTERSTITIAL, adUnitId, REVENUE), activity);
    }

    MaxInterstitialAd(MaxAd ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        MaxError error = networkError(context);
        post(() -> {
            if (error != null) {
                listener.onAdLoadFailed(ad.getAdUnitId(), error);
                return;
            }
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        boolean shown = ready;
        ready = false;
        post(() -> {
            if (!shown) {
                listener.onAdDisplayFailed(ad, new MaxError(MaxErrorCode.FULLSCREEN_AD_NOT_READY));
                return;
            }
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
            onShown(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Called between an ad's revenue and its closing. */
    void onShown(MaxAd ad) {
    }

    /** The NO_NETWORK error when the device has no connected network, else null. */
    static MaxError networkError(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? null : new MaxError(MaxErrorCode.NO_NETWORK);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
