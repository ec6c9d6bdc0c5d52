/*
 * Asks Google Play for its in-app review flow and otherwise sends the user to the store listing of
 * this package. requestReviewFlow fetches a ReviewInfo asynchronously, stores it and the manager
 * in static fields, and then calls launchReviewFlow. When the request fails or no ReviewInfo is
 * held, redirectToPlayStore opens the market link instead, or the https page if nothing handles
 * that link.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Rating {
    static String TAG = "Rating(Native)";
    private static ReviewManager reviewManager;
    private static ReviewInfo reviewInfo;
    public static void requestReviewFlow() {
        AppActivity.setIsShowIAP();
        reviewManager = ReviewManagerFactory.create(Cocos2dxActivity.getContext());
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                reviewInfo = task.getResult();
                launchReviewFlow();
            } else {
                redirectToPlayStore(Cocos2dxActivity.getContext());
                Log.i(TAG,"In App ReviewFlow failed to start");
            }
        });
    }

    /**
     * Relies on the reviewManager set by requestReviewFlow, and without a ReviewInfo it redirects
     * to the store instead. Both listeners are attached to the same completion task, so both run
     * when the flow finishes.
     */
    public static void launchReviewFlow() {
        if ( reviewInfo != null){
            Task<Void> flow = reviewManager.launchReviewFlow(AppActivity.inst, reviewInfo);
            flow.addOnCompleteListener(new ReviewCompleteListener());
            flow.addOnCompleteListener(new ReviewFailureListener());
        }
        else {
            redirectToPlayStore(Cocos2dxActivity.getContext());
            Log.i(TAG, "In App Rating failed");
        }
    }
    /**
     * ActivityNotFoundException means no installed app handles the market scheme, so the https
     * store page is tried instead.
     */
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
