package org.cocos2dx.javascript;

import b.d.a.d.a.d.a_2;
import b.d.a.d.a.d.e_2;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * When the review flow did not succeed, opens the Play Store page instead.
 */
public class ReviewFailureListener implements a_2<Void> {
    @Override
    public void a(e_2<Void> task) {
        if (!task.d()) {
            Rating.redirectToPlayStore(Cocos2dxActivity.getContext());
        }
    }
}
