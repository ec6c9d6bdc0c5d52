package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import b.d.a.d.a.d.a_2;

import com.google.android.play.core.review.ReviewInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * In-app review, with the Play Store listing as the fallback whenever the review flow cannot
 * start.
 */
public class Rating {
    static String TAG = "Rating(Native)";
    private static com.google.android.play.core.review.b_2 reviewManager;
    private static ReviewInfo reviewInfo;
    public static void requestReviewFlow() {
        AppActivity.setIsShowIAP();
        reviewManager = com.google.android.play.core.review.c_2.a(Cocos2dxActivity.getContext());
        b.d.a.d.a.d.e_2<ReviewInfo> request = reviewManager.a();
        request.a((a_2<ReviewInfo>) task -> {
            if (task.d()) {
                // We can get the ReviewInfo object
                reviewInfo = task.b();
                launchReviewFlow();
            } else {
                // Any failure to get review info opens the store page instead.
                redirectToPlayStore(Cocos2dxActivity.getContext());
                Log.i(TAG,"In App ReviewFlow failed to start");
            }
        });
    }

    /**
     * Needs the reviewInfo set by requestReviewFlow; without it, this goes straight to the store.
     */
    public static void launchReviewFlow() {
        if ( reviewInfo != null){
            b.d.a.d.a.d.e_2<Void> flow = reviewManager.a(AppActivity.inst, reviewInfo);
            flow.a(new ReviewCompleteListener());
            flow.a(new ReviewFailureListener());
        }
        else {
            redirectToPlayStore(Cocos2dxActivity.getContext());
            Log.i(TAG, "In App Rating failed");
        }
    }
    public static void redirectToPlayStore(Context context) {
        String currentPkg = context.getPackageName();
        try {
            AppActivity.inst.startActivity(
                new Intent( Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + currentPkg) ));
        } catch (ActivityNotFoundException anfe) {
            AppActivity.inst.startActivity(
                    new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + currentPkg)  ));
        }
    }
}
