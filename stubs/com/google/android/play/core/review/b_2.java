package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import b.d.a.d.a.d.e_2;

/**
 * Stand-in for the Play in-app review manager (the service is not rebuilt). A request fails
 * without the Play Store app; a launched flow completes at once.
 */
public class b_2 {
    private final Context context;

    b_2(Context context) {
        this.context = context;
    }

    /** Requests the review info. */
    public e_2<ReviewInfo> a() {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new e_2<>(true, new ReviewInfo());
        } catch (PackageManager.NameNotFoundException e) {
            return new e_2<>(false, null);
        }
    }

    /** Launches the review flow. */
    public e_2<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return new e_2<>(true, null);
    }
}
