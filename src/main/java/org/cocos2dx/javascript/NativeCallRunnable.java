package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Hands an ad result to the game's script handler.
 */
public class NativeCallRunnable implements Runnable {
    private final String adsValue;

    public NativeCallRunnable(String adsValue) {
        this.adsValue = adsValue;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("handleCallNativeToGame(\"" + adsValue + "\")");
    }
}
