package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x script bridge (the engine is not rebuilt: there is no script engine
 * here). It logs the script that it was handed.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJsBridge", "evalString: " + script);
    }
}
