/*
 * Logs at info level under the tag "Bigo" once the Bigo ad SDK has initialized.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import sg.bigo.ads.BigoAdSdk;

public class BigoInitListener implements BigoAdSdk.InitListener {
    @Override
    public void onInitialized() {
        Log.i("Bigo", "Bigo SDK initialized");
    }
}
