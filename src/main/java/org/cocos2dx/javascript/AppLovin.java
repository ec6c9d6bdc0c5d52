/*
 * Runs AppLovin MAX interstitial, rewarded and banner ads for one Cocos2dx activity and turns each
 * paid impression into Firebase analytics events. initAppLovin must run first, because it stores
 * the activity that every other method uses and it starts both the MAX and Bigo SDKs. Static
 * loading and showing flags stop duplicate loads and overlapping interstitials, and only
 * resetInter and resetRewarded clear them. Revenue is also summed across calls in shared
 * preferences, so a daily revenue event fires only once the running sum reaches 0.01.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class AppLovin{

    private static final String TAG = "AppLovinMax";
    /**
     * checkLoadAdAgainWhenNetworkEnable does nothing unless this flag is true.
     */
    public static boolean isNoNetwork = false;

    private static String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String REWARDED_AD_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
    static int retryAttemptInter = 0;
    static int retryAttemptRewarded = 0;

    /**
     * Each loading flag is set when a load starts and cleared only by its reset method, so later
     * load requests are ignored until then.
     */
    private static boolean isLoadingInterAd = false;
    private static boolean isLoadingRewardedAd = false;
    /**
     * Each showing flag is set just before showAd and cleared by its reset method, and either one
     * makes showInterAd return at once.
     */
    public static boolean isShowingInterAd = false;
    public static boolean isShowingRewardedAd = false;

    private static MaxInterstitialAd interstitialAd;
    private static MaxRewardedAd rewardedAd;
    static Cocos2dxActivity activity;
    static MaxAdView adView;
    /**
     * Call this before any other method here, because ad objects, SDK lookups and the banner's
     * window service all read the stored activity.
     */
    public static void initAppLovin(Cocos2dxActivity act){
        activity = act;
        initSdk();
    }

    private static void initSdk() {
        AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( activity, new SdkInitListener() );

        // init Bigo
        AdConfig adConfig = new AdConfig.Builder().build();
        BigoInitListener listener = new BigoInitListener();
        BigoAdSdk.initialize(activity.getApplicationContext(), adConfig, listener);
    }

    /**
     * False until loadInterAd has run and its ad is ready.
     */
    public static boolean isInterAdAvailable(){
        return interstitialAd != null && interstitialAd.isReady();
    }

    public static boolean isRewardAdAvailable(){
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * Creates a new banner view on each call and starts its load; this method does not attach the
     * view to any window.
     */
    static void loadAndShowAdsBanner(){
        adView = new MaxAdView(BANNER_AD_ID, activity );
        adView.setListener(new BannerAdListener());
        // Load the ad
        adView.loadAd();
        // Set background or background color for banners to be fully functional
        adView.setBackgroundColor(Color.WHITE);
        adView.setRevenueListener(new BannerRevenueListener());
    }

    /**
     * Returns at once when no banner was ever created. Otherwise it detaches the view from the
     * window manager only if it has a parent, then stops refresh, hides it and destroys it.
     */
    public static void hideAdsBanner(){
        if (adView == null) return;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (adView.getParent() != null) windowManager.removeView(adView);
        adView.stopAutoRefresh();
        adView.setVisibility( View.GONE );
        adView.destroy();
    }

    /**
     * Each load that is not already in progress replaces interstitialAd with a new instance, and
     * the guard holds until resetInter runs.
     */
    static void loadInterAd() {
        if (isLoadingInterAd) return;
        isLoadingInterAd = true;
        interstitialAd = new MaxInterstitialAd(INTERSTITIAL_AD_ID, activity );
        interstitialAd.setListener(new InterAdListener());
        interstitialAd.loadAd();
        interstitialAd.setRevenueListener(new InterRevenueListener());
    }

    /**
     * While no ad is on screen, this logs eligibility and then either shows the ready ad, logging
     * the API-called event, or starts a load so that a later call can show one.
     */
    public static void showInterAd(){
        if (isShowingInterAd)return;
        if (isShowingRewardedAd)return;
        AFApplication.logEvent("af_inters_ad_eligible");
        if (isInterAdAvailable()) {
            AFApplication.logEvent("af_inters_api_called");
            isShowingInterAd = true;
            interstitialAd.showAd();
        }
        else
            loadInterAd();
    }

    static void loadRewardedAd() {
        if (isLoadingRewardedAd)return;
        isLoadingRewardedAd = true;
        rewardedAd = MaxRewardedAd.getInstance( REWARDED_AD_ID, activity );
        rewardedAd.setListener(new RewardedAdListener());
        rewardedAd.loadAd();
        rewardedAd.setRevenueListener(new RewardedRevenueListener());
    }

    /**
     * Logs eligibility on every call, then shows the ready rewarded ad or starts a load when none
     * is ready.
     */
    public static void showRewardAd(){
        AFApplication.logEvent("af_rewarded_ad_eligible");
        if (isRewardAdAvailable()) {
            AFApplication.logEvent("af_rewarded_api_called");
            isShowingRewardedAd = true;
            rewardedAd.showAd();
        }
        else loadRewardedAd();
    }

    /**
     * Acts only while isNoNetwork is true, and then posts CheckNetworkRunnable to the main thread
     * after 5000 ms.
     */
    public static void checkLoadAdAgainWhenNetworkEnable(){
        if (!isNoNetwork)return;
        new Handler(Looper.getMainLooper()).postDelayed(new CheckNetworkRunnable(), 5000);
    }

    /**
     * Hands adsValue to NativeCallRunnable on the Cocos2dx GL thread rather than running it on the
     * calling thread.
     */
    static void handleCallNativeToGame(String adsValue){
        Cocos2dxHelper.runOnGLThread(new NativeCallRunnable(adsValue));
    }

    /**
     * Clears both interstitial flags so that the next load and show calls are not blocked.
     */
    static void resetInter(){
        isLoadingInterAd = false;
        isShowingInterAd = false;
    }

    /**
     * Clears both rewarded flags, which unblocks loadRewardedAd and lets showInterAd run again.
     */
    static void resetRewarded(){
        isShowingRewardedAd = false;
        isLoadingRewardedAd = false;
    }

    /**
     * Sends ad_impression and then paid_ad_impression for one paid impression, then adds its
     * revenue to the float TroasCache preference. When the sum reaches 0.01, Daily_Ads_Revenue is
     * logged with that sum and the cache goes back to 0; below 0.01 the sum is stored. Example:
     * cache 0.004 plus revenue 0.007 gives 0.011, which is logged and reset, while 0.004 plus
     * 0.003 gives 0.007, which is saved.
     */
    static void logEventAdRevenue(MaxAd maxAd){
        double revenue = maxAd.getRevenue();
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "appLovin");
        bundle.putString("ad_source", maxAd.getNetworkName());
        bundle.putString("ad_format", maxAd.getFormat().getDisplayName());
        bundle.putString("ad_unit_name", maxAd.getAdUnitId());
        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");

        Firebase.logEventWithParam("ad_impression", bundle);
        Log.i(TAG, "onAdRevenuePaid: " + bundle.toString());

        logEventPaidAdImpressionMax(maxAd);

        //Logic event Firebase Daily_Ads_Revenue
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Cocos2dxActivity.getContext());
        SharedPreferences.Editor edit = pref.edit();

        float troasCache = pref.getFloat("TroasCache", 0f);
        // The double revenue is summed into a float, so the threshold check and the stored cache
        // both use float precision.
        float adRevenue = (float) (troasCache + revenue);
        if (adRevenue >= 0.01){
            logTroasFirebaseAdRevenueEvent(adRevenue);
            edit.putFloat("TroasCache", 0);
        }
        else edit.putFloat("TroasCache", adRevenue);
        // commit writes synchronously, so the new cache value is stored before the method returns.
        edit.commit();
    }

    /**
     * Builds a more detailed event that adds the country code from the SDK configuration and the
     * placement fields, so activity must already be set by initAppLovin.
     */
    private static void logEventPaidAdImpressionMax(MaxAd maxAd){
        double revenue = maxAd.getRevenue();
        AppLovinSdkConfiguration configuration = AppLovinSdk.getInstance(activity).getConfiguration();
        String countryCode = configuration.getCountryCode();
        String networkName = maxAd.getNetworkName();
        String adUnitId = maxAd.getAdUnitId();
        MaxAdFormat format = maxAd.getFormat();
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "Max");
        bundle.putString("countryCode", countryCode);
        bundle.putString("networkName", networkName);
        bundle.putString("ad_unit_name", adUnitId);
        bundle.putString("ad_format", format.getDisplayName());
        bundle.putString("currency", "USD");
        bundle.putString("placement", maxAd.getPlacement());
        bundle.putString("networkPlacement", maxAd.getNetworkPlacement());
        bundle.putDouble("value", revenue);
        Firebase.logEventWithParam("paid_ad_impression", bundle);
        Log.i(TAG, "onAdRevenuePaid: " + bundle.toString());
    }

    /**
     * Reports the summed revenue, widened from float to double, as the event value.
     */
    private static void logTroasFirebaseAdRevenueEvent(float adRevenue){
        Bundle bundle = new Bundle();
        bundle.putDouble("value", adRevenue);
        bundle.putString("currency", "USD");
        Firebase.logEventWithParam("Daily_Ads_Revenue", bundle);
        Log.i(TAG, "logTroasFirebaseAdRevenueEvent: " + bundle.toString());
    }
}
