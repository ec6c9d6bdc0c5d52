/*
 * Callback for an AppsFlyer event request that writes either success, or the error code and
 * description, to the debug log under AFApplication's tag.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Logs the outcome of an AppsFlyer event.
 */
public class AFEventListener implements AppsFlyerRequestListener {
    @Override
    public void onSuccess() {
        Log.d(AFApplication.LOG_TAG, "Event sent successfully");
    }

    @Override
    public void onError(int code, String description) {
        Log.d(AFApplication.LOG_TAG, "Event failed to be sent: " + code + " " + description);
    }
}
