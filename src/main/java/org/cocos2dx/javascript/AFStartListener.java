/*
 * Callback for AppsFlyer's start request that logs, at debug level, success with the app's package
 * name, or the error code and description.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Logs the outcome of AppsFlyer's start.
 */
public class AFStartListener implements AppsFlyerRequestListener {
    /**
     * Read only on success, to name the package in the log line.
     */
    private final Context context;

    public AFStartListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        Log.d(AFApplication.LOG_TAG, "Launch sent successfully for " + context.getPackageName());
    }

    @Override
    public void onError(int code, String description) {
        Log.d(AFApplication.LOG_TAG, "Launch failed to be sent: " + code + " " + description);
    }
}
