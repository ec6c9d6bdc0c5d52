/*
 * Banner callbacks in which only a successful load acts: it adds AppLovin's shared adView to the
 * window of AppLovin.activity as an overlay. Every other callback is empty.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/**
 * A loaded banner is put once on the activity's window, full width at the bottom; hideAdsBanner
 * takes it off again.
 */
public class BannerAdListener implements MaxAdViewAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {
        // A banner can report loaded more than once, and addView throws for a view already on a
        // window, so an attached view is left as it is.
        if (AppLovin.adView.getParent() != null) return;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // This is 50 dp in pixels; for example, density 2.0 gives 100 px.
        params.height = (int) (50 * AppLovin.activity.getResources().getDisplayMetrics().density);
        params.gravity = Gravity.BOTTOM;
        // Not focusable and not touch-modal, so key input and touches outside the banner still
        // reach the game.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        WindowManager windowManager = (WindowManager) AppLovin.activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(AppLovin.adView, params);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
