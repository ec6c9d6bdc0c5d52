package org.cocos2dx.javascript;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * When the review flow did not succeed, opens the Play Store page instead.
 */
public class ReviewFailureListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            Rating.redirectToPlayStore(Cocos2dxActivity.getContext());
        }
    }
}
