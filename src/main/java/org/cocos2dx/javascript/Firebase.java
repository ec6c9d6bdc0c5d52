/*
 * Wraps Firebase Analytics behind static calls. initializeFirebase sets up the Firebase app and
 * the analytics instance, and after that the two logging methods forward event names and optional
 * parameter bundles. Before initialization both logging methods drop events without any error.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Firebase {
    private static final String TAG = "Firebase";
    private static String bgConfig = "";
    public static FirebaseAnalytics mFirebaseAnalytics;

    private static void initFirebaseAnalytics() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
    }

    public static void initializeFirebase(){
        // Uses AppActivity.inst, so that activity must already exist when this runs.
        FirebaseApp.initializeApp(AppActivity.inst);
        initFirebaseAnalytics();
    }

    public static void logEvent(String name) {
        if (mFirebaseAnalytics == null){
            return;
        }
        mFirebaseAnalytics.logEvent(name, null);
        Log.i(TAG,"logEvent: " + name);
    }

    public static void logEventWithParam(String name, Bundle value) {
        if (mFirebaseAnalytics == null){
            return;
        }
        mFirebaseAnalytics.logEvent(name, value);
    }
}
