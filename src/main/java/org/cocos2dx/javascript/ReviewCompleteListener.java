package org.cocos2dx.javascript;

import android.util.Log;

import b.d.a.d.a.d.a_2;
import b.d.a.d.a.d.e_2;

/**
 * Logs that the in-app review flow is done.
 */
public class ReviewCompleteListener implements a_2<Void> {
    @Override
    public void a(e_2<Void> task) {
        Log.i(Rating.TAG, "In App ReviewFlow completed");
    }
}
