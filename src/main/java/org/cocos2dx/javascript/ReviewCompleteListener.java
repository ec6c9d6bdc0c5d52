package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs that the in-app review flow is done.
 */
public class ReviewCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        Log.i(Rating.TAG, "In App ReviewFlow completed");
    }
}
