/*
 * Starts the AppsFlyer SDK when the Android application is created, then lets any code send named
 * in-app events through the same SDK instance. Events use the current Cocos2dx activity context.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AFApplication extends Application {
    public final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    public static final String LOG_TAG = "AppsFlyer";

    public static void logEvent(String event) {
        // Sends the event with no parameter map, and AFEventListener receives the outcome.
        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(), event, null, new AFEventListener());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, this);
        AppsFlyerLib.getInstance().start(this.getApplicationContext(), AF_DEV_KEY, new AFStartListener(this));
        AppsFlyerLib.getInstance().setHost("", "appsflyersdk.com");
    }
}
