/*
 * Robolectric tests of the ad flow. Each test starts from a fresh launch with a cleared log, then
 * drives AppLovin's show, network recheck, banner and revenue paths. It checks the logs, the
 * availability flags and the stored revenue carry. Ad callbacks are posted to the main looper, so
 * each step is followed by idling it.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppStartTest.logged;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;
    /**
     * Load and show callbacks wait on this looper until idle() or idleFor() runs them.
     */
    private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        activity = AppStartTest.launch();
        // Drops the launch's own logs so that logged() sees only this test's output.
        ShadowLog.reset();
    }

    @Test
    public void interstitialIsShownThenReplacedOnceClosed() {
        AppLovin.showInterAd();
        // One idle runs the display, revenue and closing callbacks, plus the reload that closing
        // posts, so a new ad is ready again.
        mainLooper.idle();
        assertTrue(logged("AppsFlyerLib", "event: af_inters_ad_eligible") && logged("AppsFlyerLib", "event: af_inters_api_called"));
        assertTrue(logged("FA", "ad_impression"));
        assertTrue(AppLovin.isInterAdAvailable());
    }

    @Test
    public void rewardIsHandedToTheGame() {
        AppLovin.showRewardAd();
        mainLooper.idle();
        assertTrue(logged("Cocos2dxJsBridge", "handleCallNativeToGame(\"rewarded\")"));
        assertTrue(AppLovin.isRewardAdAvailable());
    }

    @Test
    public void offlineReloadsSetTheFlagAndTheRecheckReloadsFiveSecondsLater() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Without an active network every load fails with NO_NETWORK.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Both ads are ready from the launch, so showing and closing them triggers reloads, and
        // those fail for want of network.
        AppLovin.showInterAd();
        AppLovin.showRewardAd();
        mainLooper.idle();
        assertTrue(AppLovin.isNoNetwork);
        assertFalse(AppLovin.isInterAdAvailable() || AppLovin.isRewardAdAvailable());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppLovin.checkLoadAdAgainWhenNetworkEnable();
        // Still no ad 1 ms before 5 s, and both are ready just after, so the recheck waits exactly
        // 5000 ms.
        mainLooper.idleFor(Duration.ofMillis(4999));
        assertFalse(AppLovin.isInterAdAvailable());
        mainLooper.idleFor(Duration.ofMillis(1));
        assertFalse(AppLovin.isNoNetwork);
        assertTrue(AppLovin.isInterAdAvailable() && AppLovin.isRewardAdAvailable());
    }

    @Test
    public void hideAdsBannerTakesTheBannerOffTheWindow() {
        // hideAdsBanner must cope with a null view, and with repeated calls once the banner is
        // back.
        AppLovin.adView = null; // a new process, before the SDK's init has called back
        AppLovin.hideAdsBanner();
        AppStartTest.launch();
        AppLovin.hideAdsBanner();
        AppLovin.hideAdsBanner();
        mainLooper.idle();
        assertFalse(AppLovin.adView.isAttachedToWindow());
    }

    @Test
    public void revenueUnderOneCentIsCarriedUntilTheSumReachesIt() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        // Starts the carry at 0 so that revenue from earlier tests does not count.
        pref.edit().putFloat("TroasCache", 0).commit();
        AppLovin.logEventAdRevenue(new MaxAd(MaxAdFormat.BANNER, "banner", 0.004));
        assertTrue(logged("FA", "ad_impression") && logged("FA", "paid_ad_impression"));
        assertFalse(logged("FA", "Daily_Ads_Revenue"));
        // 0.004 is under one cent, so it is kept as the carry and no daily event is logged.
        assertEquals(0.004, pref.getFloat("TroasCache", -1), 1e-6);

        AppLovin.logEventAdRevenue(new MaxAd(MaxAdFormat.BANNER, "banner", 0.007));
        // The sum 0.004 + 0.007 = 0.011 reaches one cent, so it is logged as Daily_Ads_Revenue and
        // the carry returns to 0.
        assertTrue(logged("FA", "Daily_Ads_Revenue") && logged("FA", "value=0.01099"));
        assertEquals(0, pref.getFloat("TroasCache", -1), 0);
    }
}
